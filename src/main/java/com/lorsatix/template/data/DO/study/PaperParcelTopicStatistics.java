/*
 * Parcels a TopicStatistics as a nested ScoreStatistics followed by a type string, then reads them
 * back in that order to build the object.
 */
package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelTopicStatistics {
  /**
   * This file's own ParcelableAdapter instance, separate from the one in PaperParcelExaminations;
   * the reader and writer here both use it.
   */
  static final TypeAdapter<ScoreStatistics> SCORE_STATISTICS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  @NonNull
  static final Parcelable.Creator<TopicStatistics> CREATOR = new Parcelable.Creator<TopicStatistics>() {
    @Override
    public TopicStatistics createFromParcel(Parcel source) {
      // scoreMap comes first because writeToParcel writes it before type. Reversing either side
      // would make the reader decode string data as a ScoreStatistics.
      ScoreStatistics scoreMap = SCORE_STATISTICS_PARCELABLE_ADAPTER.readFromParcel(source);
      String type = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new TopicStatistics(scoreMap, type);
    }

    @Override
    public TopicStatistics[] newArray(int size) {
      return new TopicStatistics[size];
    }
  };

  private PaperParcelTopicStatistics() {
  }

  static void writeToParcel(@NonNull TopicStatistics target, @NonNull Parcel dest, int flags) {
    SCORE_STATISTICS_PARCELABLE_ADAPTER.writeToParcel(target.getScoreMap(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getType(), dest, flags);
  }
}
