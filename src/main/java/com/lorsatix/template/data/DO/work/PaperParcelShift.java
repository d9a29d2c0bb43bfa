/*
 * Converts a Shift to and from an Android Parcel. writeToParcel writes nine values in a fixed
 * order, and CREATOR.createFromParcel reads them in the same order before calling the Shift
 * constructor. Six Strings use the string adapter, the two lists use list adapters built in the
 * static fields, and canSelected is stored as a plain int.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelShift {
  /**
   * Adapters are declared element first, then list, because each list adapter takes the element
   * adapter above it during static initialization.
   */
  static final TypeAdapter<Scheduling> SCHEDULING_PARCELABLE_ADAPTER = new ParcelableAdapter<Scheduling>(
      null);

  static final TypeAdapter<List<Scheduling>> SCHEDULING_LIST_ADAPTER = new ListAdapter<Scheduling>(SCHEDULING_PARCELABLE_ADAPTER);

  static final TypeAdapter<ShiftItem> SHIFT_ITEM_PARCELABLE_ADAPTER = new ParcelableAdapter<ShiftItem>(
      null);

  static final TypeAdapter<List<ShiftItem>> SHIFT_ITEM_LIST_ADAPTER = new ListAdapter<ShiftItem>(SHIFT_ITEM_PARCELABLE_ADAPTER);

  @NonNull static final Parcelable.Creator<Shift> CREATOR = new Parcelable.Creator<Shift>() {
    @Override
    public Shift createFromParcel(Parcel source) {
      String wtName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String itemName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String wtTypeNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String wtId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // workTime is a String in this type, unlike the Double in Scheduling, so the string adapter
      // is used on both sides.
      String workTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<Scheduling> schedulingList = Utils.readNullable(source, SCHEDULING_LIST_ADAPTER);
      List<ShiftItem> typeList = Utils.readNullable(source, SHIFT_ITEM_LIST_ADAPTER);
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // canSelected is read as an int, and only 1 gives true; any other value gives false.
      // writeToParcel stores true as 1 and false as 0, so the value round-trips unchanged.
      boolean canSelected = source.readInt() == 1;
      return new Shift(wtName, itemName, wtTypeNo, wtId, workTime, schedulingList, typeList, title, canSelected);
    }

    @Override
    public Shift[] newArray(int size) {
      return new Shift[size];
    }
  };

  private PaperParcelShift() {
  }

  /**
   * The write order fixes the layout that CREATOR reads: five Strings, two lists, title, then
   * canSelected.
   */
  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull Shift value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getItemName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtTypeNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWorkTime(), dest, flags);
    Utils.writeNullable(value.getSchedulingList(), dest, flags, SCHEDULING_LIST_ADAPTER);
    Utils.writeNullable(value.getTypeList(), dest, flags, SHIFT_ITEM_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    // The ninth and last value is written without a null marker, because a primitive boolean
    // cannot be null.
    dest.writeInt(value.getCanSelected() ? 1 : 0);
  }
}
