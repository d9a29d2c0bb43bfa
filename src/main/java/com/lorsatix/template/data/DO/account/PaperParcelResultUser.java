/*
 * Round-trips a ResultUser through an Android Parcel as two Strings, resultUser then timestamp.
 * createFromParcel must read them in the order writeToParcel wrote them, or the two values swap
 * silently.
 */
package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelResultUser {
  @NonNull
  static final Parcelable.Creator<ResultUser> CREATOR = new Parcelable.Creator<ResultUser>() {
    @Override
    public ResultUser createFromParcel(Parcel in) {
      String resultUser;
      // Read first because writeToParcel writes resultUser before timestamp.
      resultUser = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String timestamp;
      timestamp = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      return new ResultUser(resultUser, timestamp);
    }

    @Override
    public ResultUser[] newArray(int size) {
      return new ResultUser[size];
    }
  };

  private PaperParcelResultUser() {
  }

  static void writeToParcel(@NonNull ResultUser value, @NonNull Parcel dest, int flags) {

    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResultUser(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTimestamp(), dest, flags);
  }
}
