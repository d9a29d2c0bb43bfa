/*
 * Converts a Scheduling, including its nested lists, to and from an Android Parcel. writeToParcel
 * writes 19 values in a fixed order, and CREATOR.createFromParcel reads them back in that order
 * before calling the Scheduling constructor. Thirteen values are Strings handled by the string
 * adapter. workTime and addWorkTime are nullable Doubles. The four list fields use list adapters
 * that the static fields build from per-element Parcelable adapters. schedulingList holds
 * Scheduling values themselves, so one parcel can carry Scheduling nested inside Scheduling as
 * deep as the data goes.
 */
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

final class PaperParcelScheduling {
  /**
   * Element adapter for UserHeadVo, built with a null argument. It is declared before
   * USER_HEAD_VO_LIST_ADAPTER because static fields are initialized in text order and the list
   * adapter takes it as its element adapter.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserHeadVo>(
      null);

  /**
   * List adapter for headPic. readNullable and writeNullable wrap it, so a null list comes back as
   * null and stays distinct from an empty list.
   */
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  /**
   * Element adapter for the nested Scheduling entries of schedulingList.
   */
  static final TypeAdapter<Scheduling> SCHEDULING_PARCELABLE_ADAPTER = new ParcelableAdapter<Scheduling>(
      null);

  static final TypeAdapter<List<Scheduling>> SCHEDULING_LIST_ADAPTER = new ListAdapter<Scheduling>(SCHEDULING_PARCELABLE_ADAPTER);

  /**
   * Element and list adapters for workTypeList, whose items are ShiftItem values.
   */
  static final TypeAdapter<ShiftItem> SHIFT_ITEM_PARCELABLE_ADAPTER = new ParcelableAdapter<ShiftItem>(
      null);

  static final TypeAdapter<List<ShiftItem>> SHIFT_ITEM_LIST_ADAPTER = new ListAdapter<ShiftItem>(SHIFT_ITEM_PARCELABLE_ADAPTER);

  /**
   * PersonInfo adapters, used here only for empList.
   */
  static final TypeAdapter<PersonInfo> PERSON_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<PersonInfo>(
      null);

  static final TypeAdapter<List<PersonInfo>> PERSON_INFO_LIST_ADAPTER = new ListAdapter<PersonInfo>(PERSON_INFO_PARCELABLE_ADAPTER);

  /**
   * Reads values in the same order that writeToParcel writes them. Any change to one side must be
   * made to the other at the same position.
   */
  @NonNull static final Parcelable.Creator<Scheduling> CREATOR = new Parcelable.Creator<Scheduling>() {
    @Override
    public Scheduling createFromParcel(Parcel source) {
      String empId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String mobile = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // workTime is a boxed Double in fourth position, read through readNullable so that a written
      // null comes back as null.
      Double workTime = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // headPic comes fifth, directly after workTime.
      List<UserHeadVo> headPic = Utils.readNullable(source, USER_HEAD_VO_LIST_ADAPTER);
      String empName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String beginTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String wtDesc = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Double addWorkTime = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      String wtId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String day = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String wtTypeNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String itemName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String wtName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sex = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The three lists come last, in write order: schedulingList, workTypeList, empList. A list
      // that was written as null reads back as null.
      List<Scheduling> schedulingList = Utils.readNullable(source, SCHEDULING_LIST_ADAPTER);
      List<ShiftItem> workTypeList = Utils.readNullable(source, SHIFT_ITEM_LIST_ADAPTER);
      List<PersonInfo> empList = Utils.readNullable(source, PERSON_INFO_LIST_ADAPTER);
      return new Scheduling(empId, mobile, empNo, workTime, headPic, empName, beginTime, endTime, wtDesc,
          addWorkTime, wtId, day, wtTypeNo, itemName, wtName, sex, schedulingList, workTypeList, empList);
    }

    @Override
    public Scheduling[] newArray(int size) {
      // Returns a null-filled array of the given size.
      return new Scheduling[size];
    }
  };

  /**
   * Private, so the class is never instantiated and serves only as a holder for adapters, CREATOR
   * and writeToParcel.
   */
  private PaperParcelScheduling() {
  }

  /**
   * The write order fixes the layout that CREATOR reads, with 19 slots from empId to empList.
   */
  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull Scheduling value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMobile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpNo(), dest, flags);
    Utils.writeNullable(value.getWorkTime(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(value.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtDesc(), dest, flags);
    // addWorkTime is the tenth slot and the second Double. It sits between wtDesc and wtId on both
    // sides.
    Utils.writeNullable(value.getAddWorkTime(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDay(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtTypeNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getItemName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWtName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    Utils.writeNullable(value.getSchedulingList(), dest, flags, SCHEDULING_LIST_ADAPTER);
    Utils.writeNullable(value.getWorkTypeList(), dest, flags, SHIFT_ITEM_LIST_ADAPTER);
    Utils.writeNullable(value.getEmpList(), dest, flags, PERSON_INFO_LIST_ADAPTER);
  }
}
