/*
 * Serializes a StudyPlan into a Parcel and rebuilds it across seventeen slots: thirteen strings,
 * two nullable Integers, one nullable Double and one nullable list of UserHeadVo. writeToParcel
 * and CREATOR walk the slots in the same order. Both use the static list adapter, which hands each
 * element to the UserHeadVo adapter. Nothing else is shared between calls.
 */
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
   * This is the element adapter for UserHeadVo, and the list adapter below is built on it.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * This is declared after its element adapter because static fields initialize top to bottom;
   * moving this line above would build the list adapter around null.
   */
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  private PaperParcelStudyPlan() {}

  @NonNull
  static final Parcelable.Creator<StudyPlan> CREATOR = new Parcelable.Creator<StudyPlan>() {
    @Override public StudyPlan createFromParcel(Parcel source) {
      String courseName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String inputSystem = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The two Integer counts come back through readNullable, so an absent count stays null
      // instead of becoming 0.
      Integer courseWareCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer learningCourseWareCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // A null coursePic round-trips as null, distinct from an empty list.
      List<UserHeadVo> coursePic = Utils.readNullable(source, USER_HEAD_VO_LIST_ADAPTER);
      String pic = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // coursePercentage uses the Double adapter. Reading it with the Integer adapter would
      // consume the wrong number of bytes and misalign every string that follows.
      Double coursePercentage = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      String videoServerUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String courseId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String startDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String completeDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String status = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String type = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String reminder = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String taskExpression = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The arguments follow the read order, which must match the constructor's parameter order.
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
   * The write order defines the layout createFromParcel expects, so a new field needs a write and
   * a read at the same position.
   */
  static void writeToParcel(@NonNull StudyPlan value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCourseName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInputSystem(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndDate(), dest, flags);
    Utils.writeNullable(value.getCourseWareCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getLearningCourseWareCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    // writeNullable records whether coursePic is null before the list adapter writes the elements.
    Utils.writeNullable(value.getCoursePic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPic(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    Utils.writeNullable(value.getCoursePercentage(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVideoServerUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCourseId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStartDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCompleteDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReminder(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTaskExpression(), dest, flags);
  }
}
