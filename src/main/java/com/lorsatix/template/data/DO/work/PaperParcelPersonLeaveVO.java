package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Static holder for parceling PersonLeaveVO. It has no state, and the private constructor keeps it
 * from being instantiated.
 */
final class PaperParcelPersonLeaveVO {
  @NonNull static final Parcelable.Creator<PersonLeaveVO> CREATOR = new Parcelable.Creator<PersonLeaveVO>() {
    @Override
    public PersonLeaveVO createFromParcel(Parcel source) {
      // Values are read back in exactly the order writeToParcel writes them, because a Parcel
      // stores values by position with no names. Moving one read or one write shifts every field
      // after it.
      String flag = StaticAdapters.x.a(source);
      String sumLeaveDays = StaticAdapters.x.a(source);
      String leaveRemark = StaticAdapters.x.a(source);
      String oaid = StaticAdapters.x.a(source);
      String leaveBeginTime = StaticAdapters.x.a(source);
      String applyUser = StaticAdapters.x.a(source);
      String versionId = StaticAdapters.x.a(source);
      String createTime = StaticAdapters.x.a(source);
      String createDate = StaticAdapters.x.a(source);
      String normalTime = StaticAdapters.x.a(source);
      // leaveDays is a boxed Double that uses the same Utils.a call and StaticAdapters.c on both
      // sides. sumLeaveDays is a separate String field, and the two must not be confused.
      Double leaveDays = Utils.a(source, StaticAdapters.c);
      String leaveTypeName = StaticAdapters.x.a(source);
      String id = StaticAdapters.x.a(source);
      String leaveTypeId = StaticAdapters.x.a(source);
      String beginTime = StaticAdapters.x.a(source);
      String endTime = StaticAdapters.x.a(source);
      String state = StaticAdapters.x.a(source);
      String createUser = StaticAdapters.x.a(source);
      String leaveEndTime = StaticAdapters.x.a(source);
      // Argument order must match the PersonLeaveVO constructor. Most arguments are Strings, so a
      // mismatch still compiles and silently moves values between fields.
      return new PersonLeaveVO(flag, sumLeaveDays, leaveRemark, oaid, leaveBeginTime, applyUser, versionId,
          createTime, createDate, normalTime, leaveDays, leaveTypeName, id, leaveTypeId, beginTime, endTime,
          state, createUser, leaveEndTime);
    }

    @Override
    public PersonLeaveVO[] newArray(int size) {
      // Required by Parcelable.Creator; the new array starts filled with nulls.
      return new PersonLeaveVO[size];
    }
  };

  private PaperParcelPersonLeaveVO() {
  }

  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull PersonLeaveVO value, @NonNull Parcel dest, int flags) {
    // Must stay in step with createFromParcel, one write per read, in the same order.
    StaticAdapters.x.a(value.getFlag(), dest, flags);
    StaticAdapters.x.a(value.getSumLeaveDays(), dest, flags);
    StaticAdapters.x.a(value.getLeaveRemark(), dest, flags);
    StaticAdapters.x.a(value.getOAID(), dest, flags);
    StaticAdapters.x.a(value.getLeaveBeginTime(), dest, flags);
    StaticAdapters.x.a(value.getApplyUser(), dest, flags);
    StaticAdapters.x.a(value.getVersionId(), dest, flags);
    StaticAdapters.x.a(value.getCreateTime(), dest, flags);
    StaticAdapters.x.a(value.getCreateDate(), dest, flags);
    StaticAdapters.x.a(value.getNormalTime(), dest, flags);
    Utils.a(value.getLeaveDays(), dest, flags, StaticAdapters.c);
    StaticAdapters.x.a(value.getLeaveTypeName(), dest, flags);
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getLeaveTypeId(), dest, flags);
    StaticAdapters.x.a(value.getBeginTime(), dest, flags);
    StaticAdapters.x.a(value.getEndTime(), dest, flags);
    StaticAdapters.x.a(value.getState(), dest, flags);
    StaticAdapters.x.a(value.getCreateUser(), dest, flags);
    StaticAdapters.x.a(value.getLeaveEndTime(), dest, flags);
  }
}
