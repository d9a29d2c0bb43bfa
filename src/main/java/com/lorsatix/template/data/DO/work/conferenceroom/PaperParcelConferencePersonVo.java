/*
 * Moves ConferencePersonVo through an Android Parcel as a single nested value. Its data field, a
 * ConferenceDetailVo, is written and read through a ParcelableAdapter, so the inner layout is
 * whatever ConferenceDetailVo's own Parcelable code defines.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelConferencePersonVo {

  private PaperParcelConferencePersonVo() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<ConferencePersonVo> CREATOR = new Parcelable.Creator<ConferencePersonVo>() {
    @Override
    public ConferencePersonVo createFromParcel(Parcel source) {
      // The wrapper adds no fields of its own, so this one read must consume exactly what
      // writeToParcel wrote for data.
      ConferenceDetailVo data = CONFERENCE_DETAIL_VO_PARCELABLE_ADAPTER.readFromParcel(source);
      return new ConferencePersonVo(data);
    }

    @Override
    public ConferencePersonVo[] newArray(int size) {
      return new ConferencePersonVo[size];
    }
  };

  static final TypeAdapter<ConferenceDetailVo> CONFERENCE_DETAIL_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<ConferenceDetailVo>(null);

  static void writeToParcel(@NonNull ConferencePersonVo target, @NonNull Parcel dest, int flags) {
    CONFERENCE_DETAIL_VO_PARCELABLE_ADAPTER.writeToParcel(target.getData(), dest, flags);
  }
}
