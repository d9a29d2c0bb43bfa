/*
 * Converts UserHeadVo to and from a Parcel. writeToParcel writes three strings, the sort int and
 * two nullable lists, and CREATOR reads them back in that order into the six-argument constructor,
 * so the two methods must stay in step.
 */
package com.lorsatix.template.data.DO.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * {@link UserHeadVo} 的 Parcel 读写辅助类
 */
final class PaperParcelUserHeadVo {

  private PaperParcelUserHeadVo() {}

  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER =
      new ListAdapter<String>(StaticAdapters.STRING_ADAPTER);
  /**
   * Per-item adapter for ImageSize. The list adapter below wraps it, so each thumbnail size is
   * parcelled as an individual Parcelable.
   */
  static final TypeAdapter<ImageSize> IMAGE_SIZE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<ImageSize>(null);
  static final TypeAdapter<List<ImageSize>> IMAGE_SIZE_LIST_ADAPTER = new ListAdapter<ImageSize>(
      IMAGE_SIZE_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<UserHeadVo> CREATOR = new Parcelable.Creator<UserHeadVo>() {
    @Override
    public UserHeadVo createFromParcel(Parcel source) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String photoId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sourceImagePath = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // sort is a primitive int written raw. It cannot be null and has no presence marker, unlike
      // the two lists that follow it.
      int sort = source.readInt();
      List<String> thumbnailImagePath = Utils.readNullable(source, STRING_LIST_ADAPTER);
      List<ImageSize> thumbnailImageSize = Utils.readNullable(source, IMAGE_SIZE_LIST_ADAPTER);
      return new UserHeadVo(id, photoId, sourceImagePath, sort, thumbnailImagePath,
          thumbnailImageSize);
    }

    @Override
    public UserHeadVo[] newArray(int size) {
      return new UserHeadVo[size];
    }
  };

    static void writeToParcel(@NonNull UserHeadVo vo, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(vo.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(vo.getPhotoId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(vo.getSourceImagePath(), dest, flags);
        dest.writeInt(vo.getSort());
        // Each list goes through writeNullable so that a null list survives the round trip. The
        // adapters used here must match the ones used when reading.
        Utils.writeNullable(vo.getThumbnailImagePath(), dest, flags, STRING_LIST_ADAPTER);
        Utils.writeNullable(vo.getThumbnailImageSize(), dest, flags, IMAGE_SIZE_LIST_ADAPTER);
    }
}
