package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPersonTravelVO {
  @NonNull static final Parcelable.Creator<PersonTravelVO> CREATOR = new Parcelable.Creator<PersonTravelVO>() {
    @Override
    public PersonTravelVO createFromParcel(Parcel source) {
      // Read order mirrors writeToParcel field for field. The getters use different casing (getYY,
      // getID, isHoliPRI), but each pairs with the read at the same position.
      String yy = StaticAdapters.x.a(source);
      String endTime = StaticAdapters.x.a(source);
      // normalTotalTime is third in both directions. It is a Double, and both sides use
      // StaticAdapters.c for it.
      Double normalTotalTime = Utils.a(source, StaticAdapters.c);
      String lng = StaticAdapters.x.a(source);
      String yymm = StaticAdapters.x.a(source);
      String yymmdd = StaticAdapters.x.a(source);
      String oaid = StaticAdapters.x.a(source);
      String beginTime = StaticAdapters.x.a(source);
      String endYymmdd = StaticAdapters.x.a(source);
      String whyEvection = StaticAdapters.x.a(source);
      String convertDay = StaticAdapters.x.a(source);
      String versionid = StaticAdapters.x.a(source);
      String id = StaticAdapters.x.a(source);
      String recordConfirmStatusId = StaticAdapters.x.a(source);
      String evectionAddr = StaticAdapters.x.a(source);
      String lat = StaticAdapters.x.a(source);
      // holiPri is an Integer read through StaticAdapters.a. It matches the write of isHoliPRI(),
      // which is also last in writeToParcel.
      Integer holiPri = Utils.a(source, StaticAdapters.a);
      return new PersonTravelVO(yy, endTime, normalTotalTime, lng, yymm, yymmdd, oaid, beginTime, endYymmdd,
          whyEvection, convertDay, versionid, id, recordConfirmStatusId, evectionAddr, lat, holiPri);
    }

    @Override
    public PersonTravelVO[] newArray(int size) {
      return new PersonTravelVO[size];
    }
  };

  private PaperParcelPersonTravelVO() {
  }

  @SuppressWarnings("unchecked")
  static void writeToParcel(@NonNull PersonTravelVO value, @NonNull Parcel dest, int flags) {
    // Order must match createFromParcel exactly. Fifteen of the seventeen fields are Strings, so a
    // swapped pair would not fail and would only exchange their values.
    StaticAdapters.x.a(value.getYY(), dest, flags);
    StaticAdapters.x.a(value.getEndTime(), dest, flags);
    Utils.a(value.getNormalTotalTime(), dest, flags, StaticAdapters.c);
    StaticAdapters.x.a(value.getLng(), dest, flags);
    StaticAdapters.x.a(value.getYYMM(), dest, flags);
    StaticAdapters.x.a(value.getYYMMDD(), dest, flags);
    StaticAdapters.x.a(value.getOAID(), dest, flags);
    StaticAdapters.x.a(value.getBeginTime(), dest, flags);
    StaticAdapters.x.a(value.getEndYYMMDD(), dest, flags);
    StaticAdapters.x.a(value.getWhyEvection(), dest, flags);
    StaticAdapters.x.a(value.getConvertDay(), dest, flags);
    StaticAdapters.x.a(value.getVersionid(), dest, flags);
    StaticAdapters.x.a(value.getID(), dest, flags);
    StaticAdapters.x.a(value.getRecordConfirmStatusID(), dest, flags);
    StaticAdapters.x.a(value.getEvectionAddr(), dest, flags);
    StaticAdapters.x.a(value.getLat(), dest, flags);
    Utils.a(value.isHoliPRI(), dest, flags, StaticAdapters.a);
  }
}
