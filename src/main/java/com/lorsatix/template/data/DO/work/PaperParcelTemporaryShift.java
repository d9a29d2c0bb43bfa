package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel support for TemporaryShift. All 16 fields are Strings going through StaticAdapters.x, so
 * no TypeAdapter fields are declared.
 */
@SuppressWarnings("all")
final class PaperParcelTemporaryShift {

  private PaperParcelTemporaryShift() {
  }

  @NonNull
  static final Parcelable.Creator<TemporaryShift> CREATOR = new Parcelable.Creator<TemporaryShift>() {
    @Override
    public TemporaryShift createFromParcel(Parcel parcel) {
      // Read in the same order as writeToParcel writes
      String iD = StaticAdapters.x.a(parcel);
      String oAID = StaticAdapters.x.a(parcel);
      String versionID = StaticAdapters.x.a(parcel);
      String confirmStatusName = StaticAdapters.x.a(parcel);
      String reqPartName = StaticAdapters.x.a(parcel);
      String parentQtName = StaticAdapters.x.a(parcel);
      String secondmentStatus = StaticAdapters.x.a(parcel);
      String secondmentReason = StaticAdapters.x.a(parcel);
      String secondTypeName = StaticAdapters.x.a(parcel);
      String requestDate = StaticAdapters.x.a(parcel);
      String secondmentPartNo = StaticAdapters.x.a(parcel);
      String secondmentQuartersNo = StaticAdapters.x.a(parcel);
      String planEndYYMMDD = StaticAdapters.x.a(parcel);
      String yYMMDD = StaticAdapters.x.a(parcel);
      String actualEndYYMMDD = StaticAdapters.x.a(parcel);
      String recordConfirmStatusID = StaticAdapters.x.a(parcel);
      return new TemporaryShift(iD, oAID, versionID, confirmStatusName, reqPartName, parentQtName, secondmentStatus, secondmentReason, secondTypeName, requestDate, secondmentPartNo, secondmentQuartersNo, planEndYYMMDD, yYMMDD, actualEndYYMMDD, recordConfirmStatusID);
    }

    @Override
    public TemporaryShift[] newArray(int size) {
      return new TemporaryShift[size];
    }
  };

  /**
   * This write order defines the layout CREATOR reads; keep all 16 calls aligned with its 16
   * reads.
   */
  static void writeToParcel(@NonNull TemporaryShift target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getID(), dest, flags);
    StaticAdapters.x.a(target.getOaid(), dest, flags);
    StaticAdapters.x.a(target.getVersionID(), dest, flags);
    StaticAdapters.x.a(target.getConfirmStatusName(), dest, flags);
    StaticAdapters.x.a(target.getReqPartName(), dest, flags);
    StaticAdapters.x.a(target.getParentQtName(), dest, flags);
    StaticAdapters.x.a(target.getSecondmentStatus(), dest, flags);
    StaticAdapters.x.a(target.getSecondmentReason(), dest, flags);
    StaticAdapters.x.a(target.getSecondTypeName(), dest, flags);
    StaticAdapters.x.a(target.getRequestDate(), dest, flags);
    StaticAdapters.x.a(target.getSecondmentPartNo(), dest, flags);
    StaticAdapters.x.a(target.getSecondmentQuartersNo(), dest, flags);
    StaticAdapters.x.a(target.getPlanEndYYMMDD(), dest, flags);
    StaticAdapters.x.a(target.getYYMMDD(), dest, flags);
    StaticAdapters.x.a(target.getActualEndYYMMDD(), dest, flags);
    StaticAdapters.x.a(target.getRecordConfirmStatusID(), dest, flags);
  }
}
