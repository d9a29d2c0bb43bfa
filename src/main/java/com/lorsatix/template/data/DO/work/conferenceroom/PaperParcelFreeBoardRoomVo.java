/*
 * Converts FreeBoardRoomVo to and from a Parcel. The layout is two nullable Integers (rownum and
 * maxMan) followed by three strings (boardroom name, number and MAC address). Both sides use the
 * same fixed order.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelFreeBoardRoomVo {
  @NonNull
  static final Parcelable.Creator<FreeBoardRoomVo> CREATOR
      = new Parcelable.Creator<FreeBoardRoomVo>() {
    @Override
    public FreeBoardRoomVo createFromParcel(Parcel parcel) {
      // Matches writeNullable for getRownum: a marker is read first, and the value only if it was
      // present, so null stays null.
      Integer input1 = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer input2 = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      String input3 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input4 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input5 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new FreeBoardRoomVo(input1, input2, input3, input4, input5);
    }

    @Override
    public FreeBoardRoomVo[] newArray(int size) {
      return new FreeBoardRoomVo[size];
    }
  };

  private PaperParcelFreeBoardRoomVo() {
  }

  static void writeToParcel(@NonNull FreeBoardRoomVo value, @NonNull Parcel dest, int flags) {
    // The order here fixes the layout: rownum, then maxMan, then the three strings that
    // createFromParcel reads as input3 to input5.
    Utils.writeNullable(value.getRownum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getMaxMan(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBoardroomName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBoardroomNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMacAddress(), dest, flags);
  }
}
