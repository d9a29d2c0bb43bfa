package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel layout for User: twenty-three values, mostly strings, with Integer yunId and sumCount and
 * Long diffTime at fixed positions.
 */
final class PaperParcelUser {
  @NonNull
  static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
    @Override
    public User createFromParcel(Parcel in) {
      // Reads mirror writeToParcel one for one. With this many strings in a row, an out-of-order
      // read usually raises no error and just fills the wrong fields.
      String birthday;
      birthday = StaticAdapters.x.a(in);

      String clientId;
      clientId = StaticAdapters.x.a(in);

      String openid;
      openid = StaticAdapters.x.a(in);

      String idCardNo;
      idCardNo = StaticAdapters.x.a(in);

      String sex;
      sex = StaticAdapters.x.a(in);

      String certifIcate;
      certifIcate = StaticAdapters.x.a(in);

      String cradStaDate;
      cradStaDate = StaticAdapters.x.a(in);

      String folkName;
      folkName = StaticAdapters.x.a(in);

      String homeAddr;
      homeAddr = StaticAdapters.x.a(in);

      String userId;
      userId = StaticAdapters.x.a(in);

      String headPic;
      headPic = StaticAdapters.x.a(in);

      String token;
      token = StaticAdapters.x.a(in);

      Integer yunId;
      // yunId and sumCount use the Integer path and diffTime the Long path. Each must stay at its
      // slot in both methods.
      yunId = Utils.a(in, StaticAdapters.a);

      String nickName;
      nickName = StaticAdapters.x.a(in);

      String empName;
      empName = StaticAdapters.x.a(in);

      String personalitySign;
      personalitySign = StaticAdapters.x.a(in);

      String cradEndDate;
      cradEndDate = StaticAdapters.x.a(in);

      Integer sumCount;
      sumCount = Utils.a(in, StaticAdapters.a);

      String lorsatixToken;
      lorsatixToken = StaticAdapters.x.a(in);

      String result;
      result = StaticAdapters.x.a(in);

      String timestamp;
      timestamp = StaticAdapters.x.a(in);

      Long diffTime;
      diffTime = Utils.a(in, StaticAdapters.e);

      // Here age is a String, unlike the Integer age in BasicInfo, so it uses the string path.
      String age;
      age = StaticAdapters.x.a(in);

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
   * Keep in step with createFromParcel. UserReponse and UserReponseResult embed a User, so a
   * change here also alters their layouts.
   */
  static void writeToParcel(@NonNull User value, @NonNull Parcel dest, int flags) {

    StaticAdapters.x.a(value.getBirthday(), dest, flags);
    StaticAdapters.x.a(value.getClientId(), dest, flags);
    StaticAdapters.x.a(value.getOpenid(), dest, flags);
    StaticAdapters.x.a(value.getIdCardNo(), dest, flags);
    StaticAdapters.x.a(value.getSex(), dest, flags);
    StaticAdapters.x.a(value.getCertifIcate(), dest, flags);
    StaticAdapters.x.a(value.getCradStaDate(), dest, flags);
    StaticAdapters.x.a(value.getFolkName(), dest, flags);
    StaticAdapters.x.a(value.getHomeAddr(), dest, flags);
    StaticAdapters.x.a(value.getUserId(), dest, flags);
    StaticAdapters.x.a(value.getHeadPic(), dest, flags);
    StaticAdapters.x.a(value.getToken(), dest, flags);
    Utils.a(value.getYunId(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(value.getNickName(), dest, flags);
    StaticAdapters.x.a(value.getEmpName(), dest, flags);
    StaticAdapters.x.a(value.getPersonalitySign(), dest, flags);
    StaticAdapters.x.a(value.getCradEndDate(), dest, flags);
    Utils.a(value.getSumCount(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(value.getLorsatixToken(), dest, flags);
    StaticAdapters.x.a(value.getResult(), dest, flags);
    StaticAdapters.x.a(value.getTimestamp(), dest, flags);
    Utils.a(value.getDiffTime(), dest, flags, StaticAdapters.e);
    StaticAdapters.x.a(value.getAge(), dest, flags);
  }
}
