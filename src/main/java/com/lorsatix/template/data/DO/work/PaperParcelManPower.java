package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel codec for ManPower: one String, two Integer counts and three Double percentages.
 */
final class PaperParcelManPower {
  @NonNull
  static final Parcelable.Creator<ManPower> CREATOR =
      new Parcelable.Creator<ManPower>() {
        @Override
        public ManPower createFromParcel(Parcel parcel) {
          String month = StaticAdapters.x.a(parcel);
          // Counts go through StaticAdapters.a and percentages through StaticAdapters.c. Each
          // field must use the same adapter on read and write.
          Integer leaveCount = Utils.a(parcel, StaticAdapters.a);
          Double mobilityPercent = Utils.a(parcel, StaticAdapters.c);
          Double entryPercent = Utils.a(parcel, StaticAdapters.c);
          Integer enteyCount = Utils.a(parcel, StaticAdapters.a);
          Double leavePercent = Utils.a(parcel, StaticAdapters.c);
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

  private PaperParcelManPower() {
  }

  /**
   * Same order as createFromParcel: month, leaveCount, mobilityPercent, entryPercent, enteyCount,
   * leavePercent.
   */
  static void writeToParcel(@NonNull ManPower target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getMonth(), dest, flags);
    Utils.a(target.getLeaveCount(), dest, flags, StaticAdapters.a);
    Utils.a(target.getMobilityPercent(), dest, flags, StaticAdapters.c);
    Utils.a(target.getEntryPercent(), dest, flags, StaticAdapters.c);
    Utils.a(target.getEnteyCount(), dest, flags, StaticAdapters.a);
    Utils.a(target.getLeavePercent(), dest, flags, StaticAdapters.c);
  }
}
