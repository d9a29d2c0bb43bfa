package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Holder of the parcel read and write code for ResultEnterpriseListBean; it has only static
 * members and a private constructor.
 */
final class PaperParcelResultEnterpriseListBean {
  @NonNull
  static final Parcelable.Creator<ResultEnterpriseListBean> CREATOR = new Parcelable.Creator<ResultEnterpriseListBean>() {
    @Override
    public ResultEnterpriseListBean createFromParcel(Parcel in) {
      // Arguments are read in exactly the order writeToParcel writes them. Adding, removing or
      // reordering a field must change both places together, or every later value is read from the
      // wrong position.
      return new ResultEnterpriseListBean(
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
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          in.readInt(),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in),
          in.readInt() == 1,
          StaticAdapters.x.a(in),
          StaticAdapters.x.a(in));
    }

    @Override
    public ResultEnterpriseListBean[] newArray(int size) {
      return new ResultEnterpriseListBean[size];
    }
  };

  private PaperParcelResultEnterpriseListBean() {
  }

  /**
   * Writes all 29 fields in constructor-argument order. Only CREATOR above can read the result
   * back.
   */
  static void writeToParcel(@NonNull ResultEnterpriseListBean value, @NonNull Parcel dest,
      int flags) {
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getDistance(), dest, flags);
    StaticAdapters.x.a(value.getEnterpriseNo(), dest, flags);
    StaticAdapters.x.a(value.getCompanySName(), dest, flags);
    StaticAdapters.x.a(value.getCompanyFName(), dest, flags);
    StaticAdapters.x.a(value.getLogo(), dest, flags);
    StaticAdapters.x.a(value.getAddress(), dest, flags);
    StaticAdapters.x.a(value.getTel(), dest, flags);
    StaticAdapters.x.a(value.getMail(), dest, flags);
    StaticAdapters.x.a(value.getMainMan(), dest, flags);
    StaticAdapters.x.a(value.getMemo(), dest, flags);
    StaticAdapters.x.a(value.getCompanyNo(), dest, flags);
    StaticAdapters.x.a(value.getPostCode(), dest, flags);
    StaticAdapters.x.a(value.getFax(), dest, flags);
    StaticAdapters.x.a(value.getWww(), dest, flags);
    StaticAdapters.x.a(value.getBeginYYMMDD(), dest, flags);
    StaticAdapters.x.a(value.getAreaNo(), dest, flags);
    StaticAdapters.x.a(value.getTradeNo(), dest, flags);
    StaticAdapters.x.a(value.getKindNo(), dest, flags);
    StaticAdapters.x.a(value.getLng(), dest, flags);
    StaticAdapters.x.a(value.getLat(), dest, flags);
    // quartersCount is a plain int here, matching the in.readInt() at the same position in
    // createFromParcel.
    dest.writeInt(value.getQuartersCount());
    StaticAdapters.x.a(value.getIp(), dest, flags);
    StaticAdapters.x.a(value.getPort(), dest, flags);
    StaticAdapters.x.a(value.isBlacklist(), dest, flags);
    StaticAdapters.x.a(value.isAdopt(), dest, flags);
    // showPhone is written as 1 for true and 0 for false. The reader treats only 1 as true.
    dest.writeInt(value.isShowPhone() ? 1 : 0);
    StaticAdapters.x.a(value.getContractPhone(), dest, flags);
    StaticAdapters.x.a(value.getQuartersNo(), dest, flags);
  }
}
