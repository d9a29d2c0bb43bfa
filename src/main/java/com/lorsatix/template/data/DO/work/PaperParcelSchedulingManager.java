/*
 * Converts a SchedulingManager to and from an Android Parcel. writeToParcel writes six values in a
 * fixed order, and CREATOR.createFromParcel reads them in the same order before calling the
 * SchedulingManager constructor. The three counters are nullable Integers, restValue and day are
 * Strings, and empList is a list of Shift handled through SHIFT_LIST_ADAPTER.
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

final class PaperParcelSchedulingManager {
  /**
   * Declared before SHIFT_LIST_ADAPTER so that the list adapter receives an initialized element
   * adapter.
   */
  static final TypeAdapter<Shift> SHIFT_PARCELABLE_ADAPTER = new ParcelableAdapter<Shift>(null);

  static final TypeAdapter<List<Shift>> SHIFT_LIST_ADAPTER = new ListAdapter<Shift>(SHIFT_PARCELABLE_ADAPTER);

  @NonNull static final Parcelable.Creator<SchedulingManager> CREATOR = new Parcelable.Creator<SchedulingManager>() {
    @Override
    public SchedulingManager createFromParcel(Parcel source) {
      // headCount, schedulingCount and whetherRowEnd are boxed Integers, so a null count reads
      // back as null rather than 0.
      Integer headCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String restValue = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Integer schedulingCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer whetherRowEnd = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String day = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Here empList holds Shift values, not PersonInfo as in Scheduling, so both sides must use
      // SHIFT_LIST_ADAPTER.
      List<Shift> empList = Utils.readNullable(source, SHIFT_LIST_ADAPTER);
      return new SchedulingManager(headCount, restValue, schedulingCount, whetherRowEnd, day, empList);
    }

    @Override
    public SchedulingManager[] newArray(int size) {
      return new SchedulingManager[size];
    }
  };

  private PaperParcelSchedulingManager() {
  }

  /**
   * The write order must match the reads: headCount, restValue, schedulingCount, whetherRowEnd,
   * day, empList.
   */
  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull SchedulingManager value, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(value.getHeadCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRestValue(), dest, flags);
    Utils.writeNullable(value.getSchedulingCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getWhetherRowEnd(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDay(), dest, flags);
    Utils.writeNullable(value.getEmpList(), dest, flags, SHIFT_LIST_ADAPTER);
  }
}
