/*
 * Moves Axis objects through an Android Parcel. writeToParcel writes month, value and percent in
 * that order, and CREATOR reads them back in the same order for the Axis constructor. The two
 * sequences must change together, or values land in the wrong fields.
 */
package com.lorsatix.template.data.DO.work.audit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAxis {

  private PaperParcelAxis() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<Axis> CREATOR = new Parcelable.Creator<Axis>() {
    @Override
    public Axis createFromParcel(Parcel source) {
      String month = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String value = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Percent is a boxed Double passed through the nullable helpers, so a missing value comes
      // back as null.
      Double percent = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      return new Axis(month, value, percent);
    }

    @Override
    public Axis[] newArray(int size) {
      return new Axis[size];
    }
  };

  static void writeToParcel(@NonNull Axis target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMonth(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getValue(), dest, flags);
    Utils.writeNullable(target.getPercent(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
  }
}
