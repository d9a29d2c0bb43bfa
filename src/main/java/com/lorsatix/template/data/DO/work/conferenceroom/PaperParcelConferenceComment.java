/*
 * Moves ConferenceComment through an Android Parcel as four strings in a fixed order: id,
 * confirmAttend, comment and noAttendingReason. CREATOR reads them in the order writeToParcel
 * writes them and passes them positionally to the constructor.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelConferenceComment {

  private PaperParcelConferenceComment() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<ConferenceComment> CREATOR = new Parcelable.Creator<ConferenceComment>() {
    @Override
    public ConferenceComment createFromParcel(Parcel source) {
      // All four values share one type, so reordering only one side would not fail. Each string
      // would land in the neighbouring field, for example the comment text showing up as the
      // reason.
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String confirmAttend = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String comment = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String noAttendingReason = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new ConferenceComment(id, confirmAttend, comment, noAttendingReason);
    }

    @Override
    public ConferenceComment[] newArray(int size) {
      return new ConferenceComment[size];
    }
  };

  static void writeToParcel(@NonNull ConferenceComment target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getConfirmAttend(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getComment(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getNoAttendingReason(), dest, flags);
  }
}
