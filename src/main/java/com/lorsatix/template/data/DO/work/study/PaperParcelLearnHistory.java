/*
 * Moves a LearnHistory through a Parcel as ten strings. writeToParcel writes them from the
 * getters, and CREATOR reads them back in the same order and passes them positionally to the
 * constructor. No adapter state is held, and every slot uses the shared string adapter.
 */
package com.lorsatix.template.data.DO.work.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLearnHistory {
  private PaperParcelLearnHistory() {}

  @NonNull
  static final Parcelable.Creator<LearnHistory> CREATOR = new Parcelable.Creator<LearnHistory>() {
    // The read sequence is the parcel layout. With ten String slots, reading id before remark,
    // say, would silently give each field the other's value instead of failing.
    @Override public LearnHistory createFromParcel(Parcel source) {
      String lessonNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lessonHour = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String studyType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String studyName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String remark = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String synopsis = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String studyInterval = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lessonName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String createDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The argument order must follow the constructor's parameter order, which the compiler
      // cannot check when every argument is a String.
      return new LearnHistory(
        lessonNo,
        lessonHour,
        studyType,
        studyName,
        remark,
        id,
        synopsis,
        studyInterval,
        lessonName,
        createDate
      );
    }

    @Override public LearnHistory[] newArray(int size) {
      return new LearnHistory[size];
    }
  };

  /**
   * Any field added to LearnHistory needs a write here and a read at the same position in
   * createFromParcel.
   */
  static void writeToParcel(@NonNull LearnHistory value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLessonNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLessonHour(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStudyType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStudyName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRemark(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSynopsis(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStudyInterval(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLessonName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateDate(), dest, flags);
  }
}
