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
      // rownum and maxMan are boxed Integer values and come before the three Strings. Each read
      // must match writeToParcel in type and position, or every later value is read from the wrong
      // place.
      Integer input1 = Utils.a(parcel, StaticAdapters.a);
      Integer input2 = Utils.a(parcel, StaticAdapters.a);
      String input3 = StaticAdapters.x.a(parcel);
      String input4 = StaticAdapters.x.a(parcel);
      String input5 = StaticAdapters.x.a(parcel);
      return new FreeBoardRoomVo(input1, input2, input3, input4, input5);
    }

    @Override
    public FreeBoardRoomVo[] newArray(int size) {
      return new FreeBoardRoomVo[size];
    }
  };

  private PaperParcelFreeBoardRoomVo() {
  }

  /**
   * Keep in step with createFromParcel, value for value.
   */
  static void writeToParcel(@NonNull FreeBoardRoomVo value, @NonNull Parcel dest, int flags) {
    Utils.a(value.getRownum(), dest, flags, StaticAdapters.a);
    Utils.a(value.getMaxMan(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(value.getBoardroomName(), dest, flags);
    StaticAdapters.x.a(value.getBoardroomNo(), dest, flags);
    StaticAdapters.x.a(value.getMacAddress(), dest, flags);
  }
}
