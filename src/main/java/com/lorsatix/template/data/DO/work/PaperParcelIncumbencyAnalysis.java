/*
 * Parcels an IncumbencyAnalysis as six nullable lists of OriginAnalysis, written and read in one
 * fixed order through one shared adapter. That adapter stores each whole list with Java
 * serialization rather than element by element, so every element must be serializable when the
 * list is written. writeNullable/readNullable wrap the adapter so that a null list comes back as
 * null.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelIncumbencyAnalysis {
  /**
   * A single instance serves all six list fields because they share the ArrayList<OriginAnalysis>
   * type.
   */
  static final TypeAdapter<ArrayList<OriginAnalysis>>
      ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  @NonNull
  static final Parcelable.Creator<IncumbencyAnalysis> CREATOR =
      new Parcelable.Creator<IncumbencyAnalysis>() {
        @Override
        public IncumbencyAnalysis createFromParcel(Parcel parcel) {
          ArrayList sexList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          ArrayList comeFromList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          ArrayList educationList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          ArrayList workYearList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          ArrayList empTypeList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          ArrayList ageList = Utils.readNullable(parcel, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
          IncumbencyAnalysis instance = new IncumbencyAnalysis(
              sexList,
              comeFromList,
              educationList,
              workYearList,
              empTypeList,
              ageList
          );
          return instance;
        }

        @Override
        public IncumbencyAnalysis[] newArray(int size) {
          return new IncumbencyAnalysis[size];
        }
      };

  /**
   * Private and empty, so the class is used only through its static members.
   */
  private PaperParcelIncumbencyAnalysis() {
  }

  /**
   * Writes the six lists in the exact order createFromParcel expects.
   */
  static void writeToParcel(@NonNull IncumbencyAnalysis target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getSexList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getComeFromList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getEducationList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getWorkYearList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getEmpTypeList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getAgeList(), dest, flags, ORIGIN_ANALYSIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
  }
}
