/*
 * Converts ImageSize objects to and from a Parcel. writeToParcel stores width and then height, and
 * CREATOR reads them back in that same order, so the two sides must always change together.
 */
package com.lorsatix.template.data.DO.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * {@link ImageSize} 的 Parcel 读写辅助类
 */
final class PaperParcelImageSize {

  private PaperParcelImageSize() {}

  @NonNull
  static final Parcelable.Creator<ImageSize> CREATOR = new Parcelable.Creator<ImageSize>() {
    @Override
    public ImageSize createFromParcel(Parcel source) {
      // Width and height are boxed Integers passed through readNullable, matching writeNullable on
      // the write side, so a null dimension comes back as null rather than being turned into a
      // number.
      Integer width = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer height = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      return new ImageSize(width, height);
    }

    @Override
    public ImageSize[] newArray(int size) {
      return new ImageSize[size];
    }
  };

    static void writeToParcel(@NonNull ImageSize imageSize, @NonNull Parcel dest, int flags) {
        Utils.writeNullable(imageSize.getWidth(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(imageSize.getHeight(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    }
}
