/*
 * Converts OpResult to and from a Parcel as three strings: enterprise number, job id and user id,
 * written and read in that same order.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * {@link OpResult} 的 Parcel 读写辅助类
 */
final class PaperParcelOpResult {

  private PaperParcelOpResult() {}

  @NonNull
  static final Parcelable.Creator<OpResult> CREATOR = new Parcelable.Creator<OpResult>() {
    @Override
    public OpResult createFromParcel(Parcel source) {
      // Reads have no nullable wrapper and rely only on position, so the first string read is
      // always the first one written.
      String enterpriseNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String jobId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String userId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new OpResult(enterpriseNo, jobId, userId);
    }

    @Override
    public OpResult[] newArray(int size) {
      return new OpResult[size];
    }
  };

    /**
     * Each field goes through STRING_ADAPTER. Adding a field means appending it here and at the
     * same position in createFromParcel.
     */
    static void writeToParcel(@NonNull OpResult result, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(result.getEnterpriseNo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(result.getJobId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(result.getUserId(), dest, flags);
    }
}
