package com.lorsatix.template.data.DO.work.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelSignRecordVo {
  private PaperParcelSignRecordVo() {}

  @NonNull
  static final Parcelable.Creator<SignRecordVo> CREATOR = new Parcelable.Creator<SignRecordVo>() {
    // Fifteen values are read in writeToParcel's order. The non-String slots are signInWay
    // (third), paramValue (twelfth) and isFirst (last).
    @Override public SignRecordVo createFromParcel(Parcel source) {
      String implementNo = StaticAdapters.x.a(source);
      String boardroomName = StaticAdapters.x.a(source);
      // Each non-String slot is read with the same adapter that writes it: StaticAdapters.a here
      // and for paramValue, StaticAdapters.b for isFirst. A different adapter would misalign later
      // reads.
      Integer signInWay = Utils.a(source, StaticAdapters.a);
      String endDate = StaticAdapters.x.a(source);
      String lbdUuId = StaticAdapters.x.a(source);
      String podUuId = StaticAdapters.x.a(source);
      String lessonName = StaticAdapters.x.a(source);
      String beginDate = StaticAdapters.x.a(source);
      String podMacAddress = StaticAdapters.x.a(source);
      String lbdMacAddress = StaticAdapters.x.a(source);
      String lecturerName = StaticAdapters.x.a(source);
      Integer paramValue = Utils.a(source, StaticAdapters.a);
      String id = StaticAdapters.x.a(source);
      String signedDate = StaticAdapters.x.a(source);
      Boolean isFirst = Utils.a(source, StaticAdapters.b);
      return new SignRecordVo(
        implementNo,
        boardroomName,
        signInWay,
        endDate,
        lbdUuId,
        podUuId,
        lessonName,
        beginDate,
        podMacAddress,
        lbdMacAddress,
        lecturerName,
        paramValue,
        id,
        signedDate,
        isFirst
      );
    }

    @Override public SignRecordVo[] newArray(int size) {
      return new SignRecordVo[size];
    }
  };

  /**
   * Field order must match createFromParcel exactly. The Uuid and MAC address fields are adjacent
   * Strings, so swapping them compiles without warning.
   */
  static void writeToParcel(@NonNull SignRecordVo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getImplementNo(), dest, flags);
    StaticAdapters.x.a(value.getBoardroomName(), dest, flags);
    Utils.a(value.getSignInWay(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(value.getEndDate(), dest, flags);
    StaticAdapters.x.a(value.getLbdUuId(), dest, flags);
    StaticAdapters.x.a(value.getPodUuId(), dest, flags);
    StaticAdapters.x.a(value.getLessonName(), dest, flags);
    StaticAdapters.x.a(value.getBeginDate(), dest, flags);
    StaticAdapters.x.a(value.getPodMacAddress(), dest, flags);
    StaticAdapters.x.a(value.getLbdMacAddress(), dest, flags);
    StaticAdapters.x.a(value.getLecturerName(), dest, flags);
    Utils.a(value.getParamValue(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getSignedDate(), dest, flags);
    // isFirst uses a getter without the get prefix, but it still fills the last slot that
    // createFromParcel reads.
    Utils.a(value.isFirst(), dest, flags, StaticAdapters.b);
  }
}
