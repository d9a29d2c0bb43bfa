/*
 * Converts a PersonTravelVO to and from an Android Parcel by position. writeToParcel writes 17
 * values in a fixed order, and CREATOR.createFromParcel reads them in the same order and then
 * calls the PersonTravelVO constructor with them. Fifteen values are Strings handled by the
 * PaperParcel string adapter. normalTotalTime (Double) and holiPri (Integer) go through the
 * nullable helpers, so a null stays null. No state is kept between calls.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPersonTravelVO {
  /**
   * Each read must mirror writeToParcel one for one. The parcel's position advances with every
   * read, so a skipped or swapped read shifts every value after it.
   */
  @NonNull static final Parcelable.Creator<PersonTravelVO> CREATOR = new Parcelable.Creator<PersonTravelVO>() {
    @Override
    public PersonTravelVO createFromParcel(Parcel source) {
      String yy = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // normalTotalTime is third in both directions. It is a Double, and both sides use
      // StaticAdapters.DOUBLE_ADAPTER for it.
      Double normalTotalTime = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      String lng = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String yymm = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String yymmdd = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String oaid = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String beginTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endYymmdd = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String whyEvection = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String convertDay = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String versionid = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String recordConfirmStatusId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String evectionAddr = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lat = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // holiPri is an Integer read through StaticAdapters.INTEGER_ADAPTER. It matches the write of isHoliPRI(),
      // which is also last in writeToParcel.
      Integer holiPri = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // Seventeen arguments in read order. A new field must be added at the same position here, in
      // the reads above and in writeToParcel.
      return new PersonTravelVO(yy, endTime, normalTotalTime, lng, yymm, yymmdd, oaid, beginTime, endYymmdd,
          whyEvection, convertDay, versionid, id, recordConfirmStatusId, evectionAddr, lat, holiPri);
    }

    @Override
    public PersonTravelVO[] newArray(int size) {
      // Returns a null-filled array of the given size.
      return new PersonTravelVO[size];
    }
  };

  /**
   * Private, so the class is never instantiated and serves only as a holder for CREATOR and
   * writeToParcel.
   */
  private PaperParcelPersonTravelVO() {
  }

  /**
   * The write order defines the parcel layout that CREATOR reads: yy first, lat sixteenth and
   * holiPri last.
   */
  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull PersonTravelVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndTime(), dest, flags);
    // Third slot, matching its read. writeNullable takes the boxed value, so a null
    // getNormalTotalTime() is written as null and is never unboxed.
    Utils.writeNullable(value.getNormalTotalTime(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLng(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYYMM(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYYMMDD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOAID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndYYMMDD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWhyEvection(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getConvertDay(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVersionid(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecordConfirmStatusID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEvectionAddr(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLat(), dest, flags);
    Utils.writeNullable(value.isHoliPRI(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
