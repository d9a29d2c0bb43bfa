/*
 * Parcels an OriginAnalysis as name, count, percent and selected, written and read in that order.
 * count is carried as a string, percent as a nullable Double and selected as a nullable Boolean.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelOriginAnalysis {
  @NonNull
  static final Parcelable.Creator<OriginAnalysis> CREATOR =
      new Parcelable.Creator<OriginAnalysis>() {
        @Override
        public OriginAnalysis createFromParcel(Parcel parcel) {
          String name = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String count = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          Double percent = Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER);
          Boolean selected = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
          OriginAnalysis instance = new OriginAnalysis(
              name,
              count,
              percent,
              selected
          );
          return instance;
        }

        @Override
        public OriginAnalysis[] newArray(int size) {
          return new OriginAnalysis[size];
        }
      };

  /**
   * Private and empty; only the static members are used.
   */
  private PaperParcelOriginAnalysis() {
  }

  /**
   * Writes the four fields in createFromParcel's order.
   */
  static void writeToParcel(@NonNull OriginAnalysis target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCount(), dest, flags);
    Utils.writeNullable(target.getPercent(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.isSelected(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
  }
}
