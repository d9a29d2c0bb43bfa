/*
 * Converts an AttendanceFormFieldVO to a Parcel and back. writeToParcel stores three strings in a
 * fixed order: field caption, order number, field name. CREATOR reads them back in that same order
 * and passes them positionally to the constructor. Reordering either side swaps the fields
 * silently rather than failing.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelAttendanceFormFieldVO {
  @NonNull
  static final Parcelable.Creator<AttendanceFormFieldVO> CREATOR = new Parcelable.Creator<AttendanceFormFieldVO>() {
    @Override
    public AttendanceFormFieldVO createFromParcel(Parcel source) {
      String p0;
      p0 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p1;
      p1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p2;
      p2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new AttendanceFormFieldVO(
          p0,
          p1,
          p2
      );
    }

    @Override
    public AttendanceFormFieldVO[] newArray(int size) {
      // Returns an array of the requested length holding only nulls, as the Parcelable.Creator
      // contract expects.
      return new AttendanceFormFieldVO[size];
    }
  };

  private PaperParcelAttendanceFormFieldVO() {
  }

  static void writeToParcel(@NonNull AttendanceFormFieldVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFieldCaption(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOrderNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFieldName(), dest, flags);
  }
}
