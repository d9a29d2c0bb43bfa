/*
 * Moves an IdScanScanNums through an Android Parcel as three values: date, size and userId.
 * writeToParcel writes them in that order, and createFromParcel reads them in the same order to
 * build the object, so the two must stay aligned.
 */
package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelIdScanScanNums {
  @NonNull
  static final Parcelable.Creator<IdScanScanNums> CREATOR = new Parcelable.Creator<IdScanScanNums>() {
    @Override
    public IdScanScanNums createFromParcel(Parcel in) {
      String date;
      date = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      Integer size;
      // size is a nullable Integer read through readNullable, so a missing count is restored as
      // null, which stays distinct from 0.
      size = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);

      String userId;
      userId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      return new IdScanScanNums(date, size, userId);
    }

    @Override
    public IdScanScanNums[] newArray(int size) {
      return new IdScanScanNums[size];
    }
  };

  private PaperParcelIdScanScanNums() {
  }

  static void writeToParcel(@NonNull IdScanScanNums value, @NonNull Parcel dest, int flags) {

    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDate(), dest, flags);
    Utils.writeNullable(value.getSize(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserId(), dest, flags);
  }
}
