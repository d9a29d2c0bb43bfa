/*
 * Turns an UpdateInfoResponse into a Parcel and back, writing seven fields in a fixed order that
 * CREATOR reads back the same way. Strings go through the string adapter, while the two flags and
 * the version code are written as raw ints.
 */
package com.lorsatix.template.data.DO.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * {@link UpdateInfoResponse} 的 Parcel 读写辅助类
 */
final class PaperParcelUpdateInfoResponse {

  private PaperParcelUpdateInfoResponse() {}

  @NonNull
  static final Parcelable.Creator<UpdateInfoResponse> CREATOR = new Parcelable.Creator<UpdateInfoResponse>() {
    @Override
    public UpdateInfoResponse createFromParcel(Parcel source) {
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Booleans are stored as ints and only 1 reads back as true. For example, forced written as
      // true becomes 1 and returns true, while any other int gives false.
      boolean forced = source.readInt() == 1;
      boolean ignore = source.readInt() == 1;
      String updateContent = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String updateUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // versionCode is a primitive int written directly, with no null marker, between updateUrl
      // and versionName.
      int versionCode = source.readInt();
      String versionName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new UpdateInfoResponse(name, forced, ignore, updateContent, updateUrl, versionCode,
          versionName);
    }

    @Override
    public UpdateInfoResponse[] newArray(int size) {
      return new UpdateInfoResponse[size];
    }
  };

    static void writeToParcel(@NonNull UpdateInfoResponse response, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(response.getName(), dest, flags);
        // Encodes each flag as 1 or 0 to match the == 1 test in createFromParcel.
        dest.writeInt(response.getForced() ? 1 : (0));
        dest.writeInt(response.getIgnore() ? 1 : (0));
        StaticAdapters.STRING_ADAPTER.writeToParcel(response.getUpdateContent(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(response.getUpdateUrl(), dest, flags);
        dest.writeInt(response.getVersionCode());
        StaticAdapters.STRING_ADAPTER.writeToParcel(response.getVersionName(), dest, flags);
    }
}
