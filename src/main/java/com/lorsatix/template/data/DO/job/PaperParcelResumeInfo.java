/*
 * Converts a ResumeInfo to and from a Parcel. writeToParcel writes 25 values in a fixed order, and
 * CREATOR.createFromParcel reads them back in that order as the ResumeInfo constructor's
 * positional arguments. Every value is a string except the age, a nullable Integer handled by
 * Utils.writeNullable and Utils.readNullable in the seventh position. The reader and writer share
 * nothing but this sequence. Any change to the field list must be made the same way in both
 * methods and in the constructor's parameter order.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelResumeInfo {
  @NonNull
  static final Parcelable.Creator<ResumeInfo> CREATOR = new Parcelable.Creator<ResumeInfo>() {
    @Override
    public ResumeInfo createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each read takes the next value. For example, a
      // stream of id, resumeId, name, phone, sex, folkNo and age yields those as the first seven
      // constructor arguments, with age through readNullable.
      return new ResumeInfo(
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in));
    }

    @Override
    public ResumeInfo[] newArray(int size) {
      // Returns a new array of the requested length with every element null.
      return new ResumeInfo[size];
    }
  };

  /**
   * The constructor is private, so the class is never instantiated and only exposes static
   * members.
   */
  private PaperParcelResumeInfo() {
  }

  /**
   * Writes the 25 values in the order createFromParcel expects, and forwards flags unchanged to
   * every adapter.
   */
  static void writeToParcel(@NonNull ResumeInfo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResumeId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFolkNo(), dest, flags);
    // Age is an Integer that may be null, so it goes through writeNullable; a raw writeInt would
    // unbox it and throw NullPointerException on null. This slot must stay between folkNo and
    // birthday on both sides.
    Utils.writeNullable(value.getAge(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBirthday(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEducationNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdCardNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdCardAddr(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentProvince(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentCity(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentDistrict(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentAddr(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHomeAddr(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdCardStartDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdCardEndDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdCardDept(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getExigencyMan(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getExigencyTel(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getExigencyAddr(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getExperiences(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPic(), dest, flags);
    // This is the last value written, so it must stay the last argument read in createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRemark(), dest, flags);
  }
}
