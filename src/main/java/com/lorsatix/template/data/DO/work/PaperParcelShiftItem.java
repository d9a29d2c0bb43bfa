package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Parcels ShiftItem as five Strings.
 */
final class PaperParcelShiftItem {
  @NonNull static final Parcelable.Creator<ShiftItem> CREATOR = new Parcelable.Creator<ShiftItem>() {
    @Override
    public ShiftItem createFromParcel(Parcel source) {
      // All five fields share one type, so a reorder here or in writeToParcel still runs but swaps
      // values. Both sides must keep wtName, addWorkTime, workTime, wtDesc, wtId in that order.
      String wtName = StaticAdapters.x.a(source);
      String addWorkTime = StaticAdapters.x.a(source);
      String workTime = StaticAdapters.x.a(source);
      String wtDesc = StaticAdapters.x.a(source);
      String wtId = StaticAdapters.x.a(source);
      return new ShiftItem(wtName, addWorkTime, workTime, wtDesc, wtId);
    }

    @Override
    public ShiftItem[] newArray(int size) {
      return new ShiftItem[size];
    }
  };

  private PaperParcelShiftItem() {
  }

  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull ShiftItem value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getWtName(), dest, flags);
    StaticAdapters.x.a(value.getAddWorkTime(), dest, flags);
    StaticAdapters.x.a(value.getWorkTime(), dest, flags);
    StaticAdapters.x.a(value.getWtDesc(), dest, flags);
    StaticAdapters.x.a(value.getWtId(), dest, flags);
  }
}
