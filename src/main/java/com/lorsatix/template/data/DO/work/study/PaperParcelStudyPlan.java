package com.lorsatix.template.data.DO.work.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.UserHeadVo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelStudyPlan {
  /**
   * Element adapter for UserHeadVo. It must be declared above USER_HEAD_VO_LIST_ADAPTER, which
   * uses it in its static initializer.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * List adapter for coursePic, which sends each entry through USER_HEAD_VO_PARCELABLE_ADAPTER.
   */
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  private PaperParcelStudyPlan() {}

  @NonNull
  static final Parcelable.Creator<StudyPlan> CREATOR = new Parcelable.Creator<StudyPlan>() {
    // Seventeen values come back in writeToParcel's order. The non-String slots are
    // courseWareCount and learningCourseWareCount (fourth and fifth), coursePic (sixth) and
    // coursePercentage (ninth). Each uses the same adapter on both sides.
    @Override public StudyPlan createFromParcel(Parcel source) {
      String courseName = StaticAdapters.x.a(source);
      String inputSystem = StaticAdapters.x.a(source);
      String endDate = StaticAdapters.x.a(source);
      Integer courseWareCount = Utils.a(source, StaticAdapters.a);
      Integer learningCourseWareCount = Utils.a(source, StaticAdapters.a);
      List<UserHeadVo> coursePic = Utils.a(source, USER_HEAD_VO_LIST_ADAPTER);
      String pic = StaticAdapters.x.a(source);
      String id = StaticAdapters.x.a(source);
      Double coursePercentage = Utils.a(source, StaticAdapters.c);
      String videoServerUrl = StaticAdapters.x.a(source);
      String courseId = StaticAdapters.x.a(source);
      String startDate = StaticAdapters.x.a(source);
      String completeDate = StaticAdapters.x.a(source);
      String status = StaticAdapters.x.a(source);
      String type = StaticAdapters.x.a(source);
      String reminder = StaticAdapters.x.a(source);
      String taskExpression = StaticAdapters.x.a(source);
      // Arguments are positional, so String fields like startDate, completeDate and endDate can be
      // swapped without a compile error.
      return new StudyPlan(
        courseName,
        inputSystem,
        endDate,
        courseWareCount,
        learningCourseWareCount,
        coursePic,
        pic,
        id,
        coursePercentage,
        videoServerUrl,
        courseId,
        startDate,
        completeDate,
        status,
        type,
        reminder,
        taskExpression
      );
    }

    @Override public StudyPlan[] newArray(int size) {
      return new StudyPlan[size];
    }
  };

  /**
   * Any change to this order must be mirrored in createFromParcel, or values shift into the wrong
   * fields.
   */
  static void writeToParcel(@NonNull StudyPlan value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getCourseName(), dest, flags);
    StaticAdapters.x.a(value.getInputSystem(), dest, flags);
    StaticAdapters.x.a(value.getEndDate(), dest, flags);
    Utils.a(value.getCourseWareCount(), dest, flags, StaticAdapters.a);
    Utils.a(value.getLearningCourseWareCount(), dest, flags, StaticAdapters.a);
    Utils.a(value.getCoursePic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.x.a(value.getPic(), dest, flags);
    StaticAdapters.x.a(value.getId(), dest, flags);
    Utils.a(value.getCoursePercentage(), dest, flags, StaticAdapters.c);
    StaticAdapters.x.a(value.getVideoServerUrl(), dest, flags);
    StaticAdapters.x.a(value.getCourseId(), dest, flags);
    StaticAdapters.x.a(value.getStartDate(), dest, flags);
    StaticAdapters.x.a(value.getCompleteDate(), dest, flags);
    StaticAdapters.x.a(value.getStatus(), dest, flags);
    StaticAdapters.x.a(value.getType(), dest, flags);
    StaticAdapters.x.a(value.getReminder(), dest, flags);
    StaticAdapters.x.a(value.getTaskExpression(), dest, flags);
  }
}
