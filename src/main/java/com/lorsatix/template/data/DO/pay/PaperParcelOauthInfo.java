/*
 * Parcels an OauthInfo, whose only value is the authInfo string: writeToParcel writes it with
 * STRING_ADAPTER and CREATOR reads it back into the one-argument constructor.
 */
package com.lorsatix.template.data.DO.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelOauthInfo {
  @NonNull
  static final Parcelable.Creator<OauthInfo> CREATOR = new Parcelable.Creator<OauthInfo>() {
    @Override
    public OauthInfo createFromParcel(Parcel source) {
      String authInfo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new OauthInfo(authInfo);
    }
    @Override
    public OauthInfo[] newArray(int size) {
      return new OauthInfo[size];
    }};
  /**
   * Private constructor; the class is used only through its static members.
   */
  private PaperParcelOauthInfo() {
  }
  static void writeToParcel(@NonNull OauthInfo oauthInfo, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(oauthInfo.getAuthInfo(), dest, flags);
  }
}
