/*
 * Parcels a MessageCount, whose single value is the boxed sumCount: writeToParcel writes it and
 * CREATOR reads it back into the one-argument constructor.
 */
package com.lorsatix.template.data.DO.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMessageCount {
  @NonNull
  static final Parcelable.Creator<MessageCount> CREATOR = new Parcelable.Creator<MessageCount>() {
    @Override
    public MessageCount createFromParcel(Parcel source) {
      // readNullable pairs with the writeNullable below, so a null sumCount can come back as null
      // rather than 0.
      Integer sumCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      return new MessageCount(sumCount);
    }
    @Override
    public MessageCount[] newArray(int size) {
      return new MessageCount[size];
    }};
  private PaperParcelMessageCount() {
  }
  static void writeToParcel(@NonNull MessageCount messageCount, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(messageCount.getSumCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
