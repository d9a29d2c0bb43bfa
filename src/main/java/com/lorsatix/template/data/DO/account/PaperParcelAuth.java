/*
 * Converts an Auth to and from an Android Parcel: writeToParcel pushes its five values onto the
 * parcel, and CREATOR.createFromParcel pulls them back off in the same sequence and passes them to
 * the Auth constructor. The parcel stores no field names, so the two methods are linked only by
 * their ordering. A field added or moved in one must be mirrored in the other.
 */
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
      String lorsatixToken;
      lorsatixToken = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String phone;
      phone = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      Long diffTime;
      // diffTime is a boxed Long read through readNullable, matching writeNullable on the write
      // side, so an absent value comes back as null rather than as zero.
      diffTime = Utils.readNullable(in, StaticAdapters.LONG_ADAPTER);

      String deviceId;
      deviceId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String d1hrUrl;
      d1hrUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      return new Auth(lorsatixToken, phone, diffTime, deviceId, d1hrUrl);
    }

    @Override
    public Auth[] newArray(int size) {
      return new Auth[size];
    }
  };

  private PaperParcelAuth() {
  }

  static void writeToParcel(@NonNull Auth value, @NonNull Parcel dest, int flags) {

    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLorsatixToken(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
    Utils.writeNullable(value.getDiffTime(), dest, flags, StaticAdapters.LONG_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDeviceId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getD1hrUrl(), dest, flags);
  }
}
