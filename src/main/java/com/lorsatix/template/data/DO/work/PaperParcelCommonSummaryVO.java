/*
 * Parcels a CommonSummaryVO as three strings in a fixed order: sum count, sum number, sum date.
 * CREATOR reads them back as p0 to p2 and hands them to the constructor positionally. The count
 * and number also travel as strings, so no numeric conversion happens here.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCommonSummaryVO {
  @NonNull
  static final Parcelable.Creator<CommonSummaryVO> CREATOR = new Parcelable.Creator<CommonSummaryVO>() {
    @Override
    public CommonSummaryVO createFromParcel(Parcel source) {
      String p0;
      p0 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p1;
      p1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p2;
      p2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // p0 is the sum count, p1 the sum number and p2 the sum date, matching the writer's order.
      return new CommonSummaryVO(
          p0,
          p1,
          p2
      );
    }

    @Override
    public CommonSummaryVO[] newArray(int size) {
      return new CommonSummaryVO[size];
    }
  };

  private PaperParcelCommonSummaryVO() {
  }

  static void writeToParcel(@NonNull CommonSummaryVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSumCount(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSumNum(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSumDate(), dest, flags);
  }
}
