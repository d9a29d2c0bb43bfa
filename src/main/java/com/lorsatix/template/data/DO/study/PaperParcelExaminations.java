package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Seventeen positional fields. The read order, the write order and the parameter order of the
 * Examinations constructor must agree.
 */
final class PaperParcelExaminations {
  static final TypeAdapter<ScoreStatistics> SCORE_STATISTICS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  @NonNull
  static final Parcelable.Creator<Examinations> CREATOR = new Parcelable.Creator<Examinations>() {
    @Override
    public Examinations createFromParcel(Parcel source) {
      String type = StaticAdapters.x.a(source);
      Integer rownum = Utils.a(source, StaticAdapters.a);
      String score = StaticAdapters.x.a(source);
      String examNo = StaticAdapters.x.a(source);
      String paperNo = StaticAdapters.x.a(source);
      String qualifiedStatus = StaticAdapters.x.a(source);
      String examName = StaticAdapters.x.a(source);
      String status = StaticAdapters.x.a(source);
      String duration = StaticAdapters.x.a(source);
      String examTime = StaticAdapters.x.a(source);
      Double passmark = Utils.a(source, StaticAdapters.c);
      String needAnswerAll = StaticAdapters.x.a(source);
      String endDate = StaticAdapters.x.a(source);
      String courseId = StaticAdapters.x.a(source);
      // scoreMap is read and written directly through SCORE_STATISTICS_PARCELABLE_ADAPTER, not
      // through Utils.a as rownum and passmark are. Both sides must use the same form for this
      // slot.
      ScoreStatistics scoreMap = SCORE_STATISTICS_PARCELABLE_ADAPTER.a(source);
      String examStatus = StaticAdapters.x.a(source);
      String createDate = StaticAdapters.x.a(source);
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
   * The write order mirrors createFromParcel line for line. There are runs of consecutive String
   * slots, so a misordered pair among them is not caught when the object is read back.
   */
  static void writeToParcel(@NonNull Examinations target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getType(), dest, flags);
    Utils.a(target.getRownum(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(target.getScore(), dest, flags);
    StaticAdapters.x.a(target.getExamNo(), dest, flags);
    StaticAdapters.x.a(target.getPaperNo(), dest, flags);
    StaticAdapters.x.a(target.getQualifiedStatus(), dest, flags);
    StaticAdapters.x.a(target.getExamName(), dest, flags);
    StaticAdapters.x.a(target.getStatus(), dest, flags);
    StaticAdapters.x.a(target.getDuration(), dest, flags);
    StaticAdapters.x.a(target.getExamTime(), dest, flags);
    Utils.a(target.getPassmark(), dest, flags, StaticAdapters.c);
    // isNeedAnswerAll() fills the slot that is read back as the String needAnswerAll, between
    // passmark and endDate.
    StaticAdapters.x.a(target.isNeedAnswerAll(), dest, flags);
    StaticAdapters.x.a(target.getEndDate(), dest, flags);
    StaticAdapters.x.a(target.getCourseId(), dest, flags);
    SCORE_STATISTICS_PARCELABLE_ADAPTER.a(target.getScoreMap(), dest, flags);
    StaticAdapters.x.a(target.getExamStatus(), dest, flags);
    StaticAdapters.x.a(target.getCreateDate(), dest, flags);
  }
}
