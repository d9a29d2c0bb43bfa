/*
 * Converts a ResultSumMapBean to and from a Parcel as six values in one fixed order. writeToParcel
 * writes them, and CREATOR.createFromParcel reads them back as constructor arguments in the same
 * sequence. Four values are strings. The second and fifth are Integers passed through the Utils
 * nullable helpers, so a null Integer can be written and read back.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelResultSumMapBean {
  @NonNull
  static final Parcelable.Creator<ResultSumMapBean> CREATOR = new Parcelable.Creator<ResultSumMapBean>() {
    @Override
    public ResultSumMapBean createFromParcel(Parcel in) {
      return new ResultSumMapBean(
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in));
    }

    @Override
    public ResultSumMapBean[] newArray(int size) {
      return new ResultSumMapBean[size];
    }
  };

  private PaperParcelResultSumMapBean() {
  }

  static void writeToParcel(@NonNull ResultSumMapBean value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSumCount(), dest, flags);
    // Paired with readNullable in the reader's second slot; both sides must use the same helper
    // and adapter at each position.
    Utils.writeNullable(value.getSumPage(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getToDayCount(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getToAudit(), dest, flags);
    Utils.writeNullable(value.getReservationCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOverdueCount(), dest, flags);
  }
}
