/*
 * Parcels an Examinations record of seventeen values: mostly strings, a nullable Integer rownum, a
 * nullable Double passmark and a nested ScoreStatistics. The nested object is handled by a
 * ParcelableAdapter constant, so its encoding sits inside this one at the fifteenth position.
 * CREATOR reads in exactly the order writeToParcel writes, and passes the values to the
 * constructor in that same order.
 */
package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelExaminations {
  /**
   * Reader and writer share this adapter, so scoreMap is encoded and decoded the same way.
   */
  static final TypeAdapter<ScoreStatistics> SCORE_STATISTICS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  @NonNull
  static final Parcelable.Creator<Examinations> CREATOR = new Parcelable.Creator<Examinations>() {
    @Override
    public Examinations createFromParcel(Parcel source) {
      String type = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // rownum is a boxed Integer, so a missing value comes back as null rather than 0.
      Integer rownum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // score is a String here, not a number, so it goes through the string adapter, unlike
      // passmark.
      String score = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String examNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String paperNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String qualifiedStatus = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String examName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String status = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String duration = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String examTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Double passmark = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // needAnswerAll is restored as a String to match isNeedAnswerAll() on the write side, which
      // is also written through the string adapter.
      String needAnswerAll = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String courseId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // scoreMap goes through the Parcelable adapter directly, with no Utils.readNullable wrapper,
      // so the write at the matching position uses the same adapter directly as well.
      ScoreStatistics scoreMap = SCORE_STATISTICS_PARCELABLE_ADAPTER.readFromParcel(source);
      String examStatus = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String createDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new Examinations(type, rownum, score, examNo, paperNo, qualifiedStatus, examName, status, duration, examTime, passmark, needAnswerAll, endDate, courseId, scoreMap, examStatus, createDate);
    }

    @Override
    public Examinations[] newArray(int size) {
      return new Examinations[size];
    }
  };

  private PaperParcelExaminations() {
  }

  /**
   * Writes must stay in the reader's order. For instance, inserting a string before examNo would
   * make examNo read as paperNo and push every later string one slot down.
   */
  static void writeToParcel(@NonNull Examinations target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getType(), dest, flags);
    Utils.writeNullable(target.getRownum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getScore(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getExamNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPaperNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQualifiedStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getExamName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDuration(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getExamTime(), dest, flags);
    Utils.writeNullable(target.getPassmark(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.isNeedAnswerAll(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEndDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCourseId(), dest, flags);
    // Written fifteenth, between courseId and examStatus, exactly where createFromParcel expects
    // the nested object.
    SCORE_STATISTICS_PARCELABLE_ADAPTER.writeToParcel(target.getScoreMap(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getExamStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCreateDate(), dest, flags);
  }
}
