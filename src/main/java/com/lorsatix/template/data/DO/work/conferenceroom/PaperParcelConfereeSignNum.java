package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel layout for ConfereeSignNum is six Integer counts, all going through Utils with adapter a.
 * Every field has the same type, so a swapped read would not fail. It would silently put one count
 * in another's place, so the order must match writeToParcel exactly.
 */
final class PaperParcelConfereeSignNum {

  private PaperParcelConfereeSignNum() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<ConfereeSignNum> CREATOR = new Parcelable.Creator<ConfereeSignNum>() {
    @Override
    public ConfereeSignNum createFromParcel(Parcel source) {
      Integer noAttend = Utils.readFromParcel(source, StaticAdapters.a);
      Integer attend = Utils.readFromParcel(source, StaticAdapters.a);
      Integer unConfirmed = Utils.readFromParcel(source, StaticAdapters.a);
      Integer noSignIn = Utils.readFromParcel(source, StaticAdapters.a);
      Integer signIn = Utils.readFromParcel(source, StaticAdapters.a);
      Integer meetingCount = Utils.readFromParcel(source, StaticAdapters.a);
      return new ConfereeSignNum(noAttend, attend, unConfirmed, noSignIn, signIn, meetingCount);
    }

    @Override
    public ConfereeSignNum[] newArray(int size) {
      return new ConfereeSignNum[size];
    }
  };

  static void writeToParcel(@NonNull ConfereeSignNum target, @NonNull Parcel dest, int flags) {
    Utils.writeToParcel(target.getNoAttend(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.getAttend(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.getUnConfirmed(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.getNoSignIn(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.getSignIn(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.getMeetingCount(), dest, flags, StaticAdapters.a);
  }
}
