/*
 * Converts a ResultEnterpriseListBean to and from an Android Parcel. writeToParcel writes its 29
 * values in a fixed order, and CREATOR.createFromParcel reads them back in that same order as the
 * bean's constructor arguments. The reader and writer share no state; they are linked only by that
 * sequence. If a field is added, removed or moved on one side, the other side and the
 * constructor's parameter order must change to match, or every later value is read from the wrong
 * slot. Most values are strings, the quarters count is a raw int, and the show-phone flag is an
 * int-encoded boolean.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelResultEnterpriseListBean {
  @NonNull
  static final Parcelable.Creator<ResultEnterpriseListBean> CREATOR = new Parcelable.Creator<ResultEnterpriseListBean>() {
    @Override
    public ResultEnterpriseListBean createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, so the reads happen in the listed
      // order, which must match writeToParcel. The 22nd argument is the int from getQuartersCount.
      // The 27th is the show-phone flag, decoded as readInt() == 1, so 1 gives true and any other
      // int, such as 0, gives false.
      return new ResultEnterpriseListBean(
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
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          in.readInt(),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          in.readInt() == 1,
          StaticAdapters.STRING_ADAPTER.readFromParcel(in),
          StaticAdapters.STRING_ADAPTER.readFromParcel(in));
    }

    // The array has the requested length with every slot null, ready for the framework to fill.
    @Override
    public ResultEnterpriseListBean[] newArray(int size) {
      return new ResultEnterpriseListBean[size];
    }
  };

  /**
   * The constructor is private, so the class only holds CREATOR and writeToParcel and is never
   * instantiated.
   */
  private PaperParcelResultEnterpriseListBean() {
  }

  /**
   * Writes value's fields into dest in exactly the order createFromParcel reads them, and passes
   * flags unchanged to each adapter.
   */
  static void writeToParcel(@NonNull ResultEnterpriseListBean value, @NonNull Parcel dest,
      int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDistance(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEnterpriseNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCompanySName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCompanyFName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLogo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTel(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMail(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMainMan(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMemo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCompanyNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPostCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFax(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWww(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginYYMMDD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAreaNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTradeNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getKindNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLng(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLat(), dest, flags);
    // Written as a bare int to match the single readInt in slot 22.
    dest.writeInt(value.getQuartersCount());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIp(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPort(), dest, flags);
    // isBlacklist and isAdopt go through the string adapter, so the reader takes them back as
    // strings in slots 25 and 26.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isBlacklist(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isAdopt(), dest, flags);
    // True is encoded as 1 and false as 0, and the reader maps only 1 back to true.
    dest.writeInt(value.isShowPhone() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContractPhone(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQuartersNo(), dest, flags);
  }
}
