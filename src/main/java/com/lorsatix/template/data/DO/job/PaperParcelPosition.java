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

  static final TypeAdapter<ResultEnterpriseListBean> RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER =
      new ParcelableAdapter<ResultEnterpriseListBean>(null);

  @NonNull
  static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
    @Override
    public Position createFromParcel(Parcel source) {
      // Twenty-eight values are read strictly in write order. All are strings except num, an int;
      // open, a 1/0 int; and the trailing DO object. One extra or missing read misaligns every
      // later field.
      String id = StaticAdapters.x.a(source);
      String enterpriseNo = StaticAdapters.x.a(source);
      String companyFName = StaticAdapters.x.a(source);
      String publishDate = StaticAdapters.x.a(source);
      String endDate = StaticAdapters.x.a(source);
      String logo = StaticAdapters.x.a(source);
      String publishStatus = StaticAdapters.x.a(source);
      String quartersNo = StaticAdapters.x.a(source);
      String quartersName = StaticAdapters.x.a(source);
      String reqSex = StaticAdapters.x.a(source);
      String limitSex = StaticAdapters.x.a(source);
      String minAge = StaticAdapters.x.a(source);
      String maxAge = StaticAdapters.x.a(source);
      String limitAge = StaticAdapters.x.a(source);
      String salary = StaticAdapters.x.a(source);
      String quartersDesc = StaticAdapters.x.a(source);
      // num is written with writeInt, so here it is a plain int and cannot be absent.
      int num = source.readInt();
      String remark = StaticAdapters.x.a(source);
      String collection = StaticAdapters.x.a(source);
      String close = StaticAdapters.x.a(source);
      String blacklist = StaticAdapters.x.a(source);
      String adopt = StaticAdapters.x.a(source);
      String status = StaticAdapters.x.a(source);
      // Only 1 reads as true; writeToParcel emits 1 or 0.
      boolean open = source.readInt() == 1;
      String address = StaticAdapters.x.a(source);
      String distance = StaticAdapters.x.a(source);
      String tel = StaticAdapters.x.a(source);
      // Read last, matching writeToParcel. New fields added after it must be added on both sides.
      ResultEnterpriseListBean DO =
          RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER.a(source);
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
     * Keep this sequence identical to createFromParcel; the Parcel holds only positional values.
     */
    static void writeToParcel(@NonNull Position position, @NonNull Parcel dest, int flags) {
        StaticAdapters.x.a(position.getId(), dest, flags);
        StaticAdapters.x.a(position.getEnterpriseNo(), dest, flags);
        StaticAdapters.x.a(position.getCompanyFName(), dest, flags);
        StaticAdapters.x.a(position.getPublishDate(), dest, flags);
        StaticAdapters.x.a(position.getEndDate(), dest, flags);
        StaticAdapters.x.a(position.getLogo(), dest, flags);
        StaticAdapters.x.a(position.getPublishStatus(), dest, flags);
        StaticAdapters.x.a(position.getQuartersNo(), dest, flags);
        StaticAdapters.x.a(position.getQuartersName(), dest, flags);
        StaticAdapters.x.a(position.getReqSex(), dest, flags);
        StaticAdapters.x.a(position.getLimitSex(), dest, flags);
        StaticAdapters.x.a(position.getMinAge(), dest, flags);
        StaticAdapters.x.a(position.getMaxAge(), dest, flags);
        StaticAdapters.x.a(position.getLimitAge(), dest, flags);
        StaticAdapters.x.a(position.getSalary(), dest, flags);
        StaticAdapters.x.a(position.getQuartersDesc(), dest, flags);
        dest.writeInt(position.getNum());
        StaticAdapters.x.a(position.getRemark(), dest, flags);
        // The values of isCollection, isClose, isBlacklist and isAdopt go through the string
        // adapter. They are read back into the String fields collection, close, blacklist and
        // adopt.
        StaticAdapters.x.a(position.isCollection(), dest, flags);
        StaticAdapters.x.a(position.isClose(), dest, flags);
        StaticAdapters.x.a(position.isBlacklist(), dest, flags);
        StaticAdapters.x.a(position.isAdopt(), dest, flags);
        StaticAdapters.x.a(position.getStatus(), dest, flags);
        dest.writeInt(position.isOpen() ? 1 : (0));
        StaticAdapters.x.a(position.getAddress(), dest, flags);
        StaticAdapters.x.a(position.getDistance(), dest, flags);
        StaticAdapters.x.a(position.getTel(), dest, flags);
        RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER.a(position.getDO(), dest, flags);
    }
}
