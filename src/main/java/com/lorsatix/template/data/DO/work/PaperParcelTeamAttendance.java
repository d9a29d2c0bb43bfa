/*
 * Converts a TeamAttendance to a Parcel and back. writeToParcel emits 21 values in a fixed order:
 * ten nullable Integer counters, four Strings, six TeamPerson lists and a department list.
 * createFromParcel reads them in the same sequence and passes them to TeamAttendance's
 * constructor. The two static adapters are shared by both directions and send the ArrayLists
 * through Java serialization. Values are matched purely by position, so both methods must change
 * together.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

@SuppressWarnings("all")
final class PaperParcelTeamAttendance {

  /**
   * Serializes the whole ArrayList, so every TeamPerson it holds must also be serializable. The
   * six person-list slots all reuse this one instance.
   */
  static final TypeAdapter<ArrayList<TeamPerson>> TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<TeamPerson>>();

  /**
   * Same approach for the department list: the ArrayList and its Department elements must be
   * serializable.
   */
  static final TypeAdapter<ArrayList<Department>> DEPARTMENT_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<Department>>();

  /**
   * Only static members are used; there is nothing to instantiate.
   */
  private PaperParcelTeamAttendance() {
  }

  /**
   * Relies on writeToParcel below for the exact value order it consumes.
   */
  @NonNull
  static final Parcelable.Creator<TeamAttendance> CREATOR = new Parcelable.Creator<TeamAttendance>() {
    @Override
    public TeamAttendance createFromParcel(Parcel parcel) {
      // Read in the same order as writeToParcel writes
      Integer tripSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      // Ten Integer counters are read back to back, each behind its presence marker. Reading one
      // too many or too few makes every later String and list come from the wrong offset.
      Integer lateSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer leaveSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer shouldArriveSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer realitySum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer unreadSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer overtiveTimeSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer leaveEarlySum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer attenceCardSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer travelSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      // The four rate and duration values travel as Strings, so no presence marker is read for
      // them.
      String otRate = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String attRate = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String averageDuration = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String totalOvertiveTime = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Each list slot deserializes a fresh ArrayList, so the receiver never holds the sender's
      // list instance.
      ArrayList<TeamPerson> lateList = Utils.readNullable(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> leaveEarlyList = Utils.readNullable(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> trarelList = Utils.readNullable(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> leaList = Utils.readNullable(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> aleList = Utils.readNullable(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<TeamPerson> otList = Utils.readNullable(parcel, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      // The department list is last; if nothing follows it, the parcel's trailing data is unread.
      ArrayList<Department> depts = Utils.readNullable(parcel, DEPARTMENT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      // The 21 arguments must follow TeamAttendance's constructor parameter order exactly.
      return new TeamAttendance(tripSum, lateSum, leaveSum, shouldArriveSum, realitySum, unreadSum, overtiveTimeSum, leaveEarlySum, attenceCardSum, travelSum, otRate, attRate, averageDuration, totalOvertiveTime, lateList, leaveEarlyList, trarelList, leaList, aleList, otList, depts);
    }

    @Override
    public TeamAttendance[] newArray(int size) {
      // Gives Parcel a typed array of the requested length, with every slot null.
      return new TeamAttendance[size];
    }
  };

  /**
   * The write side of the contract: the same 21 values, in the same order and through the same
   * adapters, as createFromParcel reads.
   */
  static void writeToParcel(@NonNull TeamAttendance target, @NonNull Parcel dest, int flags) {
    // Worked case: a null getTrip() writes marker 0 and nothing else, and reading it back yields a
    // null tripSum; a value of 3 writes marker 1 then 3.
    Utils.writeNullable(target.getTrip(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getLate(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getLeave(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getShoudCome(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getRealCome(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getAbsent(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getOvertime(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getEarly(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getAttendanceSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getEvectionSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getOtRate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAttRate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAvgWorktime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSumOT(), dest, flags);
    // The list writes fill the six person slots in order. Whatever a getter returns lands in
    // whichever variable sits at the same position on the read side.
    Utils.writeNullable(target.getLateList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getAbsentList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getTripList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getLeaveList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getEarlyList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getOtList(), dest, flags, TEAM_PERSON_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    // Last value written; keep it in step with the final read of depts.
    Utils.writeNullable(target.getPartList(), dest, flags, DEPARTMENT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
  }
}
