/*
 * Converts a CustomModuleVO to and from an Android Parcel: writeToParcel emits moduleNo then
 * moduleName as strings, and CREATOR reads them back in that same order and passes them
 * positionally to the constructor.
 */
package com.lorsatix.template.data.DO.work.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCustomModuleVO {
  private PaperParcelCustomModuleVO() {}

  @NonNull
  static final Parcelable.Creator<CustomModuleVO> CREATOR = new Parcelable.Creator<CustomModuleVO>() {
    // Both fields are Strings, so swapping these reads would still compile but would put each
    // value in the other field.
    @Override public CustomModuleVO createFromParcel(Parcel source) {
      String moduleNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String moduleName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new CustomModuleVO(
        moduleNo,
        moduleName
      );
    }

    @Override public CustomModuleVO[] newArray(int size) {
      return new CustomModuleVO[size];
    }
  };

  static void writeToParcel(@NonNull CustomModuleVO value, @NonNull Parcel dest,
      int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getModuleNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getModuleName(), dest, flags);
  }
}
