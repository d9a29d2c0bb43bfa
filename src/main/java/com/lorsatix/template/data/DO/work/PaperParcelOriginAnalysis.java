package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel codec for OriginAnalysis, whose fields are name, count, percent and selected.
 */
final class PaperParcelOriginAnalysis {
  @NonNull
  static final Parcelable.Creator<OriginAnalysis> CREATOR =
      new Parcelable.Creator<OriginAnalysis>() {
        @Override
        public OriginAnalysis createFromParcel(Parcel parcel) {
          String name = StaticAdapters.x.a(parcel);
          // count is kept as a String while percent is a Double. Each must be written and read
          // with the same adapter.
          String count = StaticAdapters.x.a(parcel);
          Double percent = Utils.a(parcel, StaticAdapters.c);
          Boolean selected = Utils.a(parcel, StaticAdapters.b);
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

  private PaperParcelOriginAnalysis() {
  }

  /**
   * Order must match createFromParcel.
   */
  static void writeToParcel(@NonNull OriginAnalysis target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getName(), dest, flags);
    StaticAdapters.x.a(target.getCount(), dest, flags);
    Utils.a(target.getPercent(), dest, flags, StaticAdapters.c);
    Utils.a(target.isSelected(), dest, flags, StaticAdapters.b);
  }
}
