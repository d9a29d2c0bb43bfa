/*
 * Flattens an ExamImage into five strings in a fixed order and rebuilds it from them with the
 * five-argument constructor. Reads and writes pair up by position only: questionNo is the first
 * value both ways and fieldType the fifth.
 */
package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelExamImage {
  @NonNull
  static final Parcelable.Creator<ExamImage> CREATOR = new Parcelable.Creator<ExamImage>() {
    @Override
    public ExamImage createFromParcel(Parcel source) {
      // Each read consumes the next string the writer emitted. For example, sn is read fourth
      // because getSn() is written fourth.
      String questionNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String imagePath = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String questionType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sn = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String fieldType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new ExamImage(questionNo, imagePath, questionType, sn, fieldType);
    }

    // Lets the Parcelable machinery allocate a typed ExamImage array of the requested size, with
    // every slot initially null.
    @Override
    public ExamImage[] newArray(int size) {
      return new ExamImage[size];
    }
  };

  private PaperParcelExamImage() {
  }

  /**
   * When adding a field, append it here and in createFromParcel at the same index. Otherwise every
   * later string is read into the wrong field.
   */
  static void writeToParcel(@NonNull ExamImage target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQuestionNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getImagePath(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQuestionType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSn(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFieldType(), dest, flags);
  }
}
