package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel layout for BasicInfo: eighteen values, mostly strings, with Integer fields age, workYear
 * and workMonth at fixed positions.
 */
final class PaperParcelBasicInfo {
  @NonNull
  static final Parcelable.Creator<BasicInfo> CREATOR = new Parcelable.Creator<BasicInfo>() {
    @Override
    public BasicInfo createFromParcel(Parcel in) {
      // Reads run in the same order as writeToParcel. The Parcel holds no field names, so two
      // swapped strings silently land in the wrong fields instead of failing.
      String phone;
      phone = StaticAdapters.x.a(in);

      String empName;
      empName = StaticAdapters.x.a(in);

      String nickName;
      nickName = StaticAdapters.x.a(in);

      String birthday;
      birthday = StaticAdapters.x.a(in);

      String sexName;
      sexName = StaticAdapters.x.a(in);

      Integer age;
      // Integer fields use a different read path from the strings. Moving one of them shifts the
      // stream, so later strings read bytes meant for an Integer.
      age = Utils.a(in, StaticAdapters.a);

      String sex;
      sex = StaticAdapters.x.a(in);

      String educationNo;
      educationNo = StaticAdapters.x.a(in);

      String educationName;
      educationName = StaticAdapters.x.a(in);

      String comeFromName;
      comeFromName = StaticAdapters.x.a(in);

      String comeFromCity;
      comeFromCity = StaticAdapters.x.a(in);

      String idCardNo;
      idCardNo = StaticAdapters.x.a(in);

      String homeAddr;
      homeAddr = StaticAdapters.x.a(in);

      Integer workYear;
      workYear = Utils.a(in, StaticAdapters.a);

      Integer workMonth;
      workMonth = Utils.a(in, StaticAdapters.a);

      String email;
      email = StaticAdapters.x.a(in);

      String currentCity;
      currentCity = StaticAdapters.x.a(in);

      String currentProvince;
      currentProvince = StaticAdapters.x.a(in);

      return new BasicInfo(phone, empName, nickName, birthday, sexName, age, sex, educationNo, educationName, comeFromName, comeFromCity, idCardNo, homeAddr, workYear, workMonth, email, currentCity, currentProvince);
    }

    @Override
    public BasicInfo[] newArray(int size) {
      return new BasicInfo[size];
    }
  };

  private PaperParcelBasicInfo() {
  }

  /**
   * Every write here pairs with one read in CREATOR at the same index. Change both lists together
   * when adding or removing a field.
   */
  static void writeToParcel(@NonNull BasicInfo value, @NonNull Parcel dest, int flags) {

    StaticAdapters.x.a(value.getPhone(), dest, flags);
    StaticAdapters.x.a(value.getEmpName(), dest, flags);
    StaticAdapters.x.a(value.getNickName(), dest, flags);
    StaticAdapters.x.a(value.getBirthday(), dest, flags);
    StaticAdapters.x.a(value.getSexName(), dest, flags);
    Utils.a(value.getAge(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(value.getSex(), dest, flags);
    StaticAdapters.x.a(value.getEducationNo(), dest, flags);
    StaticAdapters.x.a(value.getEducationName(), dest, flags);
    StaticAdapters.x.a(value.getComeFromName(), dest, flags);
    StaticAdapters.x.a(value.getComeFromCity(), dest, flags);
    StaticAdapters.x.a(value.getIdCardNo(), dest, flags);
    StaticAdapters.x.a(value.getHomeAddr(), dest, flags);
    Utils.a(value.getWorkYear(), dest, flags, StaticAdapters.a);
    Utils.a(value.getWorkMonth(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(value.getEmail(), dest, flags);
    StaticAdapters.x.a(value.getCurrentCity(), dest, flags);
    StaticAdapters.x.a(value.getCurrentProvince(), dest, flags);

  }
}
