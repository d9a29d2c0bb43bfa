package com.lorsatix.template.data.DO.work.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLearnHistory {
  private PaperParcelLearnHistory() {}

  @NonNull
  static final Parcelable.Creator<LearnHistory> CREATOR = new Parcelable.Creator<LearnHistory>() {
    // Ten String values are read back in writeToParcel's order. Note that id sits between remark
    // and synopsis, not at the end.
    @Override public LearnHistory createFromParcel(Parcel source) {
      String lessonNo = StaticAdapters.x.a(source);
      String lessonHour = StaticAdapters.x.a(source);
      String studyType = StaticAdapters.x.a(source);
      String studyName = StaticAdapters.x.a(source);
      String remark = StaticAdapters.x.a(source);
      String id = StaticAdapters.x.a(source);
      String synopsis = StaticAdapters.x.a(source);
      String studyInterval = StaticAdapters.x.a(source);
      String lessonName = StaticAdapters.x.a(source);
      String createDate = StaticAdapters.x.a(source);
      // Arguments are positional and all String, so a misplaced one compiles and silently moves
      // data between fields such as synopsis and lessonName.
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
   * The order here sets the stream layout that createFromParcel reads back, slot for slot.
   */
  static void writeToParcel(@NonNull LearnHistory value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getLessonNo(), dest, flags);
    StaticAdapters.x.a(value.getLessonHour(), dest, flags);
    StaticAdapters.x.a(value.getStudyType(), dest, flags);
    StaticAdapters.x.a(value.getStudyName(), dest, flags);
    StaticAdapters.x.a(value.getRemark(), dest, flags);
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getSynopsis(), dest, flags);
    StaticAdapters.x.a(value.getStudyInterval(), dest, flags);
    StaticAdapters.x.a(value.getLessonName(), dest, flags);
    StaticAdapters.x.a(value.getCreateDate(), dest, flags);
  }
}
