package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel codec for ManPowerAnalysis: a list of ManPower followed by six Integer totals.
 */
final class PaperParcelManPowerAnalysis {
  /**
   * percentList is handled by SerializableAdapter rather than by PaperParcelManPower, so changes
   * to that codec do not affect this list.
   */
  static final TypeAdapter<ArrayList<ManPower>>
      MAN_POWER_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  @NonNull
  static final Parcelable.Creator<ManPowerAnalysis> CREATOR =
      new Parcelable.Creator<ManPowerAnalysis>() {
        @Override
        public ManPowerAnalysis createFromParcel(Parcel parcel) {
          ArrayList percentList = Utils.a(parcel, MAN_POWER_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          // The six Integers share one type, so leave, end, begin, entry, call and transfer must
          // stay in this order on both sides.
          Integer leave = Utils.a(parcel, StaticAdapters.a);
          Integer end = Utils.a(parcel, StaticAdapters.a);
          Integer begin = Utils.a(parcel, StaticAdapters.a);
          Integer entry = Utils.a(parcel, StaticAdapters.a);
          Integer call = Utils.a(parcel, StaticAdapters.a);
          Integer transfer = Utils.a(parcel, StaticAdapters.a);
          ManPowerAnalysis instance = new ManPowerAnalysis(
              percentList,
              leave,
              end,
              begin,
              entry,
              call,
              transfer
          );
          return instance;
        }

        @Override
        public ManPowerAnalysis[] newArray(int size) {
          return new ManPowerAnalysis[size];
        }
      };

  private PaperParcelManPowerAnalysis() {
  }

  static void writeToParcel(@NonNull ManPowerAnalysis target, @NonNull Parcel dest, int flags) {
    Utils.a(target.getPercentList(), dest, flags, MAN_POWER_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.a(target.getLeave(), dest, flags, StaticAdapters.a);
    Utils.a(target.getEnd(), dest, flags, StaticAdapters.a);
    Utils.a(target.getBegin(), dest, flags, StaticAdapters.a);
    Utils.a(target.getEntry(), dest, flags, StaticAdapters.a);
    Utils.a(target.getCall(), dest, flags, StaticAdapters.a);
    Utils.a(target.getTransfer(), dest, flags, StaticAdapters.a);
  }
}
