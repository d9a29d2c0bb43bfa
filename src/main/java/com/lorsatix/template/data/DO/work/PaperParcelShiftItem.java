/*
 * Converts a ShiftItem to and from an Android Parcel. writeToParcel writes five Strings in a fixed
 * order, and CREATOR.createFromParcel reads them back in that order into the ShiftItem
 * constructor, using only the string adapter.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelShiftItem {
  @NonNull static final Parcelable.Creator<ShiftItem> CREATOR = new Parcelable.Creator<ShiftItem>() {
    @Override
    public ShiftItem createFromParcel(Parcel source) {
      String wtName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // addWorkTime and workTime are Strings in this type, even though Scheduling holds them as
      // Doubles, so the string adapter reads them.
      String addWorkTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String workTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String wtDesc = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String wtId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new ShiftItem(wtName, addWorkTime, workTime, wtDesc, wtId);
    }

    @Override
    public ShiftItem[] newArray(int size) {
      return new ShiftItem[size];
    }
  };

  private PaperParcelShiftItem() {
  }

  /**
   * The order must match the reads: wtName, addWorkTime, workTime, wtDesc, wtId.
   */
  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull ShiftItem value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddWorkTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWorkTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtDesc(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtId(), dest, flags);
  }
}
