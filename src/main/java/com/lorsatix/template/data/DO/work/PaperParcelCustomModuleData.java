/*
 * Parcels a CustomModuleData as a name, a nullable Integer sort, a value, then two booleans. The
 * booleans are written as ints, 1 for true and 0 for false, and CREATOR reads each back as true
 * only when the int equals 1. For example, a single-line module that is not left writes 1 then 0
 * and reads back true, false.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCustomModuleData {
  @NonNull
  static final Parcelable.Creator<CustomModuleData> CREATOR = new Parcelable.Creator<CustomModuleData>() {
    @Override
    public CustomModuleData createFromParcel(Parcel source) {
      String p0;
      p0 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      Integer p1;
      // The sort is an Integer rather than an int, so it goes through readNullable to keep a null
      // sort null.
      p1 = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);

      String p2;
      p2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      boolean p3;
      p3 = source.readInt() == 1;

      boolean p4;
      p4 = source.readInt() == 1;

      return new CustomModuleData(
          p0,
          p1,
          p2,
          p3,
          p4
      );
    }

    @Override
    public CustomModuleData[] newArray(int size) {
      return new CustomModuleData[size];
    }
  };

  private PaperParcelCustomModuleData() {
  }

  static void writeToParcel(@NonNull CustomModuleData value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    Utils.writeNullable(value.getSort(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getValue(), dest, flags);
    dest.writeInt(value.isSingleLine() ? 1  :0);
    dest.writeInt(value.isLeft() ? 1  :0);
  }
}
