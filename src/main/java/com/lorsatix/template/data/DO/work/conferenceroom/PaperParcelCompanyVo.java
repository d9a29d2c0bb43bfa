/*
 * Moves CompanyVo through an Android Parcel as two strings, company number then short name.
 * CREATOR reads them in the order writeToParcel writes them and passes them to the two-argument
 * constructor.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCompanyVo {

  private PaperParcelCompanyVo() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<CompanyVo> CREATOR = new Parcelable.Creator<CompanyVo>() {
    @Override
    public CompanyVo createFromParcel(Parcel source) {
      String companyNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String companySName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Arguments are positional, so swapping the two String parameters in the constructor would
      // compile but silently exchange the values.
      return new CompanyVo(companyNo, companySName);
    }

    @Override
    public CompanyVo[] newArray(int size) {
      return new CompanyVo[size];
    }
  };

  static void writeToParcel(@NonNull CompanyVo target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCompanyNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCompanySName(), dest, flags);
  }
}
