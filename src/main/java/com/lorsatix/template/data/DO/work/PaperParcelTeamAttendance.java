package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel support for TeamAttendance. The 21 values written here come back by position in
 * createFromParcel, so both lists must change together.
 */
@SuppressWarnings("all")
final class PaperParcelTeamAttendance {

  /**
   * Each list travels as one whole ArrayList through SerializableAdapter, not element by element
   * as TeamPerson's lists do. The getters must keep returning ArrayList to fit this adapter's
   * type.
   */
  static final TypeAdapter<ArrayList<TeamPerson>> TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<TeamPerson>>();

  static final TypeAdapter<ArrayList<Department>> DEPARTMENT_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<Department>>();

  private PaperParcelTeamAttendance() {
  }

  @NonNull
  static final Parcelable.Creator<TeamAttendance> CREATOR = new Parcelable.Creator<TeamAttendance>() {
    @Override
    public TeamAttendance createFromParcel(Parcel parcel) {
      // Read in the same order as writeToParcel writes
      Integer tripSum = Utils.a(parcel, StaticAdapters.a);
      Integer lateSum = Utils.a(parcel, StaticAdapters.a);
      Integer leaveSum = Utils.a(parcel, StaticAdapters.a);
      Integer shouldArriveSum = Utils.a(parcel, StaticAdapters.a);
      Integer realitySum = Utils.a(parcel, StaticAdapters.a);
      Integer unreadSum = Utils.a(parcel, StaticAdapters.a);
      Integer overtiveTimeSum = Utils.a(parcel, StaticAdapters.a);
      Integer leaveEarlySum = Utils.a(parcel, StaticAdapters.a);
      Integer attenceCardSum = Utils.a(parcel, StaticAdapters.a);
      Integer travelSum = Utils.a(parcel, StaticAdapters.a);
      // Pairing is by position only. For example, shouldArriveSum holds getShoudCome(),
      // averageDuration holds getAvgWorktime(), and depts holds getPartList().
      String otRate = StaticAdapters.x.a(parcel);
      String attRate = StaticAdapters.x.a(parcel);
      String averageDuration = StaticAdapters.x.a(parcel);
      String totalOvertiveTime = StaticAdapters.x.a(parcel);
      // Six TeamPerson lists share one adapter, so an order mismatch among them is not caught when
      // reading.
      ArrayList<TeamPerson> lateList = Utils.a(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> leaveEarlyList = Utils.a(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> trarelList = Utils.a(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> leaList = Utils.a(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> aleList = Utils.a(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> otList = Utils.a(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<Department> depts = Utils.a(parcel, DEPARTMENT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      return new TeamAttendance(tripSum, lateSum, leaveSum, shouldArriveSum, realitySum, unreadSum, overtiveTimeSum, leaveEarlySum, attenceCardSum, travelSum, otRate, attRate, averageDuration, totalOvertiveTime, lateList, leaveEarlyList, trarelList, leaList, aleList, otList, depts);
    }

    @Override
    public TeamAttendance[] newArray(int size) {
      return new TeamAttendance[size];
    }
  };

  /**
   * flags is passed unchanged to every write.
   */
  static void writeToParcel(@NonNull TeamAttendance target, @NonNull Parcel dest, int flags) {
    Utils.a(target.getTrip(), dest, flags, StaticAdapters.a);
    Utils.a(target.getLate(), dest, flags, StaticAdapters.a);
    Utils.a(target.getLeave(), dest, flags, StaticAdapters.a);
    Utils.a(target.getShoudCome(), dest, flags, StaticAdapters.a);
    Utils.a(target.getRealCome(), dest, flags, StaticAdapters.a);
    Utils.a(target.getAbsent(), dest, flags, StaticAdapters.a);
    Utils.a(target.getOvertime(), dest, flags, StaticAdapters.a);
    Utils.a(target.getEarly(), dest, flags, StaticAdapters.a);
    Utils.a(target.getAttendanceSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getEvectionSum(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(target.getOtRate(), dest, flags);
    StaticAdapters.x.a(target.getAttRate(), dest, flags);
    StaticAdapters.x.a(target.getAvgWorktime(), dest, flags);
    StaticAdapters.x.a(target.getSumOT(), dest, flags);
    Utils.a(target.getLateList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.a(target.getAbsentList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.a(target.getTripList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.a(target.getLeaveList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.a(target.getEarlyList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.a(target.getOtList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.a(target.getPartList(), dest, flags, DEPARTMENT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
  }
}
