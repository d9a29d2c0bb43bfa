package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel reader and writer for VisitorRecordVO. All 35 fields travel in one fixed order, and the
 * reads here and the writes in writeToParcel must list them identically. A parcel keeps no names,
 * so a mismatch silently moves each later value into the wrong constructor argument.
 */
final class PaperParcelVisitorRecordVO {

  /**
   * Holds only static members and is never instantiated.
   */
  private PaperParcelVisitorRecordVO() {}

  @NonNull
  static final Parcelable.Creator<VisitorRecordVO> CREATOR = new Parcelable.Creator<VisitorRecordVO>() {
    @Override
    public VisitorRecordVO createFromParcel(Parcel source) {
      String Id = StaticAdapters.x.a(source);
      String PartName = StaticAdapters.x.a(source);
      String ComeEnterprise = StaticAdapters.x.a(source);
      String ComeType = StaticAdapters.x.a(source);
      String ComeTypeName = StaticAdapters.x.a(source);
      String ArriveDate = StaticAdapters.x.a(source);
      String ArriveTime = StaticAdapters.x.a(source);
      String CanLeave = StaticAdapters.x.a(source);
      String Linkman = StaticAdapters.x.a(source);
      String Phone = StaticAdapters.x.a(source);
      String Code = StaticAdapters.x.a(source);
      String PeopleNumber = StaticAdapters.x.a(source);
      String EmpId = StaticAdapters.x.a(source);
      String ArriveDateToWeek = StaticAdapters.x.a(source);
      String Affair = StaticAdapters.x.a(source);
      // VisitorsNum and PeopleNumber are Strings here, unlike the int vistorsNum in VisitorInfoVO,
      // and they take the same path as every other field in this class.
      String VisitorsNum = StaticAdapters.x.a(source);
      String VisitorsGoodsNum = StaticAdapters.x.a(source);
      String LeaveGoodsNum = StaticAdapters.x.a(source);
      String CarNumber = StaticAdapters.x.a(source);
      String Mobile = StaticAdapters.x.a(source);
      String UserName = StaticAdapters.x.a(source);
      String IDCode = StaticAdapters.x.a(source);
      String IDType = StaticAdapters.x.a(source);
      String IDTypeName = StaticAdapters.x.a(source);
      String ArriveDateTime = StaticAdapters.x.a(source);
      String LeaveDateTime = StaticAdapters.x.a(source);
      String CreateDateTime = StaticAdapters.x.a(source);
      String Remark = StaticAdapters.x.a(source);
      // Read by the same call as the other Strings, so value.isLeaved() must keep returning the
      // type this slot yields.
      String isLeaved = StaticAdapters.x.a(source);
      String LeaveDateToWeek = StaticAdapters.x.a(source);
      String ComeDateTime = StaticAdapters.x.a(source);
      String ComeDateToWeek = StaticAdapters.x.a(source);
      String WithLeaveDateTime = StaticAdapters.x.a(source);
      String WithLeaveDateToWeek = StaticAdapters.x.a(source);
      String RecordConfirmStatusID = StaticAdapters.x.a(source);
      // Argument order must match the constructor's parameter order. Every argument is a String,
      // so a swap still compiles and only shows up as wrong data.
      return new VisitorRecordVO(Id, PartName, ComeEnterprise, ComeType, ComeTypeName, ArriveDate, ArriveTime, CanLeave, Linkman, Phone, Code, PeopleNumber, EmpId, ArriveDateToWeek, Affair, VisitorsNum, VisitorsGoodsNum, LeaveGoodsNum, CarNumber, Mobile, UserName, IDCode, IDType, IDTypeName, ArriveDateTime, LeaveDateTime, CreateDateTime, Remark, isLeaved, LeaveDateToWeek, ComeDateTime, ComeDateToWeek, WithLeaveDateTime, WithLeaveDateToWeek, RecordConfirmStatusID);
    }

    @Override
    public VisitorRecordVO[] newArray(int size) {
      // Following the Parcelable.Creator contract, this returns an array of nulls for the caller
      // to fill.
      return new VisitorRecordVO[size];
    }
  };

  static void writeToParcel(@NonNull VisitorRecordVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getPartName(), dest, flags);
    StaticAdapters.x.a(value.getComeEnterprise(), dest, flags);
    StaticAdapters.x.a(value.getComeType(), dest, flags);
    StaticAdapters.x.a(value.getComeTypeName(), dest, flags);
    StaticAdapters.x.a(value.getArriveDate(), dest, flags);
    StaticAdapters.x.a(value.getArriveTime(), dest, flags);
    StaticAdapters.x.a(value.getCanLeave(), dest, flags);
    StaticAdapters.x.a(value.getLinkman(), dest, flags);
    StaticAdapters.x.a(value.getPhone(), dest, flags);
    StaticAdapters.x.a(value.getCode(), dest, flags);
    StaticAdapters.x.a(value.getPeopleNumber(), dest, flags);
    StaticAdapters.x.a(value.getEmpId(), dest, flags);
    StaticAdapters.x.a(value.getArriveDateToWeek(), dest, flags);
    StaticAdapters.x.a(value.getAffair(), dest, flags);
    StaticAdapters.x.a(value.getVisitorsNum(), dest, flags);
    StaticAdapters.x.a(value.getVisitorsGoodsNum(), dest, flags);
    StaticAdapters.x.a(value.getLeaveGoodsNum(), dest, flags);
    StaticAdapters.x.a(value.getCarNumber(), dest, flags);
    StaticAdapters.x.a(value.getMobile(), dest, flags);
    StaticAdapters.x.a(value.getUserName(), dest, flags);
    StaticAdapters.x.a(value.getIDCode(), dest, flags);
    StaticAdapters.x.a(value.getIDType(), dest, flags);
    StaticAdapters.x.a(value.getIDTypeName(), dest, flags);
    StaticAdapters.x.a(value.getArriveDateTime(), dest, flags);
    StaticAdapters.x.a(value.getLeaveDateTime(), dest, flags);
    StaticAdapters.x.a(value.getCreateDateTime(), dest, flags);
    StaticAdapters.x.a(value.getRemark(), dest, flags);
    StaticAdapters.x.a(value.isLeaved(), dest, flags);
    StaticAdapters.x.a(value.getLeaveDateToWeek(), dest, flags);
    StaticAdapters.x.a(value.getComeDateTime(), dest, flags);
    StaticAdapters.x.a(value.getComeDateToWeek(), dest, flags);
    StaticAdapters.x.a(value.getWithLeaveDateTime(), dest, flags);
    StaticAdapters.x.a(value.getWithLeaveDateToWeek(), dest, flags);
    StaticAdapters.x.a(value.getRecordConfirmStatusID(), dest, flags);
  }
}
