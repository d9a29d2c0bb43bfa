/*
 * Parcels a MobileCardFootprints record as eleven fields in one fixed order: ten strings and a
 * single nullable Integer, dataSource. writeToParcel and createFromParcel must list the fields in
 * the same sequence, because the Parcel stores only values. The constructor receives them in that
 * same order. Strings go through the shared string adapter, and dataSource uses
 * writeNullable/readNullable so a null source survives.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMobileCardFootprints {
  @NonNull
  static final Parcelable.Creator<MobileCardFootprints> CREATOR =
      new Parcelable.Creator<MobileCardFootprints>() {
        @Override
        public MobileCardFootprints createFromParcel(Parcel parcel) {
          String id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String cardDescription = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String signTime = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String signPlace = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String signTypeName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String signDate = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String lng = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String lat = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          // The only non-string field, so its read must line up with the matching writeNullable
          // call.
          Integer dataSource = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          String attCardNum = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String attCardDeviceId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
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

  /**
   * Private and empty, so the class is used only through its static members.
   */
  private PaperParcelMobileCardFootprints() {
  }

  /**
   * Mirrors createFromParcel field by field, with flags passed through unchanged.
   */
  static void writeToParcel(@NonNull MobileCardFootprints target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCardDescription(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSignTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSignPlace(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSignTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSignDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLng(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLat(), dest, flags);
    Utils.writeNullable(target.getDataSource(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAttCardNum(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAttCardDeviceId(), dest, flags);
  }
}
