/*
 * Moves ConfereeSignNum through an Android Parcel as six nullable Integer counts: noAttend,
 * attend, unConfirmed, noSignIn, signIn and meetingCount. writeToParcel and CREATOR use the same
 * order. Because every value has the same type, a mismatch would not fail; it would shift counts
 * into the wrong fields.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelConfereeSignNum {

  private PaperParcelConfereeSignNum() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<ConfereeSignNum> CREATOR = new Parcelable.Creator<ConfereeSignNum>() {
    @Override
    public ConfereeSignNum createFromParcel(Parcel source) {
      // The nullable helper keeps an absent count distinct from zero: a null attend is read back
      // as null, while an attend of 0 is read back as 0.
      Integer noAttend = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer attend = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer unConfirmed = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer noSignIn = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer signIn = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer meetingCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      return new ConfereeSignNum(noAttend, attend, unConfirmed, noSignIn, signIn, meetingCount);
    }

    @Override
    public ConfereeSignNum[] newArray(int size) {
      return new ConfereeSignNum[size];
    }
  };

  static void writeToParcel(@NonNull ConfereeSignNum target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getNoAttend(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getAttend(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getUnConfirmed(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getNoSignIn(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getSignIn(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    // meetingCount is written last, so any count appended after it must also be read after
    // meetingCount in createFromParcel.
    Utils.writeNullable(target.getMeetingCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
