/*
 * Writes a SignRecordVo into a Parcel as fifteen slots and reads them back into a new instance:
 * twelve strings, two nullable Integers (signInWay, paramValue) and one nullable Boolean
 * (isFirst). writeToParcel and CREATOR visit the slots in the same order, and the constructor
 * receives them in that order too. The boxed slots use writeNullable and readNullable so that null
 * values survive the round trip.
 */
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
    // Reads run strictly in the order writeToParcel writes them, because the parcel holds only
    // positions and no field names.
    @Override public SignRecordVo createFromParcel(Parcel source) {
      String implementNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String boardroomName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Each non-String slot is read with the same adapter that writes it: StaticAdapters.INTEGER_ADAPTER here
      // and for paramValue, StaticAdapters.BOOLEAN_ADAPTER for isFirst. A different adapter would misalign later
      // reads.
      Integer signInWay = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String endDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lbdUuId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String podUuId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lessonName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String beginDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String podMacAddress = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lbdMacAddress = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lecturerName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // paramValue sits between two strings, lecturerName and id. Dropping this read would make id
      // consume the bytes written for paramValue.
      Integer paramValue = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String signedDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Boolean isFirst = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      // There are fifteen positional arguments, and the String ones can be swapped without a
      // compile error, so keep them aligned with the constructor.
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
   * This mirrors createFromParcel: each getter's value lands in the slot that method reads at the
   * same index.
   */
  static void writeToParcel(@NonNull SignRecordVo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImplementNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBoardroomName(), dest, flags);
    // signInWay is boxed, so it goes through writeNullable rather than a direct adapter write.
    Utils.writeNullable(value.getSignInWay(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLbdUuId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPodUuId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLessonName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPodMacAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLbdMacAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLecturerName(), dest, flags);
    Utils.writeNullable(value.getParamValue(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSignedDate(), dest, flags);
    // isFirst() returns a Boolean here and is written as nullable, so a null flag is read back as
    // null rather than false.
    Utils.writeNullable(value.isFirst(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
  }
}
