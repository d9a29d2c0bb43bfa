/*
 * Converts PurposeTypeVo to and from a Parcel as two strings, use number then use name, written
 * and read in that order.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPurposeTypeVo {
  @NonNull
  static final Parcelable.Creator<PurposeTypeVo> CREATOR
      = new Parcelable.Creator<PurposeTypeVo>() {
    @Override
    public PurposeTypeVo createFromParcel(Parcel parcel) {
      // input1 holds the value from getBroadRoomUseNo and input2 the value from
      // getBroadRoomUseName. Swapping either line would swap the two fields on the way back.
      String input1 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input2 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new PurposeTypeVo(input1, input2);
    }

    @Override
    public PurposeTypeVo[] newArray(int size) {
      return new PurposeTypeVo[size];
    }
  };

  private PaperParcelPurposeTypeVo() {
  }

  static void writeToParcel(@NonNull PurposeTypeVo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBroadRoomUseNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBroadRoomUseName(), dest, flags);
  }
}
