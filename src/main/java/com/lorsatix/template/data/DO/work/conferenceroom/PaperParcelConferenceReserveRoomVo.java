/*
 * Moves ConferenceReserveRoomVo through an Android Parcel as one string, its id. CREATOR reads
 * that string and passes it to the one-argument constructor.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelConferenceReserveRoomVo {

  private PaperParcelConferenceReserveRoomVo() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<ConferenceReserveRoomVo> CREATOR = new Parcelable.Creator<ConferenceReserveRoomVo>() {
    @Override
    public ConferenceReserveRoomVo createFromParcel(Parcel source) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new ConferenceReserveRoomVo(id);
    }

    @Override
    public ConferenceReserveRoomVo[] newArray(int size) {
      return new ConferenceReserveRoomVo[size];
    }
  };

  static void writeToParcel(@NonNull ConferenceReserveRoomVo target, @NonNull Parcel dest, int flags) {
    // Any field added to ConferenceReserveRoomVo must be written after id here and read after id
    // in createFromParcel, or it will not survive the parcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getId(), dest, flags);
  }
}
