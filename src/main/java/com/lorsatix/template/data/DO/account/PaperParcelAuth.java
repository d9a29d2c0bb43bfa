package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel layout for Auth: lorsatixToken, phone, diffTime, deviceId, d1hrUrl, in exactly this order.
 */
final class PaperParcelAuth {
  @NonNull
  static final Parcelable.Creator<Auth> CREATOR = new Parcelable.Creator<Auth>() {
    @Override
    public Auth createFromParcel(Parcel in) {
      // Reads must follow the same sequence as writeToParcel. A Parcel carries no field names, so
      // any reordering shifts every later value.
      String lorsatixToken;
      lorsatixToken = StaticAdapters.x.a(in);

      String phone;
      phone = StaticAdapters.x.a(in);

      Long diffTime;
      diffTime = Utils.a(in, StaticAdapters.e);

      String deviceId;
      deviceId = StaticAdapters.x.a(in);

      String d1hrUrl;
      d1hrUrl = StaticAdapters.x.a(in);

      return new Auth(lorsatixToken, phone, diffTime, deviceId, d1hrUrl);
    }

    @Override
    public Auth[] newArray(int size) {
      return new Auth[size];
    }
  };

  private PaperParcelAuth() {
  }

  /**
   * Each write pairs with the read at the same position in CREATOR.
   */
  static void writeToParcel(@NonNull Auth value, @NonNull Parcel dest, int flags) {

    StaticAdapters.x.a(value.getLorsatixToken(), dest, flags);
    StaticAdapters.x.a(value.getPhone(), dest, flags);
    Utils.a(value.getDiffTime(), dest, flags, StaticAdapters.e);
    StaticAdapters.x.a(value.getDeviceId(), dest, flags);
    StaticAdapters.x.a(value.getD1hrUrl(), dest, flags);
  }
}
