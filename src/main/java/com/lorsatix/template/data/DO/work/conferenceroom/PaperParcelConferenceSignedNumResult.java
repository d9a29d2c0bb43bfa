/*
 * Converts ConferenceSignedNumResult to and from a Parcel. writeToParcel writes two PersonInfo
 * lists and then two ConfereeSignNum values. The creator reads them back in that same order into
 * the four-argument constructor.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.PersonInfo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelConferenceSignedNumResult {
  static final TypeAdapter<PersonInfo> PERSON_INFO_PARCELABLE_ADAPTER
      = new ParcelableAdapter<PersonInfo>(null);

  /**
   * Shared by the report list and the result list; each element goes through the PersonInfo
   * adapter.
   */
  static final TypeAdapter<List<PersonInfo>> PERSON_INFO_LIST_ADAPTER
      = new ListAdapter<PersonInfo>(PERSON_INFO_PARCELABLE_ADAPTER);

  static final TypeAdapter<ConfereeSignNum> CONFEREE_SIGN_NUM_PARCELABLE_ADAPTER
      = new ParcelableAdapter<ConfereeSignNum>(null);

  @NonNull
  static final Parcelable.Creator<ConferenceSignedNumResult> CREATOR
      = new Parcelable.Creator<ConferenceSignedNumResult>() {
    @Override
    public ConferenceSignedNumResult createFromParcel(Parcel parcel) {
      // The report list is written first, so it must be read first; either list may come back null
      // because of the nullable wrapping.
      List<PersonInfo> inputreportList = Utils.readNullable(parcel, PERSON_INFO_LIST_ADAPTER);
      List<PersonInfo> inputresultList = Utils.readNullable(parcel, PERSON_INFO_LIST_ADAPTER);
      // Unlike the lists, the two ConfereeSignNum values are not wrapped with readNullable. They
      // go straight through the parcelable adapter, attendance record first and then the sign-num
      // map.
      ConfereeSignNum inputattendanceRecordNum = CONFEREE_SIGN_NUM_PARCELABLE_ADAPTER.readFromParcel(parcel);
      ConfereeSignNum inputsignNumMap = CONFEREE_SIGN_NUM_PARCELABLE_ADAPTER.readFromParcel(parcel);
      return new ConferenceSignedNumResult(inputreportList, inputresultList, inputattendanceRecordNum, inputsignNumMap);
    }

    @Override
    public ConferenceSignedNumResult[] newArray(int size) {
      return new ConferenceSignedNumResult[size];
    }
  };

  private PaperParcelConferenceSignedNumResult() {
  }

  static void writeToParcel(@NonNull ConferenceSignedNumResult value, @NonNull Parcel dest,
      int flags) {
    Utils.writeNullable(value.getReportList(), dest, flags, PERSON_INFO_LIST_ADAPTER);
    Utils.writeNullable(value.getResultList(), dest, flags, PERSON_INFO_LIST_ADAPTER);
    CONFEREE_SIGN_NUM_PARCELABLE_ADAPTER.writeToParcel(value.getAttendanceRecordNum(), dest, flags);
    CONFEREE_SIGN_NUM_PARCELABLE_ADAPTER.writeToParcel(value.getSignNumMap(), dest, flags);
  }
}
