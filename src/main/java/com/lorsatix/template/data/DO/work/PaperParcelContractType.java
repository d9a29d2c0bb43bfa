/*
 * Parcels a ContractType as two strings, model name then model number, and CREATOR reads them back
 * in that order into the constructor. Swapping either side would exchange name and number without
 * raising any error.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelContractType {
  @NonNull
  static final Parcelable.Creator<ContractType> CREATOR = new Parcelable.Creator<ContractType>() {
    @Override
    public ContractType createFromParcel(Parcel source) {
      String p0;
      p0 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p1;
      p1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // p0 is the model name and p1 the model number.
      return new ContractType(
          p0,
          p1
      );
    }

    @Override
    public ContractType[] newArray(int size) {
      return new ContractType[size];
    }
  };

  private PaperParcelContractType() {
  }

  static void writeToParcel(@NonNull ContractType value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getModelName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getModelNo(), dest, flags);
  }
}
