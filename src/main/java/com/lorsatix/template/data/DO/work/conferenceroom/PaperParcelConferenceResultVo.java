/*
 * Moves ConferenceResultVo through an Android Parcel as two strings, ID then BillNo. CREATOR reads
 * them back in the order writeToParcel writes them and passes them to the two-argument
 * constructor.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelConferenceResultVo {

  private PaperParcelConferenceResultVo() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<ConferenceResultVo> CREATOR = new Parcelable.Creator<ConferenceResultVo>() {
    @Override
    public ConferenceResultVo createFromParcel(Parcel source) {
      String ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String BillNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Both arguments are Strings, so reading them in the wrong order would compile and silently
      // swap the ID with the bill number.
      return new ConferenceResultVo(ID, BillNo);
    }

    @Override
    public ConferenceResultVo[] newArray(int size) {
      return new ConferenceResultVo[size];
    }
  };

  static void writeToParcel(@NonNull ConferenceResultVo target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBillNo(), dest, flags);
  }
}
