/*
 * Writes and reads a NotifySetNameVo whose only content is its name string, passed through
 * StaticAdapters.STRING_ADAPTER on both sides.
 */
package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelNotifySetNameVo {

  @NonNull
  static final Parcelable.Creator<NotifySetNameVo> CREATOR = new Parcelable.Creator<NotifySetNameVo>() {
    @Override
    public NotifySetNameVo createFromParcel(Parcel parcel) {
      // With one value there is no order to keep. A second field would have to be added to this
      // constructor call and to writeToParcel, in the same position in both.
      NotifySetNameVo value = new NotifySetNameVo(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
      );
      return value;
    }

    @Override
    public NotifySetNameVo[] newArray(int size) {
      return new NotifySetNameVo[size];
    }
  };

  private PaperParcelNotifySetNameVo() {
  }

  static void writeToParcel(@NonNull NotifySetNameVo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
  }
}
