/*
 * Flattens an AttendanceStatistics into a Parcel and rebuilds it. writeToParcel emits twenty-one
 * slots in a fixed order, and CREATOR reads them back in the same order as p0 through p20, passing
 * them positionally to the constructor. Most slots are strings handled by
 * StaticAdapters.STRING_ADAPTER. The head-picture list and the footprint list instead go through
 * Utils.writeNullable and readNullable, using list adapters declared as fields here, each wrapping
 * a per-element parcelable adapter. The stream carries no field names, so a change to any field's
 * position must be made on both sides at once.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.UserHeadVo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

@SuppressWarnings("unchecked")
final class PaperParcelAttendanceStatistics {
  /**
   * The UserHeadVo element adapter is built with a null argument and wrapped by
   * USER_HEAD_VO_LIST_ADAPTER below. Both are static, so one instance serves every read and write.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter(USER_HEAD_VO_PARCELABLE_ADAPTER);

  /**
   * The same pairing applies to MobileCardFootprints: this element adapter feeds
   * MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER, which is used only for the last slot, p20.
   */
  static final TypeAdapter<MobileCardFootprints> MOBILE_CARD_FOOTPRINTS_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  static final TypeAdapter<List<MobileCardFootprints>> MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER = new ListAdapter(MOBILE_CARD_FOOTPRINTS_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<AttendanceStatistics> CREATOR = new Parcelable.Creator<AttendanceStatistics>() {
    @Override
    public AttendanceStatistics createFromParcel(Parcel source) {
      String p0;
      p0 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p1;
      p1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p2;
      p2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      List<UserHeadVo> p3;
      // Slot 3 is the head-picture list, not a string. readNullable expects the null marker that
      // writeNullable places before the list, so this call must line up with the writeNullable of
      // getHeadPic in writeToParcel.
      p3 = Utils.readNullable(source, PaperParcelAttendanceStatistics.USER_HEAD_VO_LIST_ADAPTER);

      String p4;
      p4 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p5;
      p5 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p6;
      p6 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p7;
      p7 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p8;
      p8 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p9;
      p9 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p10;
      p10 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p11;
      p11 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p12;
      p12 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p13;
      p13 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p14;
      p14 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p15;
      p15 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p16;
      p16 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p17;
      p17 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p18;
      p18 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p19;
      p19 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      List<MobileCardFootprints> p20;
      // The footprint list is the final slot, so reading stops after it. A field appended to
      // writeToParcel must be read after this line.
      p20 = Utils.readNullable(source, PaperParcelAttendanceStatistics.MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER);

      // The arguments are positional and follow the getter order in writeToParcel: p0 holds what
      // getEmpId returned, p1 getValue, p2 getSex, p3 getHeadPic, and so on down to p20,
      // getMobileCardFootprints.
      return new AttendanceStatistics(
          p0,
          p1,
          p2,
          p3,
          p4,
          p5,
          p6,
          p7,
          p8,
          p9,
          p10,
          p11,
          p12,
          p13,
          p14,
          p15,
          p16,
          p17,
          p18,
          p19,
          p20
      );
    }

    @Override
    public AttendanceStatistics[] newArray(int size) {
      return new AttendanceStatistics[size];
    }
  };

  /**
   * The private constructor stops this holder from being instantiated, since it exposes only
   * static members.
   */
  private PaperParcelAttendanceStatistics() {
  }

  /**
   * The flags argument is passed unchanged to every adapter call, and the write order below
   * defines the slot numbering the reader depends on.
   */
  static void writeToParcel(@NonNull AttendanceStatistics value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getValue(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    Utils.writeNullable(value.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMobile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPartName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYYMMDD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveEndDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveBeginDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveEndTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFlag(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEvectionBeginDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEvectionBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEvectionEndDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEvectionEndTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAttCardDetailTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAttCardNum(), dest, flags);
    Utils.writeNullable(value.getMobileCardFootprints(), dest, flags, MOBILE_CARD_FOOTPRINTS_LIST_ADAPTER);
  }
}
