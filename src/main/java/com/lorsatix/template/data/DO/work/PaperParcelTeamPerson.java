/*
 * Converts a TeamPerson to a Parcel and back. writeToParcel writes 15 values in a fixed order:
 * Strings directly, and four lists behind a presence marker. createFromParcel reads them in the
 * same sequence and passes them to TeamPerson's constructor. The static adapters serve both
 * directions; each list adapter wraps a per-element Parcelable adapter declared just before it.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.UserHeadVo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

@SuppressWarnings("all")
final class PaperParcelTeamPerson {

  /**
   * Element adapter for UserHeadVo, given null where a Creator could be passed. It must be
   * declared above the list adapter that wraps it, because static fields initialize top to bottom.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserHeadVo>(null);

  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  static final TypeAdapter<PersonTravelVO> PERSON_TRAVEL_V_O_PARCELABLE_ADAPTER = new ParcelableAdapter<PersonTravelVO>(null);

  /**
   * Wraps the PersonTravelVO element adapter on the line above. Swapping their order would leave
   * ListAdapter with a null element adapter.
   */
  static final TypeAdapter<List<PersonTravelVO>> PERSON_TRAVEL_V_O_LIST_ADAPTER = new ListAdapter<PersonTravelVO>(PERSON_TRAVEL_V_O_PARCELABLE_ADAPTER);

  static final TypeAdapter<PersonLeaveVO> PERSON_LEAVE_V_O_PARCELABLE_ADAPTER = new ParcelableAdapter<PersonLeaveVO>(null);

  static final TypeAdapter<List<PersonLeaveVO>> PERSON_LEAVE_V_O_LIST_ADAPTER = new ListAdapter<PersonLeaveVO>(PERSON_LEAVE_V_O_PARCELABLE_ADAPTER);

  static final TypeAdapter<MobileCardFootprints> MOBILE_CARD_FOOTPRINTS_PARCELABLE_ADAPTER = new ParcelableAdapter<MobileCardFootprints>(null);

  /**
   * The same pairing holds for MobileCardFootprints: element adapter first, list adapter second.
   */
  static final TypeAdapter<List<MobileCardFootprints>> MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER = new ListAdapter<MobileCardFootprints>(MOBILE_CARD_FOOTPRINTS_PARCELABLE_ADAPTER);

  /**
   * Only static members are used, so the class is never instantiated.
   */
  private PaperParcelTeamPerson() {
  }

  @NonNull
  static final Parcelable.Creator<TeamPerson> CREATOR = new Parcelable.Creator<TeamPerson>() {
    @Override
    public TeamPerson createFromParcel(Parcel parcel) {
      // Read in the same order as writeToParcel writes
      String empId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Strings are read with no marker, since the string adapter stores null itself.
      String empNo = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String value = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String sex = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Marker 0 means a null list. Otherwise the size is read and then each UserHeadVo is read
      // through the element adapter.
      List<UserHeadVo> headPic = Utils.readNullable(parcel, USER_HEAD_VO_LIST_ADAPTER);
      String empName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String mobile = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String partName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String number = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String leaveType = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Paired by position with getYYMMDD() on the write side.
      String time = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String attendanceCard = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The three trailing lists must be read in the same order they are written: travel, leave,
      // then footprints.
      List<PersonTravelVO> evectionList = Utils.readNullable(parcel, PERSON_TRAVEL_V_O_LIST_ADAPTER);
      List<PersonLeaveVO> leaveApplyList = Utils.readNullable(parcel, PERSON_LEAVE_V_O_LIST_ADAPTER);
      List<MobileCardFootprints> mobileCardFootprints = Utils.readNullable(parcel, MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER);
      // The 15 arguments must follow TeamPerson's constructor parameter order exactly.
      return new TeamPerson(empId, empNo, value, sex, headPic, empName, mobile, partName, number, leaveType, time, attendanceCard, evectionList, leaveApplyList, mobileCardFootprints);
    }

    @Override
    public TeamPerson[] newArray(int size) {
      // Gives Parcel a typed array of the requested length, with each slot null.
      return new TeamPerson[size];
    }
  };

  /**
   * Must match createFromParcel slot for slot. A missing, extra or reordered write shifts every
   * later read.
   */
  static void writeToParcel(@NonNull TeamPerson target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getValue(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSex(), dest, flags);
    // Worked case: a null head-picture list writes only marker 0; an empty list writes marker 1
    // and then a size of 0.
    Utils.writeNullable(target.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMobile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPartName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getNumber(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLeaveTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getYYMMDD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAttCardNum(), dest, flags);
    Utils.writeNullable(target.getEvectionList(), dest, flags, PERSON_TRAVEL_V_O_LIST_ADAPTER);
    Utils.writeNullable(target.getLeaveApplyList(), dest, flags, PERSON_LEAVE_V_O_LIST_ADAPTER);
    // Last value written, matched by the final read of mobileCardFootprints.
    Utils.writeNullable(target.getMobileCardFootprints(), dest, flags, MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER);
  }
}
