/*
 * Converts a Position into a Parcel and back. writeToParcel emits twenty-eight fields in a fixed
 * order: sixteen strings, the num int, six more strings, the open flag as an int, three strings,
 * and finally a nested ResultEnterpriseListBean through a Parcelable adapter. CREATOR reads
 * exactly that sequence and passes the values to the constructor in the same order. Any field
 * change must be made the same way in both methods and in the constructor's parameter list.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * {@link Position} 的 Parcel 读写辅助类
 */
final class PaperParcelPosition {

  private PaperParcelPosition() {}

  /**
   * A single adapter for the nested bean, shared by every Position. It is applied directly rather
   * than through readNullable or writeNullable, so any null handling is left to the adapter
   * itself.
   */
  static final TypeAdapter<ResultEnterpriseListBean> RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER =
      new ParcelableAdapter<ResultEnterpriseListBean>(null);

  @NonNull
  static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
    @Override
    public Position createFromParcel(Parcel source) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String enterpriseNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String companyFName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String publishDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String logo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String publishStatus = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String quartersNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String quartersName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String reqSex = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String limitSex = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String minAge = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String maxAge = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String limitAge = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String salary = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String quartersDesc = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // num is a primitive int read raw between quartersDesc and remark. Moving it on either side
      // would shift every field read after it.
      int num = source.readInt();
      String remark = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // collection, close, blacklist and adopt are read as Strings here. This matches the string
      // adapter used for isCollection(), isClose(), isBlacklist() and isAdopt() in writeToParcel.
      String collection = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String close = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String blacklist = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String adopt = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String status = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // open is the only boolean in the parcel. It is stored as 1 or 0, and any value other than 1
      // reads back as false.
      boolean open = source.readInt() == 1;
      String address = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String distance = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String tel = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The nested bean is read last, after tel, because writeToParcel writes it after every
      // scalar field.
      ResultEnterpriseListBean DO =
          RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER.readFromParcel(source);
      return new Position(id, enterpriseNo, companyFName, publishDate, endDate, logo,
          publishStatus, quartersNo, quartersName, reqSex, limitSex, minAge, maxAge, limitAge,
          salary, quartersDesc, num, remark, collection, close, blacklist, adopt, status, open,
          address, distance, tel, DO);
    }

    @Override
    public Position[] newArray(int size) {
      return new Position[size];
    }
  };

    /**
     * Write order must mirror createFromParcel field by field. For example, writing getNum()
     * before getQuartersDesc() would put the int where the reader expects a string and misalign
     * every later read.
     */
    static void writeToParcel(@NonNull Position position, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getEnterpriseNo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getCompanyFName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getPublishDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getEndDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getLogo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getPublishStatus(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getQuartersNo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getQuartersName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getReqSex(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getLimitSex(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getMinAge(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getMaxAge(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getLimitAge(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getSalary(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getQuartersDesc(), dest, flags);
        dest.writeInt(position.getNum());
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getRemark(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.isCollection(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.isClose(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.isBlacklist(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.isAdopt(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getStatus(), dest, flags);
        // Encodes open as 1 or 0 for the == 1 test in createFromParcel.
        dest.writeInt(position.isOpen() ? 1 : (0));
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getAddress(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getDistance(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(position.getTel(), dest, flags);
        // The nested bean goes last so that it matches the final read in CREATOR.
        RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER.writeToParcel(position.getDO(), dest, flags);
    }
}
