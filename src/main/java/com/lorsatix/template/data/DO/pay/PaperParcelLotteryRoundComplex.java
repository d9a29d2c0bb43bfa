/*
 * Parcels a LotteryRoundComplex holding one PayLotteryRound and a list of LotteryRecord. The round
 * goes through a ParcelableAdapter. The list goes through a ListAdapter built on a LotteryRecord
 * ParcelableAdapter and is wrapped as nullable, so the whole list may be null. Reading and writing
 * follow the same two-step order: round first, then list.
 */
package com.lorsatix.template.data.DO.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelLotteryRoundComplex {
  static final TypeAdapter<PayLotteryRound> PAY_LOTTERY_ROUND_PARCELABLE_ADAPTER = new ParcelableAdapter<PayLotteryRound>(null);
  static final TypeAdapter<LotteryRecord> LOTTERY_RECORD_PARCELABLE_ADAPTER = new ParcelableAdapter<LotteryRecord>(null);
  /**
   * Must stay below LOTTERY_RECORD_PARCELABLE_ADAPTER. Static fields initialise in textual order,
   * so moving this line above it would give the ListAdapter a null element adapter.
   */
  static final TypeAdapter<List<LotteryRecord>> LOTTERY_RECORD_LIST_ADAPTER = new ListAdapter<LotteryRecord>(LOTTERY_RECORD_PARCELABLE_ADAPTER);
  @NonNull
  static final Parcelable.Creator<LotteryRoundComplex> CREATOR = new Parcelable.Creator<LotteryRoundComplex>() {
    @Override
    public LotteryRoundComplex createFromParcel(Parcel source) {
      // The round is read first because writeToParcel writes it first.
      PayLotteryRound payLotteryRound = PAY_LOTTERY_ROUND_PARCELABLE_ADAPTER.readFromParcel(source);
      List<LotteryRecord> lotteryRecordDtoList = Utils.readNullable(source, LOTTERY_RECORD_LIST_ADAPTER);
      return new LotteryRoundComplex(payLotteryRound, lotteryRecordDtoList);
    }
    @Override
    public LotteryRoundComplex[] newArray(int size) {
      return new LotteryRoundComplex[size];
    }};
  private PaperParcelLotteryRoundComplex() {
  }
  static void writeToParcel(@NonNull LotteryRoundComplex lotteryRoundComplex, @NonNull Parcel dest, int flags) {
    PAY_LOTTERY_ROUND_PARCELABLE_ADAPTER.writeToParcel(lotteryRoundComplex.getPayLotteryRound(), dest, flags);
    Utils.writeNullable(lotteryRoundComplex.getLotteryRecordDtoList(), dest, flags, LOTTERY_RECORD_LIST_ADAPTER);
  }
}
