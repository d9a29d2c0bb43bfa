package com.lorsatix.template.data.DO.pay.req;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel codec for PayAliUserAuthReq. The fields carry no tags, so writeToParcel and
 * createFromParcel must touch the same eleven fields in the same order.
 */
final class PaperParcelPayAliUserAuthReq {
  @NonNull
  static final Parcelable.Creator<PayAliUserAuthReq> CREATOR = new Parcelable.Creator<PayAliUserAuthReq>() {
    @Override
    public PayAliUserAuthReq createFromParcel(Parcel source) {
      String phone = StaticAdapters.x.a(source);
      String empId = StaticAdapters.x.a(source);
      String empNo = StaticAdapters.x.a(source);
      String empName = StaticAdapters.x.a(source);
      String clientId = StaticAdapters.x.a(source);
      String userId = StaticAdapters.x.a(source);
      String alipayOpenId = StaticAdapters.x.a(source);
      String appId = StaticAdapters.x.a(source);
      String targetId = StaticAdapters.x.a(source);
      String authCode = StaticAdapters.x.a(source);
      String scope = StaticAdapters.x.a(source);
      // The arguments follow the read order above, which is also the write order. All eleven
      // values are read the same way, so a swapped pair still compiles and runs, and the two
      // values silently change fields.
      return new PayAliUserAuthReq(phone, empId, empNo, empName, clientId, userId, alipayOpenId, appId, targetId, authCode, scope);
    }

    @Override
    public PayAliUserAuthReq[] newArray(int size) {
      return new PayAliUserAuthReq[size];
    }
  };

  private PaperParcelPayAliUserAuthReq() {
  }

  static void writeToParcel(@NonNull PayAliUserAuthReq target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getPhone(), dest, flags);
    StaticAdapters.x.a(target.getEmpId(), dest, flags);
    StaticAdapters.x.a(target.getEmpNo(), dest, flags);
    StaticAdapters.x.a(target.getEmpName(), dest, flags);
    StaticAdapters.x.a(target.getClientId(), dest, flags);
    StaticAdapters.x.a(target.getUserId(), dest, flags);
    StaticAdapters.x.a(target.getAlipayOpenId(), dest, flags);
    StaticAdapters.x.a(target.getAppId(), dest, flags);
    StaticAdapters.x.a(target.getTargetId(), dest, flags);
    StaticAdapters.x.a(target.getAuthCode(), dest, flags);
    StaticAdapters.x.a(target.getScope(), dest, flags);
  }
}
