package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel codec for MobileCardFootprints: ten String fields and one Integer.
 */
final class PaperParcelMobileCardFootprints {
  @NonNull
  static final Parcelable.Creator<MobileCardFootprints> CREATOR =
      new Parcelable.Creator<MobileCardFootprints>() {
        @Override
        public MobileCardFootprints createFromParcel(Parcel parcel) {
          String id = StaticAdapters.x.a(parcel);
          String cardDescription = StaticAdapters.x.a(parcel);
          String signTime = StaticAdapters.x.a(parcel);
          String signPlace = StaticAdapters.x.a(parcel);
          String signTypeName = StaticAdapters.x.a(parcel);
          String signDate = StaticAdapters.x.a(parcel);
          // lng and lat are both Strings read back to back. Swapping their order on one side only
          // would exchange the coordinates without any error.
          String lng = StaticAdapters.x.a(parcel);
          String lat = StaticAdapters.x.a(parcel);
          // dataSource is the only non-String field and sits between lat and attCardNum on both
          // sides.
          Integer dataSource = Utils.a(parcel, StaticAdapters.a);
          String attCardNum = StaticAdapters.x.a(parcel);
          String attCardDeviceId = StaticAdapters.x.a(parcel);
          MobileCardFootprints instance = new MobileCardFootprints(
              id,
              cardDescription,
              signTime,
              signPlace,
              signTypeName,
              signDate,
              lng,
              lat,
              dataSource,
              attCardNum,
              attCardDeviceId
          );
          return instance;
        }

        @Override
        public MobileCardFootprints[] newArray(int size) {
          return new MobileCardFootprints[size];
        }
      };

  private PaperParcelMobileCardFootprints() {
  }

  /**
   * Mirrors createFromParcel field for field; keep the two in step.
   */
  static void writeToParcel(@NonNull MobileCardFootprints target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getId(), dest, flags);
    StaticAdapters.x.a(target.getCardDescription(), dest, flags);
    StaticAdapters.x.a(target.getSignTime(), dest, flags);
    StaticAdapters.x.a(target.getSignPlace(), dest, flags);
    StaticAdapters.x.a(target.getSignTypeName(), dest, flags);
    StaticAdapters.x.a(target.getSignDate(), dest, flags);
    StaticAdapters.x.a(target.getLng(), dest, flags);
    StaticAdapters.x.a(target.getLat(), dest, flags);
    Utils.a(target.getDataSource(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(target.getAttCardNum(), dest, flags);
    StaticAdapters.x.a(target.getAttCardDeviceId(), dest, flags);
  }
}
