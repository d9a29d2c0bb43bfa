/*
 * Parcels a ManPowerAnalysis as one nullable list of ManPower followed by six nullable Integer
 * counts, in a fixed order shared by writeToParcel and createFromParcel. The list goes through
 * Java serialization as a whole, while each count is wrapped by writeNullable/readNullable so that
 * a null count stays null.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelManPowerAnalysis {
  /**
   * Stores the list with Java serialization instead of using the ManPower CREATOR in this package,
   * so every ManPower element must be serializable when the list is written.
   */
  static final TypeAdapter<ArrayList<ManPower>>
      MAN_POWER_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  @NonNull
  static final Parcelable.Creator<ManPowerAnalysis> CREATOR =
      new Parcelable.Creator<ManPowerAnalysis>() {
        @Override
        public ManPowerAnalysis createFromParcel(Parcel parcel) {
          ArrayList percentList = Utils.readNullable(parcel, MAN_POWER_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          Integer leave = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          Integer end = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          Integer begin = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          Integer entry = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          Integer call = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          Integer transfer = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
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

  /**
   * Private and empty; only the static members are used.
   */
  private PaperParcelManPowerAnalysis() {
  }

  /**
   * Writes the list and then the counts in exactly the order createFromParcel reads them.
   */
  static void writeToParcel(@NonNull ManPowerAnalysis target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getPercentList(), dest, flags, MAN_POWER_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getLeave(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getEnd(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getBegin(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getEntry(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getCall(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getTransfer(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
