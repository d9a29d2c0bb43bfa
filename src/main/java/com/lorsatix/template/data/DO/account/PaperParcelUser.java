/*
 * Encodes a User as 23 values in a fixed order on an Android Parcel and decodes them back.
 * writeToParcel writes each getter's value, and createFromParcel reads the same slots in the same
 * order into locals and hands them by position to the 23-argument User constructor. Most slots are
 * Strings; yunId and sumCount are nullable Integers and diffTime is a nullable Long, each with its
 * own presence marker. The slots are unlabeled, so a mismatch between the two lists shifts every
 * later value. A type mismatch at a nullable slot misaligns the rest of the parcel.
 */
package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUser {
  @NonNull
  static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
    @Override
    public User createFromParcel(Parcel in) {
      String birthday;
      birthday = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String clientId;
      clientId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String openid;
      openid = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String idCardNo;
      idCardNo = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String sex;
      sex = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String certifIcate;
      certifIcate = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String cradStaDate;
      cradStaDate = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String folkName;
      folkName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String homeAddr;
      homeAddr = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String userId;
      userId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String headPic;
      headPic = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String token;
      token = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      Integer yunId;
      // yunId is the thirteenth slot and the first one that is not a String; reading it with the
      // String adapter would throw off every read after it.
      yunId = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);

      String nickName;
      nickName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String empName;
      empName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String personalitySign;
      personalitySign = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String cradEndDate;
      cradEndDate = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      Integer sumCount;
      // sumCount, like yunId, goes through readNullable, so a null count comes back as null rather
      // than 0.
      sumCount = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);

      String lorsatixToken;
      lorsatixToken = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String result;
      result = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String timestamp;
      timestamp = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      Long diffTime;
      // diffTime uses the Long adapter, not the Integer one; the write side uses LONG_ADAPTER at
      // the matching position, so both sides agree on the value's width.
      diffTime = Utils.readNullable(in, StaticAdapters.LONG_ADAPTER);

      String age;
      // age is a String in User, unlike the nullable Integer age in BasicInfo, so here it goes
      // through the String adapter.
      age = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      // The constructor takes its arguments in exactly the read order above.
      return new User(birthday, clientId, openid, idCardNo, sex, certifIcate, cradStaDate, folkName, homeAddr, userId, headPic, token, yunId, nickName, empName, personalitySign, cradEndDate, sumCount, lorsatixToken, result, timestamp, diffTime, age);
    }

    @Override
    public User[] newArray(int size) {
      return new User[size];
    }
  };

  private PaperParcelUser() {
  }

  /**
   * The write sequence mirrors createFromParcel slot for slot. Any field added to User needs a
   * line here and a matching read at the same position.
   */
  static void writeToParcel(@NonNull User value, @NonNull Parcel dest, int flags) {

    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBirthday(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getClientId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOpenid(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdCardNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCertifIcate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCradStaDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFolkName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHomeAddr(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHeadPic(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getToken(), dest, flags);
    Utils.writeNullable(value.getYunId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNickName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPersonalitySign(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCradEndDate(), dest, flags);
    Utils.writeNullable(value.getSumCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLorsatixToken(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTimestamp(), dest, flags);
    Utils.writeNullable(value.getDiffTime(), dest, flags, StaticAdapters.LONG_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAge(), dest, flags);
  }
}
