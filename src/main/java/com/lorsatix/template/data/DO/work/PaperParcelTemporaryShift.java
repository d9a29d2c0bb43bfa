/*
 * Converts a TemporaryShift to a Parcel and back using only the string adapter. writeToParcel
 * writes 16 getter values in fixed order. createFromParcel reads them in the same order and passes
 * them to TemporaryShift's constructor, so the two lists of calls must stay aligned line for line.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel support for TemporaryShift. All 16 fields are Strings going through StaticAdapters.STRING_ADAPTER, so
 * no TypeAdapter fields are declared.
 */
@SuppressWarnings("all")
final class PaperParcelTemporaryShift {

  /**
   * Only static members are used, so the class is never instantiated.
   */
  private PaperParcelTemporaryShift() {
  }

  /**
   * Consumes exactly the 16 Strings written by writeToParcel below, in the same order.
   */
  @NonNull
  static final Parcelable.Creator<TemporaryShift> CREATOR = new Parcelable.Creator<TemporaryShift>() {
    @Override
    public TemporaryShift createFromParcel(Parcel parcel) {
      // Read in the same order as writeToParcel writes
      String iD = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Because every slot is a String, a misordered read never fails at runtime. It only puts one
      // field's text into another.
      String oAID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String versionID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String confirmStatusName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String reqPartName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String parentQtName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String secondmentStatus = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String secondmentReason = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String secondTypeName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String requestDate = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String secondmentPartNo = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String secondmentQuartersNo = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String planEndYYMMDD = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Receives the value written from getYYMMDD(), two slots after the planned end date and one
      // before the actual end date.
      String yYMMDD = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String actualEndYYMMDD = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String recordConfirmStatusID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The arguments must follow TemporaryShift's constructor parameter order. All 16 are
      // Strings, so a swap compiles without complaint.
      return new TemporaryShift(iD, oAID, versionID, confirmStatusName, reqPartName, parentQtName, secondmentStatus, secondmentReason, secondTypeName, requestDate, secondmentPartNo, secondmentQuartersNo, planEndYYMMDD, yYMMDD, actualEndYYMMDD, recordConfirmStatusID);
    }

    @Override
    public TemporaryShift[] newArray(int size) {
      // Gives Parcel a typed array of the requested length, with every slot null.
      return new TemporaryShift[size];
    }
  };

  /**
   * The write order here defines the format. Inserting a field means adding it at the same
   * position in createFromParcel and in the constructor call.
   */
  static void writeToParcel(@NonNull TemporaryShift target, @NonNull Parcel dest, int flags) {
    // A null ID is encoded by the string adapter itself, so no presence marker precedes it and it
    // reads back as null.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getOaid(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getVersionID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getConfirmStatusName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getReqPartName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getParentQtName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSecondmentStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSecondmentReason(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSecondTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRequestDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSecondmentPartNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSecondmentQuartersNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPlanEndYYMMDD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getYYMMDD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getActualEndYYMMDD(), dest, flags);
    // Last value written; it pairs with the final read, recordConfirmStatusID.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRecordConfirmStatusID(), dest, flags);
  }
}
