package com.lorsatix.template.data.DO.work.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelStudyRegistration {
  private PaperParcelStudyRegistration() {}

  @NonNull
  static final Parcelable.Creator<StudyRegistration> CREATOR = new Parcelable.Creator<StudyRegistration>() {
    // Eighteen String values are read back in writeToParcel's order. Because every field is a
    // String, a mismatch between the two lists never fails to compile. It only shifts values into
    // neighbouring fields.
    @Override public StudyRegistration createFromParcel(Parcel source) {
      String beginDate = StaticAdapters.x.a(source);
      String boardroomName = StaticAdapters.x.a(source);
      String endingDate = StaticAdapters.x.a(source);
      String planNo = StaticAdapters.x.a(source);
      String enrollNumber = StaticAdapters.x.a(source);
      String lessonName = StaticAdapters.x.a(source);
      String sumNumber = StaticAdapters.x.a(source);
      String type = StaticAdapters.x.a(source);
      String endDate = StaticAdapters.x.a(source);
      String trainName = StaticAdapters.x.a(source);
      String isEnroll = StaticAdapters.x.a(source);
      String intent = StaticAdapters.x.a(source);
      String teachName = StaticAdapters.x.a(source);
      String lecturerName = StaticAdapters.x.a(source);
      String id = StaticAdapters.x.a(source);
      String versionId = StaticAdapters.x.a(source);
      String recordConfirmStatusId = StaticAdapters.x.a(source);
      String isOverdue = StaticAdapters.x.a(source);
      // endingDate (third) and endDate (ninth) are separate fields. Keep each in its own slot here
      // and in writeToParcel.
      return new StudyRegistration(
        beginDate,
        boardroomName,
        endingDate,
        planNo,
        enrollNumber,
        lessonName,
        sumNumber,
        type,
        endDate,
        trainName,
        isEnroll,
        intent,
        teachName,
        lecturerName,
        id,
        versionId,
        recordConfirmStatusId,
        isOverdue
      );
    }

    @Override public StudyRegistration[] newArray(int size) {
      return new StudyRegistration[size];
    }
  };

  static void writeToParcel(@NonNull StudyRegistration value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getBeginDate(), dest, flags);
    StaticAdapters.x.a(value.getBoardroomName(), dest, flags);
    StaticAdapters.x.a(value.getEndingDate(), dest, flags);
    StaticAdapters.x.a(value.getPlanNo(), dest, flags);
    StaticAdapters.x.a(value.getEnrollNumber(), dest, flags);
    StaticAdapters.x.a(value.getLessonName(), dest, flags);
    StaticAdapters.x.a(value.getSumNumber(), dest, flags);
    StaticAdapters.x.a(value.getType(), dest, flags);
    StaticAdapters.x.a(value.getEndDate(), dest, flags);
    StaticAdapters.x.a(value.getTrainName(), dest, flags);
    // isEnroll and isOverdue use getters with the is prefix, but they still take the eleventh and
    // last slots that createFromParcel reads.
    StaticAdapters.x.a(value.isEnroll(), dest, flags);
    StaticAdapters.x.a(value.getIntent(), dest, flags);
    StaticAdapters.x.a(value.getTeachName(), dest, flags);
    StaticAdapters.x.a(value.getLecturerName(), dest, flags);
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getVersionId(), dest, flags);
    StaticAdapters.x.a(value.getRecordConfirmStatusId(), dest, flags);
    StaticAdapters.x.a(value.isOverdue(), dest, flags);
  }
}
