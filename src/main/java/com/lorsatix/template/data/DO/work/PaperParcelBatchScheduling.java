/*
 * Parcels a BatchScheduling as five strings. writeToParcel writes begin date, end date, add-work
 * time, wtId and empId in that order, and CREATOR reads p0 to p4 in the same order into the
 * constructor. STRING_ADAPTER handles a null string within its own encoding, so no writeNullable
 * wrapper is used here.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelBatchScheduling {
  @NonNull
  static final Parcelable.Creator<BatchScheduling> CREATOR = new Parcelable.Creator<BatchScheduling>() {
    @Override
    public BatchScheduling createFromParcel(Parcel source) {
      String p0;
      p0 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p1;
      p1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p2;
      p2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p3;
      p3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p4;
      p4 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // p0 is the begin date and p4 is whatever getEmpId returned, so the constructor must accept
      // them in exactly this order.
      return new BatchScheduling(
          p0,
          p1,
          p2,
          p3,
          p4
      );
    }

    @Override
    public BatchScheduling[] newArray(int size) {
      return new BatchScheduling[size];
    }
  };

  private PaperParcelBatchScheduling() {
  }

  static void writeToParcel(@NonNull BatchScheduling value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddWorkTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpId(), dest, flags);
  }
}
