/*
 * Parcels a BindOauthInfo as ten strings, from phone through scope. writeToParcel emits them in a
 * fixed order, and CREATOR.createFromParcel reads them back in that order. The reader then passes
 * all ten by position to the BindOauthInfo constructor.
 */
package com.lorsatix.template.data.DO.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelBindOauthInfo {
  @NonNull
  static final Parcelable.Creator<BindOauthInfo> CREATOR = new Parcelable.Creator<BindOauthInfo>() {
    @Override
    public BindOauthInfo createFromParcel(Parcel source) {
      // Each read takes the next string in the Parcel, so this list is the wire format. Every
      // value is a String, so a misordered read does not fail; it quietly puts, for example, the
      // empId value into phone.
      String phone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String clientId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String userId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String alipayOpenId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String appId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String targetId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String authCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String scope = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The ten arguments follow the constructor's parameter order, which is also the read order
      // above.
      return new BindOauthInfo(phone, empId, empNo, clientId, userId, alipayOpenId, appId, targetId, authCode, scope);
    }
    @Override
    public BindOauthInfo[] newArray(int size) {
      return new BindOauthInfo[size];
    }};
  private PaperParcelBindOauthInfo() {
  }
  /**
   * Writes in the order CREATOR reads. A new field has to go in at the same position here, in the
   * reads and in the constructor call.
   */
  static void writeToParcel(@NonNull BindOauthInfo bindOauthInfo, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getPhone(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getEmpNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getClientId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getUserId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getAlipayOpenId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getAppId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getTargetId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getAuthCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bindOauthInfo.getScope(), dest, flags);
  }
}
