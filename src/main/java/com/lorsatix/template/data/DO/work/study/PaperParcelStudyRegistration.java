/*
 * Converts a StudyRegistration to and from a Parcel as eighteen strings. writeToParcel writes them
 * from the getters, and CREATOR reads them in the same order and passes them positionally to the
 * constructor. Every slot goes through the string adapter, including isEnroll and isOverdue, which
 * are String-valued.
 */
package com.lorsatix.template.data.DO.work.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelStudyRegistration {
  private PaperParcelStudyRegistration() {}

  @NonNull
  static final Parcelable.Creator<StudyRegistration> CREATOR = new Parcelable.Creator<StudyRegistration>() {
    // The parcel holds positions only. With eighteen String slots, any reordering between this
    // method and writeToParcel compiles and runs but shifts values into the wrong fields.
    @Override public StudyRegistration createFromParcel(Parcel source) {
      String beginDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String boardroomName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // endingDate (third) and endDate (ninth) are separate slots, and confusing them would
      // exchange the two values with no error.
      String endingDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String planNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String enrollNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lessonName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sumNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String type = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String trainName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // isEnroll is read as a String, matching the String returned by isEnroll() in writeToParcel.
      String isEnroll = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String intent = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String teachName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lecturerName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String versionId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String recordConfirmStatusId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String isOverdue = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The argument order is checked only by position, since all parameters share the String
      // type.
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

    // Returns an array of the given size whose entries are all null.
    @Override public StudyRegistration[] newArray(int size) {
      return new StudyRegistration[size];
    }
  };

  /**
   * Each write pairs with the read at the same index in createFromParcel, so adding a field means
   * adding both.
   */
  static void writeToParcel(@NonNull StudyRegistration value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBoardroomName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndingDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPlanNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEnrollNumber(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLessonName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSumNumber(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTrainName(), dest, flags);
    // isEnroll() supplies a String, so it goes through STRING_ADAPTER like the getters around it.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isEnroll(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIntent(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTeachName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLecturerName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVersionId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecordConfirmStatusId(), dest, flags);
    // isOverdue is the last slot, so it is the final value createFromParcel reads.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isOverdue(), dest, flags);
  }
}
