/*
 * Flattens a BasicInfo into an Android Parcel and rebuilds it. writeToParcel emits eighteen values
 * in a fixed sequence, and createFromParcel reads them back in that same sequence and hands them
 * to the BasicInfo constructor by position. The parcel carries no keys, so the write order, the
 * read order and the constructor's parameter order must all agree. Swapping two adjacent String
 * fields would not fail; it would silently exchange their contents.
 */
package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Holds the CREATOR and the static write routine together so both sides of the layout live in one
 * place; the private constructor keeps it from being instantiated.
 */
final class PaperParcelBasicInfo {
  @NonNull
  static final Parcelable.Creator<BasicInfo> CREATOR = new Parcelable.Creator<BasicInfo>() {
    @Override
    public BasicInfo createFromParcel(Parcel in) {
      String phone;
      phone = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String empName;
      empName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String nickName;
      nickName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String birthday;
      birthday = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String sexName;
      sexName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      Integer age;
      // age is a boxed Integer, so it goes through readNullable instead of a plain int read; a
      // null age survives the round trip as null, not 0.
      age = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);

      String sex;
      sex = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String educationNo;
      educationNo = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String educationName;
      educationName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String comeFromName;
      comeFromName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String comeFromCity;
      comeFromCity = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String idCardNo;
      idCardNo = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String homeAddr;
      homeAddr = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      // workYear and workMonth are nullable Integers read back to back, and each carries its own
      // presence marker, so either one can be null independently of the other.
      Integer workYear;
      workYear = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);

      Integer workMonth;
      workMonth = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);

      String email;
      email = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String currentCity;
      currentCity = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String currentProvince;
      currentProvince = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      // The arguments are passed in the read order, which in turn mirrors writeToParcel line by
      // line.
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
   * The write order must match what createFromParcel reads: the sixth slot is the nullable age,
   * the fourteenth and fifteenth are workYear and workMonth, and every other slot is a String.
   */
  static void writeToParcel(@NonNull BasicInfo value, @NonNull Parcel dest, int flags) {

    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNickName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBirthday(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSexName(), dest, flags);
    Utils.writeNullable(value.getAge(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEducationNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEducationName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeFromName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeFromCity(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdCardNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHomeAddr(), dest, flags);
    Utils.writeNullable(value.getWorkYear(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getWorkMonth(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmail(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentCity(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentProvince(), dest, flags);

  }
}
