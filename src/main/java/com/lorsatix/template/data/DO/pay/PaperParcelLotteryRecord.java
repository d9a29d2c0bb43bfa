/*
 * Parcels a LotteryRecord's twelve values: three boxed Integers (id, lotteryRoundId,
 * lotteryStatus), a boxed Boolean prize and eight strings. writeToParcel and
 * CREATOR.createFromParcel walk the same sequence. The reader passes the values by position to the
 * twelve-argument LotteryRecord constructor, so field changes must be made in all three places at
 * once.
 */
package com.lorsatix.template.data.DO.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelLotteryRecord {
  @NonNull
  static final Parcelable.Creator<LotteryRecord> CREATOR = new Parcelable.Creator<LotteryRecord>() {
    @Override
    public LotteryRecord createFromParcel(Parcel source) {
      // Boxed values use readNullable with a type adapter, and each slot's adapter must be the one
      // writeToParcel used for the same slot.
      Integer id = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer lotteryRoundId = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String buyerUserId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String buyerLogonId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String prizeNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lotteryName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lotteryRound = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lotteryDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Integer lotteryStatus = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // prizeAmount travels as a String rather than a number, so it goes through STRING_ADAPTER
      // with no nullable wrapper.
      String prizeAmount = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // prize is a boxed Boolean, read with BOOLEAN_ADAPTER inside readNullable so it can be null.
      Boolean prize = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      return new LotteryRecord(id, lotteryRoundId, buyerUserId, buyerLogonId, prizeNo, lotteryName, lotteryRound, lotteryDate, empName, lotteryStatus, prizeAmount, prize);
    }
    @Override
    public LotteryRecord[] newArray(int size) {
      return new LotteryRecord[size];
    }};
  private PaperParcelLotteryRecord() {
  }
  /**
   * Emits the twelve values in the order CREATOR reads them, forwarding flags to each adapter
   * unchanged.
   */
  static void writeToParcel(@NonNull LotteryRecord lotteryRecord, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(lotteryRecord.getId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(lotteryRecord.getLotteryRoundId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(lotteryRecord.getBuyerUserId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(lotteryRecord.getBuyerLogonId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(lotteryRecord.getPrizeNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(lotteryRecord.getLotteryName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(lotteryRecord.getLotteryRound(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(lotteryRecord.getLotteryDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(lotteryRecord.getEmpName(), dest, flags);
    Utils.writeNullable(lotteryRecord.getLotteryStatus(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(lotteryRecord.getPrizeAmount(), dest, flags);
    Utils.writeNullable(lotteryRecord.getPrize(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
  }
}
