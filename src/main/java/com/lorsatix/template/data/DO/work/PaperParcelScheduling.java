package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.PersonInfo;
import com.lorsatix.template.data.DO.common.UserHeadVo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcels Scheduling, including its nested lists of UserHeadVo, Scheduling, ShiftItem and
 * PersonInfo.
 */
final class PaperParcelScheduling {
  /**
   * Each element adapter must stay above the ListAdapter built from it, since static fields
   * initialize top to bottom.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserHeadVo>(
      null);

  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  static final TypeAdapter<Scheduling> SCHEDULING_PARCELABLE_ADAPTER = new ParcelableAdapter<Scheduling>(
      null);

  /**
   * This list lets one Scheduling carry child Scheduling items, so reading and writing nest into
   * the same record type.
   */
  static final TypeAdapter<List<Scheduling>> SCHEDULING_LIST_ADAPTER = new ListAdapter<Scheduling>(SCHEDULING_PARCELABLE_ADAPTER);

  static final TypeAdapter<ShiftItem> SHIFT_ITEM_PARCELABLE_ADAPTER = new ParcelableAdapter<ShiftItem>(
      null);

  static final TypeAdapter<List<ShiftItem>> SHIFT_ITEM_LIST_ADAPTER = new ListAdapter<ShiftItem>(SHIFT_ITEM_PARCELABLE_ADAPTER);

  static final TypeAdapter<PersonInfo> PERSON_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<PersonInfo>(
      null);

  static final TypeAdapter<List<PersonInfo>> PERSON_INFO_LIST_ADAPTER = new ListAdapter<PersonInfo>(PERSON_INFO_PARCELABLE_ADAPTER);

  @NonNull static final Parcelable.Creator<Scheduling> CREATOR = new Parcelable.Creator<Scheduling>() {
    @Override
    public Scheduling createFromParcel(Parcel source) {
      // Read order mirrors writeToParcel. Lists and boxed Doubles sit between the String fields,
      // so one misplaced read shifts every later position instead of failing at that field.
      String empId = StaticAdapters.x.a(source);
      String mobile = StaticAdapters.x.a(source);
      String empNo = StaticAdapters.x.a(source);
      // workTime and addWorkTime are Doubles here, while Shift and ShiftItem hold workTime as a
      // String.
      Double workTime = Utils.a(source, StaticAdapters.c);
      List<UserHeadVo> headPic = Utils.a(source, USER_HEAD_VO_LIST_ADAPTER);
      String empName = StaticAdapters.x.a(source);
      String beginTime = StaticAdapters.x.a(source);
      String endTime = StaticAdapters.x.a(source);
      String wtDesc = StaticAdapters.x.a(source);
      Double addWorkTime = Utils.a(source, StaticAdapters.c);
      String wtId = StaticAdapters.x.a(source);
      String day = StaticAdapters.x.a(source);
      String wtTypeNo = StaticAdapters.x.a(source);
      String itemName = StaticAdapters.x.a(source);
      String wtName = StaticAdapters.x.a(source);
      String sex = StaticAdapters.x.a(source);
      List<Scheduling> schedulingList = Utils.a(source, SCHEDULING_LIST_ADAPTER);
      List<ShiftItem> workTypeList = Utils.a(source, SHIFT_ITEM_LIST_ADAPTER);
      // empList is last in both directions; a new field appended here must also be appended at the
      // end of writeToParcel.
      List<PersonInfo> empList = Utils.a(source, PERSON_INFO_LIST_ADAPTER);
      return new Scheduling(empId, mobile, empNo, workTime, headPic, empName, beginTime, endTime, wtDesc,
          addWorkTime, wtId, day, wtTypeNo, itemName, wtName, sex, schedulingList, workTypeList, empList);
    }

    @Override
    public Scheduling[] newArray(int size) {
      return new Scheduling[size];
    }
  };

  private PaperParcelScheduling() {
  }

  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull Scheduling value, @NonNull Parcel dest, int flags) {
    // Mirrors createFromParcel. Each list is written with the same list adapter that reads it
    // back.
    StaticAdapters.x.a(value.getEmpId(), dest, flags);
    StaticAdapters.x.a(value.getMobile(), dest, flags);
    StaticAdapters.x.a(value.getEmpNo(), dest, flags);
    Utils.a(value.getWorkTime(), dest, flags, StaticAdapters.c);
    Utils.a(value.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.x.a(value.getEmpName(), dest, flags);
    StaticAdapters.x.a(value.getBeginTime(), dest, flags);
    StaticAdapters.x.a(value.getEndTime(), dest, flags);
    StaticAdapters.x.a(value.getWtDesc(), dest, flags);
    Utils.a(value.getAddWorkTime(), dest, flags, StaticAdapters.c);
    StaticAdapters.x.a(value.getWtId(), dest, flags);
    StaticAdapters.x.a(value.getDay(), dest, flags);
    StaticAdapters.x.a(value.getWtTypeNo(), dest, flags);
    StaticAdapters.x.a(value.getItemName(), dest, flags);
    StaticAdapters.x.a(value.getWtName(), dest, flags);
    StaticAdapters.x.a(value.getSex(), dest, flags);
    Utils.a(value.getSchedulingList(), dest, flags, SCHEDULING_LIST_ADAPTER);
    Utils.a(value.getWorkTypeList(), dest, flags, SHIFT_ITEM_LIST_ADAPTER);
    Utils.a(value.getEmpList(), dest, flags, PERSON_INFO_LIST_ADAPTER);
  }
}
