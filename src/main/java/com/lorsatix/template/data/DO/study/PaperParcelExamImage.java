package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * All five fields are read and written by position through the same call. Reordering one side
 * moves, for example, imagePath into questionNo without any error.
 */
final class PaperParcelExamImage {
  @NonNull
  static final Parcelable.Creator<ExamImage> CREATOR = new Parcelable.Creator<ExamImage>() {
    @Override
    public ExamImage createFromParcel(Parcel source) {
      String questionNo = StaticAdapters.x.a(source);
      String imagePath = StaticAdapters.x.a(source);
      String questionType = StaticAdapters.x.a(source);
      String sn = StaticAdapters.x.a(source);
      String fieldType = StaticAdapters.x.a(source);
      return new ExamImage(questionNo, imagePath, questionType, sn, fieldType);
    }

    @Override
    public ExamImage[] newArray(int size) {
      return new ExamImage[size];
    }
  };

  /**
   * Holds only static members and is never instantiated.
   */
  private PaperParcelExamImage() {
  }

  static void writeToParcel(@NonNull ExamImage target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getQuestionNo(), dest, flags);
    StaticAdapters.x.a(target.getImagePath(), dest, flags);
    StaticAdapters.x.a(target.getQuestionType(), dest, flags);
    StaticAdapters.x.a(target.getSn(), dest, flags);
    StaticAdapters.x.a(target.getFieldType(), dest, flags);
  }
}
