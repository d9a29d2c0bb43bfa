/*
 * Parcels a UserReponseResult as three Strings followed by a nested User. createFromParcel reads
 * the values in write order and passes them to the constructor, and the User travels through
 * USER_PARCELABLE_ADAPTER on both paths.
 */
package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserReponseResult {
  /**
   * Adapter for the nested User, shared by createFromParcel and writeToParcel. This class keeps
   * its own instance rather than reusing the one in PaperParcelUserReponse.
   */
  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<User>(null);

  @NonNull
  static final Parcelable.Creator<UserReponseResult> CREATOR = new Parcelable.Creator<UserReponseResult>() {
    @Override
    public UserReponseResult createFromParcel(Parcel in) {
      String session_key;
      session_key = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String QRCodeUrl;
      QRCodeUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      String imgServerUrl;
      imgServerUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      User resultMp;
      // No diffTime slot sits between imgServerUrl and resultMp here. A parcel written by the
      // UserReponse writer would therefore not read correctly through this CREATOR.
      resultMp = USER_PARCELABLE_ADAPTER.readFromParcel(in);

      return new UserReponseResult(session_key, QRCodeUrl, imgServerUrl, resultMp);
    }

    @Override
    public UserReponseResult[] newArray(int size) {
      return new UserReponseResult[size];
    }
  };

  private PaperParcelUserReponseResult() {
  }

  static void writeToParcel(@NonNull UserReponseResult value, @NonNull Parcel dest, int flags) {

    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSession_key(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQRCodeUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImgServerUrl(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getResultMp(), dest, flags);
  }
}
