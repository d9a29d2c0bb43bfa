/*
 * Flattens a VisitorRecordVO into a Parcel and rebuilds it using only string values. writeToParcel
 * emits thirty-five values through STRING_ADAPTER, and CREATOR.createFromParcel reads thirty-five
 * back and passes them to the VisitorRecordVO constructor. Every value has the same type, so a
 * reordering mistake raises no error on reading; values simply land in the wrong fields. Values
 * that look numeric or flag-like, such as VisitorsNum, PeopleNumber, CanLeave and isLeaved, travel
 * as strings, so no conversion happens during the round trip. The only state is the CREATOR, which
 * holds no data.
 */
package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelVisitorRecordVO {

  private PaperParcelVisitorRecordVO() {}

  @NonNull
  static final Parcelable.Creator<VisitorRecordVO> CREATOR = new Parcelable.Creator<VisitorRecordVO>() {
    @Override
    public VisitorRecordVO createFromParcel(Parcel source) {
      // Reads run strictly top to bottom against the write sequence. For example, the fifteenth
      // read, Affair, gets the fifteenth value written, which is what getAffair returned.
      String Id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PartName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ComeEnterprise = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ComeType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ComeTypeName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ArriveDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ArriveTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // CanLeave is read as a string, not a boolean, so whatever text was written comes back
      // unchanged.
      String CanLeave = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String Linkman = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String Phone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String Code = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PeopleNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String EmpId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ArriveDateToWeek = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String Affair = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // VisitorsNum, VisitorsGoodsNum and LeaveGoodsNum are strings here. Switching any one to
      // readInt would need a matching writeInt at the same position in writeToParcel.
      String VisitorsNum = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String VisitorsGoodsNum = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LeaveGoodsNum = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CarNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String Mobile = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String UserName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IDCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IDType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IDTypeName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ArriveDateTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LeaveDateTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CreateDateTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String Remark = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Position 29 of 35. On the write side this value comes from value.isLeaved(), the one
      // getter without a get prefix, yet it still occupies a string slot.
      String isLeaved = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LeaveDateToWeek = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ComeDateTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ComeDateToWeek = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String WithLeaveDateTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String WithLeaveDateToWeek = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RecordConfirmStatusID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Thirty-five arguments in the same order as the reads. The constructor's parameter order is
      // a third sequence that must match the other two.
      return new VisitorRecordVO(Id, PartName, ComeEnterprise, ComeType, ComeTypeName, ArriveDate, ArriveTime, CanLeave, Linkman, Phone, Code, PeopleNumber, EmpId, ArriveDateToWeek, Affair, VisitorsNum, VisitorsGoodsNum, LeaveGoodsNum, CarNumber, Mobile, UserName, IDCode, IDType, IDTypeName, ArriveDateTime, LeaveDateTime, CreateDateTime, Remark, isLeaved, LeaveDateToWeek, ComeDateTime, ComeDateToWeek, WithLeaveDateTime, WithLeaveDateToWeek, RecordConfirmStatusID);
    }

    @Override
    public VisitorRecordVO[] newArray(int size) {
      // Returns an array of the requested length filled with nulls, as the Parcelable.Creator
      // contract expects.
      return new VisitorRecordVO[size];
    }
  };

  /**
   * Writes all thirty-five values without a presence marker of its own, leaving null handling to
   * STRING_ADAPTER, whose reads mirror its writes.
   */
  static void writeToParcel(@NonNull VisitorRecordVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPartName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeEnterprise(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArriveDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArriveTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCanLeave(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLinkman(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPeopleNumber(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArriveDateToWeek(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAffair(), dest, flags);
    // Position 16 of 35; the matching read is the VisitorsNum local in createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVisitorsNum(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVisitorsGoodsNum(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveGoodsNum(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCarNumber(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMobile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIDCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIDType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIDTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArriveDateTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveDateTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateDateTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRemark(), dest, flags);
    // Position 29; read back into the isLeaved local.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isLeaved(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveDateToWeek(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeDateTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeDateToWeek(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWithLeaveDateTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWithLeaveDateToWeek(), dest, flags);
    // Last slot. A new value appended here must also be read after RecordConfirmStatusID in
    // createFromParcel and passed in the same place to the constructor.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecordConfirmStatusID(), dest, flags);
  }
}
