/*
 * Parcels a PayLotteryRound's seven values: boxed Integers id and status at either end, with five
 * strings between them. writeToParcel emits them in that order, and CREATOR.createFromParcel reads
 * them back the same way before calling the seven-argument constructor.
 */
package com.lorsatix.template.data.DO.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPayLotteryRound {
  @NonNull
  static final Parcelable.Creator<PayLotteryRound> CREATOR = new Parcelable.Creator<PayLotteryRound>() {
    @Override
    public PayLotteryRound createFromParcel(Parcel source) {
      // id and status use readNullable so null values can survive, while the strings use
      // STRING_ADAPTER directly. The read sequence is id, lotteryName, lotteryRound, lotteryDate,
      // createDate, updateDate, status, mirroring the writes below.
      Integer id = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String lotteryName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lotteryRound = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lotteryDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String createDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String updateDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Integer status = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      return new PayLotteryRound(id, lotteryName, lotteryRound, lotteryDate, createDate, updateDate, status);
    }
    @Override
    public PayLotteryRound[] newArray(int size) {
      return new PayLotteryRound[size];
    }};
  private PaperParcelPayLotteryRound() {
  }
  /**
   * This write order is the contract with createFromParcel. Adding a field means putting it at the
   * same position here, in the reads and in the constructor call.
   */
  static void writeToParcel(@NonNull PayLotteryRound payLotteryRound, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(payLotteryRound.getId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(payLotteryRound.getLotteryName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(payLotteryRound.getLotteryRound(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(payLotteryRound.getLotteryDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(payLotteryRound.getCreateDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(payLotteryRound.getUpdateDate(), dest, flags);
    Utils.writeNullable(payLotteryRound.getStatus(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
