/*
 * Converts a ResumeResponse to and from a Parcel as two values in a fixed order. The nested
 * ResumeInfo goes first, through a Parcelable adapter. An optional ArrayList of EducationValue
 * follows, written with Java serialization and wrapped in the Utils nullable helpers. Both
 * adapters are static fields shared by the reader and the writer.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelResumeResponse {
  static final TypeAdapter<ResumeInfo> RESUME_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<ResumeInfo>(null);

  /**
   * Uses Java serialization, so every EducationValue in the list must be serializable for the
   * write to succeed.
   */
  static final TypeAdapter<ArrayList<EducationValue>> EDUCATION_VALUE_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<EducationValue>>();

  @NonNull
  static final Parcelable.Creator<ResumeResponse> CREATOR = new Parcelable.Creator<ResumeResponse>() {
    @Override
    public ResumeResponse createFromParcel(Parcel in) {
      return new ResumeResponse(
          RESUME_INFO_PARCELABLE_ADAPTER.readFromParcel(in),
          Utils.readNullable(in, EDUCATION_VALUE_ARRAY_LIST_SERIALIZABLE_ADAPTER));
    }

    @Override
    public ResumeResponse[] newArray(int size) {
      return new ResumeResponse[size];
    }
  };

  private PaperParcelResumeResponse() {
  }

  static void writeToParcel(@NonNull ResumeResponse value, @NonNull Parcel dest, int flags) {
    RESUME_INFO_PARCELABLE_ADAPTER.writeToParcel(value.getResultVO(), dest, flags);
    // Wrapped in writeNullable so a null list can be written; this matches the readNullable call
    // in createFromParcel.
    Utils.writeNullable(value.getResultList(), dest, flags, EDUCATION_VALUE_ARRAY_LIST_SERIALIZABLE_ADAPTER);
  }
}
