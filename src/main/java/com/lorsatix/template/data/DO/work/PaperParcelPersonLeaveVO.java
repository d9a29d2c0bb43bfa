/*
 * Converts a PersonLeaveVO to and from an Android Parcel. writeToParcel appends its 19 values in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order before passing
 * them to the PersonLeaveVO constructor. A parcel stores no field names, so position alone ties
 * each read to its write. Eighteen values are Strings handled by the PaperParcel string adapter,
 * and leaveDays, a boxed Double, goes through the nullable helpers so that null survives the round
 * trip. The class keeps no state and only holds static members.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPersonLeaveVO {
  /**
   * Rebuilds a PersonLeaveVO from a parcel whose read position sits at the first value that
   * writeToParcel wrote. Each read moves the position forward, so the reads below must follow the
   * write order.
   */
  @NonNull static final Parcelable.Creator<PersonLeaveVO> CREATOR = new Parcelable.Creator<PersonLeaveVO>() {
    @Override
    public PersonLeaveVO createFromParcel(Parcel source) {
      // A null String written by writeToParcel reads back as null here, because the string adapter
      // handles null on both sides.
      String flag = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sumLeaveDays = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String leaveRemark = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String oaid = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String leaveBeginTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String applyUser = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String versionId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String createTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String createDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String normalTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // leaveDays is a boxed Double that uses the same Utils.a call and StaticAdapters.DOUBLE_ADAPTER on both
      // sides. sumLeaveDays is a separate String field, and the two must not be confused.
      Double leaveDays = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      String leaveTypeName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String leaveTypeId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String beginTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String createUser = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String leaveEndTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The constructor arguments follow the read order. A new field must be added at the same
      // position here, in the reads above and in writeToParcel, or every later value is taken from
      // the wrong slot.
      return new PersonLeaveVO(flag, sumLeaveDays, leaveRemark, oaid, leaveBeginTime, applyUser, versionId,
          createTime, createDate, normalTime, leaveDays, leaveTypeName, id, leaveTypeId, beginTime, endTime,
          state, createUser, leaveEndTime);
    }

    @Override
    public PersonLeaveVO[] newArray(int size) {
      // Returns an array of the requested size filled with nulls; a size of 0 gives an empty
      // array.
      return new PersonLeaveVO[size];
    }
  };

  /**
   * Private, so the class is never instantiated and serves only as a holder for CREATOR and
   * writeToParcel.
   */
  private PaperParcelPersonLeaveVO() {
  }

  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull PersonLeaveVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFlag(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSumLeaveDays(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveRemark(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOAID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getApplyUser(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVersionId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNormalTime(), dest, flags);
    // This is the eleventh value, between normalTime and leaveTypeName, and it matches its read
    // position. writeNullable records whether the Double is null, so a null reads back as null
    // rather than 0.0.
    Utils.writeNullable(value.getLeaveDays(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveTypeId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateUser(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveEndTime(), dest, flags);
  }
}
