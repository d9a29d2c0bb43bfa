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

/**
 * Parcel support for TeamPerson. Fifteen values are written and read back by position.
 */
@SuppressWarnings("all")
final class PaperParcelTeamPerson {

  /**
   * Each element adapter is declared before the list adapter built from it, because that list
   * adapter's static initializer reads it.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserHeadVo>(null);

  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  static final TypeAdapter<PersonTravelVO> PERSON_TRAVEL_V_O_PARCELABLE_ADAPTER = new ParcelableAdapter<PersonTravelVO>(null);

  static final TypeAdapter<List<PersonTravelVO>> PERSON_TRAVEL_V_O_LIST_ADAPTER = new ListAdapter<PersonTravelVO>(PERSON_TRAVEL_V_O_PARCELABLE_ADAPTER);

  static final TypeAdapter<PersonLeaveVO> PERSON_LEAVE_V_O_PARCELABLE_ADAPTER = new ParcelableAdapter<PersonLeaveVO>(null);

  static final TypeAdapter<List<PersonLeaveVO>> PERSON_LEAVE_V_O_LIST_ADAPTER = new ListAdapter<PersonLeaveVO>(PERSON_LEAVE_V_O_PARCELABLE_ADAPTER);

  static final TypeAdapter<MobileCardFootprints> MOBILE_CARD_FOOTPRINTS_PARCELABLE_ADAPTER = new ParcelableAdapter<MobileCardFootprints>(null);

  static final TypeAdapter<List<MobileCardFootprints>> MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER = new ListAdapter<MobileCardFootprints>(MOBILE_CARD_FOOTPRINTS_PARCELABLE_ADAPTER);

  private PaperParcelTeamPerson() {
  }

  @NonNull
  static final Parcelable.Creator<TeamPerson> CREATOR = new Parcelable.Creator<TeamPerson>() {
    @Override
    public TeamPerson createFromParcel(Parcel parcel) {
      // Read in the same order as writeToParcel writes
      String empId = StaticAdapters.x.a(parcel);
      String empNo = StaticAdapters.x.a(parcel);
      String value = StaticAdapters.x.a(parcel);
      String sex = StaticAdapters.x.a(parcel);
      // headPic is the only list among the leading Strings; the other three lists come last.
      List<UserHeadVo> headPic = Utils.a(parcel, USER_HEAD_VO_LIST_ADAPTER);
      String empName = StaticAdapters.x.a(parcel);
      String mobile = StaticAdapters.x.a(parcel);
      String partName = StaticAdapters.x.a(parcel);
      String number = StaticAdapters.x.a(parcel);
      // Pairing is by position: leaveType holds getLeaveTypeName(), time holds getYYMMDD(), and
      // attendanceCard holds getAttCardNum().
      String leaveType = StaticAdapters.x.a(parcel);
      String time = StaticAdapters.x.a(parcel);
      String attendanceCard = StaticAdapters.x.a(parcel);
      List<PersonTravelVO> evectionList = Utils.a(parcel, PERSON_TRAVEL_V_O_LIST_ADAPTER);
      List<PersonLeaveVO> leaveApplyList = Utils.a(parcel, PERSON_LEAVE_V_O_LIST_ADAPTER);
      List<MobileCardFootprints> mobileCardFootprints = Utils.a(parcel, MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER);
      return new TeamPerson(empId, empNo, value, sex, headPic, empName, mobile, partName, number, leaveType, time, attendanceCard, evectionList, leaveApplyList, mobileCardFootprints);
    }

    @Override
    public TeamPerson[] newArray(int size) {
      return new TeamPerson[size];
    }
  };

  /**
   * Keep these 15 writes aligned with the 15 reads in CREATOR.
   */
  static void writeToParcel(@NonNull TeamPerson target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getEmpId(), dest, flags);
    StaticAdapters.x.a(target.getEmpNo(), dest, flags);
    StaticAdapters.x.a(target.getValue(), dest, flags);
    StaticAdapters.x.a(target.getSex(), dest, flags);
    Utils.a(target.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.x.a(target.getEmpName(), dest, flags);
    StaticAdapters.x.a(target.getMobile(), dest, flags);
    StaticAdapters.x.a(target.getPartName(), dest, flags);
    StaticAdapters.x.a(target.getNumber(), dest, flags);
    StaticAdapters.x.a(target.getLeaveTypeName(), dest, flags);
    StaticAdapters.x.a(target.getYYMMDD(), dest, flags);
    StaticAdapters.x.a(target.getAttCardNum(), dest, flags);
    Utils.a(target.getEvectionList(), dest, flags, PERSON_TRAVEL_V_O_LIST_ADAPTER);
    Utils.a(target.getLeaveApplyList(), dest, flags, PERSON_LEAVE_V_O_LIST_ADAPTER);
    Utils.a(target.getMobileCardFootprints(), dest, flags, MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER);
  }
}
