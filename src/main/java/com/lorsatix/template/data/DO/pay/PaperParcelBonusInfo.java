/*
 * Parcels a BonusInfo made of a boxed Double bonusAmount and a String lotteryDate, written and
 * read back in that order.
 */
package com.lorsatix.template.data.DO.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelBonusInfo {
  @NonNull
  static final Parcelable.Creator<BonusInfo> CREATOR = new Parcelable.Creator<BonusInfo>() {
    @Override
    public BonusInfo createFromParcel(Parcel source) {
      // This nullable read matches the writeNullable below, so a null bonusAmount can come back as
      // null instead of 0.0.
      Double bonusAmount = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      String lotteryDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new BonusInfo(bonusAmount, lotteryDate);
    }
    @Override
    public BonusInfo[] newArray(int size) {
      return new BonusInfo[size];
    }};
  private PaperParcelBonusInfo() {
  }
  /**
   * flags is passed through to both adapters unchanged.
   */
  static void writeToParcel(@NonNull BonusInfo bonusInfo, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(bonusInfo.getBonusAmount(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(bonusInfo.getLotteryDate(), dest, flags);
  }
}
