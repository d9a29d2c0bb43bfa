/*
 * Parcels a ManPower as a month string followed by five nullable numbers, written and read in one
 * fixed order. Each number is wrapped by writeNullable/readNullable, so an absent count or
 * percentage comes back as null rather than zero. The constructor receives the values in the same
 * order.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelManPower {
  @NonNull
  static final Parcelable.Creator<ManPower> CREATOR =
      new Parcelable.Creator<ManPower>() {
        @Override
        public ManPower createFromParcel(Parcel parcel) {
          String month = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          // Counts go through StaticAdapters.INTEGER_ADAPTER and percentages through StaticAdapters.DOUBLE_ADAPTER. Each
          // field must use the same adapter on read and write.
          Integer leaveCount = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          Double mobilityPercent = Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER);
          Double entryPercent = Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER);
          Integer enteyCount = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          Double leavePercent = Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER);
          ManPower instance = new ManPower(
              month,
              leaveCount,
              mobilityPercent,
              entryPercent,
              enteyCount,
              leavePercent
          );
          return instance;
        }

        @Override
        public ManPower[] newArray(int size) {
          return new ManPower[size];
        }
      };

  /**
   * Private and empty; the class exists only for its static CREATOR and writeToParcel.
   */
  private PaperParcelManPower() {
  }

  /**
   * Writes the fields in createFromParcel's order, with the same adapter for each, and passes
   * flags through unchanged.
   */
  static void writeToParcel(@NonNull ManPower target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMonth(), dest, flags);
    Utils.writeNullable(target.getLeaveCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getMobilityPercent(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getEntryPercent(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getEnteyCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getLeavePercent(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
  }
}
