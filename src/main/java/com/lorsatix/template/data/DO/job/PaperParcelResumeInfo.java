package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Static-only holder of the parcel code for ResumeInfo; the private constructor prevents
 * instances.
 */
final class PaperParcelResumeInfo {
  @NonNull
  static final Parcelable.Creator<ResumeInfo> CREATOR = new Parcelable.Creator<ResumeInfo>() {
    @Override
    public ResumeInfo createFromParcel(Parcel in) {
      // Reads 25 values in the order writeToParcel writes them. Age is the seventh and the only
      // one read through Utils.a, so it must stay at that position on both sides.
      return new ResumeInfo(
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          Utils.a(in, StaticAdapters.a),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in));
    }

    @Override
    public ResumeInfo[] newArray(int size) {
      // Every slot of the returned array is null until the caller fills it.
      return new ResumeInfo[size];
    }
  };

  private PaperParcelResumeInfo() {
  }

  /**
   * The field order here is the parcel layout. Any added, removed or moved field must be mirrored
   * in createFromParcel, or the values after it shift.
   */
  static void writeToParcel(@NonNull ResumeInfo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getResumeId(), dest, flags);
    StaticAdapters.x.a(value.getName(), dest, flags);
    StaticAdapters.x.a(value.getPhone(), dest, flags);
    StaticAdapters.x.a(value.getSex(), dest, flags);
    StaticAdapters.x.a(value.getFolkNo(), dest, flags);
    Utils.a(value.getAge(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(value.getBirthday(), dest, flags);
    StaticAdapters.x.a(value.getEducationNo(), dest, flags);
    StaticAdapters.x.a(value.getIdCardNo(), dest, flags);
    StaticAdapters.x.a(value.getIdCardAddr(), dest, flags);
    StaticAdapters.x.a(value.getCurrentProvince(), dest, flags);
    StaticAdapters.x.a(value.getCurrentCity(), dest, flags);
    StaticAdapters.x.a(value.getCurrentDistrict(), dest, flags);
    StaticAdapters.x.a(value.getCurrentAddr(), dest, flags);
    StaticAdapters.x.a(value.getHomeAddr(), dest, flags);
    StaticAdapters.x.a(value.getIdCardStartDate(), dest, flags);
    StaticAdapters.x.a(value.getIdCardEndDate(), dest, flags);
    StaticAdapters.x.a(value.getIdCardDept(), dest, flags);
    StaticAdapters.x.a(value.getExigencyMan(), dest, flags);
    StaticAdapters.x.a(value.getExigencyTel(), dest, flags);
    StaticAdapters.x.a(value.getExigencyAddr(), dest, flags);
    StaticAdapters.x.a(value.getExperiences(), dest, flags);
    StaticAdapters.x.a(value.getPic(), dest, flags);
    StaticAdapters.x.a(value.getRemark(), dest, flags);
  }
}
