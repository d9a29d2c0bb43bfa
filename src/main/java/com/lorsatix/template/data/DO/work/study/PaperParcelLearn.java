/*
 * Serializes a Learn as four strings in the order lessonNo, lessonHour, synopsis, lessonName, and
 * rebuilds it by reading those strings back in the same order into the constructor.
 */
package com.lorsatix.template.data.DO.work.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLearn {
  private PaperParcelLearn() {}

  @NonNull
  static final Parcelable.Creator<Learn> CREATOR = new Parcelable.Creator<Learn>() {
    // All four slots are Strings, so a mismatch between this read order, the write order below and
    // the constructor's parameter order compiles cleanly yet swaps field values.
    @Override public Learn createFromParcel(Parcel source) {
      String lessonNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lessonHour = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String synopsis = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lessonName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new Learn(
        lessonNo,
        lessonHour,
        synopsis,
        lessonName
      );
    }

    @Override public Learn[] newArray(int size) {
      return new Learn[size];
    }
  };

  /**
   * The writes must stay in step with createFromParcel above.
   */
  static void writeToParcel(@NonNull Learn value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLessonNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLessonHour(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSynopsis(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLessonName(), dest, flags);
  }
}
