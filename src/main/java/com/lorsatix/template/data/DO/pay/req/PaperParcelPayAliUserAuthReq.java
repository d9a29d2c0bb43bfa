/*
 * Converts a PayAliUserAuthReq to and from an Android Parcel as eleven strings in one fixed
 * sequence. writeToParcel pushes each getter's value onto the parcel. CREATOR.createFromParcel
 * pops the values back in the same order and passes them to the eleven-argument constructor. The
 * parcel stores no field names, so the two sequences must stay aligned: adding, removing or
 * reordering a field on only one side shifts every later value into the wrong slot.
 */
package com.lorsatix.template.data.DO.pay.req;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Holds only static members, which the model class reaches for its Parcelable contract.
 */
final class PaperParcelPayAliUserAuthReq {
  @NonNull
  static final Parcelable.Creator<PayAliUserAuthReq> CREATOR = new Parcelable.Creator<PayAliUserAuthReq>() {
    @Override
    public PayAliUserAuthReq createFromParcel(Parcel source) {
      // Reads follow write order strictly. For example, the fourth string read is taken as empName
      // because writeToParcel emits getEmpName() fourth.
      String phone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String clientId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String userId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String alipayOpenId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String appId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String targetId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String authCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String scope = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new PayAliUserAuthReq(phone, empId, empNo, empName, clientId, userId, alipayOpenId, appId, targetId, authCode, scope);
    }

    // Parcelable.Creator requires this so a typed array can be allocated. For example, newArray(3)
    // returns an array with three null slots for the caller to fill.
    @Override
    public PayAliUserAuthReq[] newArray(int size) {
      return new PayAliUserAuthReq[size];
    }
  };

  /**
   * The constructor is private and empty so the holder is never instantiated.
   */
  private PaperParcelPayAliUserAuthReq() {
  }

  /**
   * Every value goes through the same string adapter, and the caller's flags are passed on
   * unchanged to each call. A new field has to be written here at the same position where
   * createFromParcel reads it and where the constructor takes it.
   */
  static void writeToParcel(@NonNull PayAliUserAuthReq target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPhone(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getClientId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUserId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAlipayOpenId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAppId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTargetId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAuthCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getScope(), dest, flags);
  }
}
