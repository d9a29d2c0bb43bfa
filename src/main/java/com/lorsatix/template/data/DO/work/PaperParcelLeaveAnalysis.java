/*
 * Parcels a LeaveAnalysis as four nullable lists of OriginAnalysis, written and read in the same
 * fixed order. Each list passes through Java serialization as a whole, so its elements must be
 * serializable, and a null list round-trips through writeNullable/readNullable.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelLeaveAnalysis {
  /**
   * This class holds its own adapter instance rather than sharing the one in the
   * IncumbencyAnalysis parcel class.
   */
  static final TypeAdapter<ArrayList<OriginAnalysis>>
      ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  @NonNull
  static final Parcelable.Creator<LeaveAnalysis> CREATOR =
      new Parcelable.Creator<LeaveAnalysis>() {
        @Override
        public LeaveAnalysis createFromParcel(Parcel parcel) {
          ArrayList educationList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          ArrayList workYearList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          ArrayList leaveTypeNameList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          ArrayList whyLeaveNameList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          LeaveAnalysis instance = new LeaveAnalysis(
              educationList,
              workYearList,
              leaveTypeNameList,
              whyLeaveNameList
          );
          return instance;
        }

        @Override
        public LeaveAnalysis[] newArray(int size) {
          return new LeaveAnalysis[size];
        }
      };

  /**
   * Private and empty; only the static members are used.
   */
  private PaperParcelLeaveAnalysis() {
  }

  /**
   * Writes the four lists in the order createFromParcel reads them.
   */
  static void writeToParcel(@NonNull LeaveAnalysis target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getEducationList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getWorkYearList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getLeaveTypeNameList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getWhyLeaveNameList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
  }
}
