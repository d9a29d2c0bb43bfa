/*
 * Parcels a UserReponse as three Strings, a nullable Long diffTime, and then a nested User.
 * createFromParcel reads the values back in that order and builds the response. The nested User is
 * handed to USER_PARCELABLE_ADAPTER on both paths, which carries it as a Parcelable inside this
 * object's slots.
 */
package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUserReponse {
  /**
   * One shared adapter instance for the nested User. Both the read path and the write path use it,
   * so the two encode the User the same way.
   */
  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<User>(null);

  @NonNull
  static final Parcelable.Creator<UserReponse> CREATOR = new Parcelable.Creator<UserReponse>() {
    @Override
    public UserReponse createFromParcel(Parcel in) {
      String session_key;
      session_key = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String QRCodeUrl;
      QRCodeUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String imgServerUrl;
      imgServerUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      Long diffTime;
      diffTime = Utils.readNullable(in, StaticAdapters.LONG_ADAPTER);

      User resultMp;
      // The nested User is read last because writeToParcel writes it last, after the diffTime
      // marker and value.
      resultMp = USER_PARCELABLE_ADAPTER.readFromParcel(in);

      return new UserReponse(session_key, QRCodeUrl, imgServerUrl, diffTime, resultMp);
    }

    @Override
    public UserReponse[] newArray(int size) {
      return new UserReponse[size];
    }
  };

  private PaperParcelUserReponse() {
  }

  static void writeToParcel(@NonNull UserReponse value, @NonNull Parcel dest, int flags) {

    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSession_key(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQRCodeUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImgServerUrl(), dest, flags);
    Utils.writeNullable(value.getDiffTime(), dest, flags, StaticAdapters.LONG_ADAPTER);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getResultMp(), dest, flags);
  }
}
