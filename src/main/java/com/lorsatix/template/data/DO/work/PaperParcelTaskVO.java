/*
 * Converts a TaskVO to a flat sequence of Parcel values and back, so it can travel as a
 * Parcelable. writeToParcel writes 34 values in a fixed order through the static adapters. The
 * CREATOR's createFromParcel reads them back in the same order and passes them to TaskVO's
 * constructor. Both directions share the adapter fields: the list adapters wrap per-element
 * Parcelable adapters, and Task goes through Java serialization. Integers, lists and the Task are
 * wrapped with a presence marker, while Strings go straight through the string adapter.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.UserHeadVo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

@SuppressWarnings("all")
final class PaperParcelTaskVO {

  /**
   * Element adapter for UserHeadVo, given null where a Creator could be passed. Static fields
   * initialize in declaration order, so it must stay above the list adapter that wraps it; moved
   * below, ListAdapter would receive null.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserHeadVo>(null);

  /**
   * One instance serves all three List<UserHeadVo> slots. It writes the list's size and then each
   * element through the element adapter.
   */
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  static final TypeAdapter<FileInfo> FILE_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<FileInfo>(null);

  /**
   * Same ordering rule as above: FILE_INFO_PARCELABLE_ADAPTER has to be initialized before this
   * line reads it.
   */
  static final TypeAdapter<List<FileInfo>> FILE_INFO_LIST_ADAPTER = new ListAdapter<FileInfo>(FILE_INFO_PARCELABLE_ADAPTER);

  /**
   * Task is carried by Java serialization rather than Parcelable, so Task and every object it
   * references must be serializable or the write fails.
   */
  static final TypeAdapter<Task> TASK_SERIALIZABLE_ADAPTER = new SerializableAdapter<Task>();

  /**
   * Only static members are used, so the class is never instantiated.
   */
  private PaperParcelTaskVO() {
  }

  /**
   * Reading back depends entirely on the order in which writeToParcel below lays out the values.
   */
  @NonNull
  static final Parcelable.Creator<TaskVO> CREATOR = new Parcelable.Creator<TaskVO>() {
    @Override
    public TaskVO createFromParcel(Parcel parcel) {
      // Read in the same order as writeToParcel writes
      Integer isPostpone = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      // No presence marker is needed here: the string adapter encodes a null String itself, so a
      // null description comes back as null.
      String taskDescription = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String rownum = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String expiryDate = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String responsiblePerson = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String urgency = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String urgencyName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String reminderType = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String createTime = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String taskName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String createUser = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String creater = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String attendPerson = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String status = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Values are paired by position, not by name. This slot receives what writeToParcel stored
      // from getHeadPic(), and fileInfo two lines down receives getAttachmentList().
      List<UserHeadVo> attenHeadPic = Utils.readNullable(parcel, USER_HEAD_VO_LIST_ADAPTER);
      String headUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      List<FileInfo> fileInfo = Utils.readNullable(parcel, FILE_INFO_LIST_ADAPTER);
      Integer audioLength = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      String responseEmpNo = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String createrMobile = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String relativeResponseName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String relativeResponseSex = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String relativeResponseMobile = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      List<UserHeadVo> headPic = Utils.readNullable(parcel, USER_HEAD_VO_LIST_ADAPTER);
      List<UserHeadVo> relativeResponseHeadPic = Utils.readNullable(parcel, USER_HEAD_VO_LIST_ADAPTER);
      String relativeResponseSexStr = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String createrEmpNo = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String targetTime = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String feedBackId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      Integer type = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer isItem = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      // Deserializes a new Task object graph, so the result never shares instances with the
      // sender's Task.
      Task task = Utils.readNullable(parcel, TASK_SERIALIZABLE_ADAPTER);
      String fromTaskId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Arguments must follow TaskVO's constructor parameter order. Most of them are Strings, so
      // swapping two would still compile and silently mix up fields.
      return new TaskVO(isPostpone, taskDescription, rownum, expiryDate, responsiblePerson, urgency, urgencyName, reminderType, createTime, taskName, createUser, creater, id, attendPerson, status, attenHeadPic, headUrl, fileInfo, audioLength, responseEmpNo, createrMobile, relativeResponseName, relativeResponseSex, relativeResponseMobile, headPic, relativeResponseHeadPic, relativeResponseSexStr, createrEmpNo, targetTime, feedBackId, type, isItem, task, fromTaskId);
    }

    @Override
    public TaskVO[] newArray(int size) {
      // Lets Parcel allocate a typed array of the requested length when it reads TaskVO arrays.
      // The slots start out null.
      return new TaskVO[size];
    }
  };

  /**
   * The write side of the contract: it must emit exactly the values, adapters and order that
   * createFromParcel reads. Adding, removing or moving one line on only one side shifts every
   * later read onto the wrong bytes.
   */
  static void writeToParcel(@NonNull TaskVO target, @NonNull Parcel dest, int flags) {
    // Worked case: a null isPostpone writes only the marker 0 and no value, and readNullable sees
    // the 0 and returns null. A value of 1 writes marker 1 and then the int 1.
    Utils.writeNullable(target.isPostpone(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTaskDescription(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRownum(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getExpiryDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResponsiblePerson(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUrgency(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUrgencyName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getReminderType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCreateTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTaskName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCreateUser(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCreaterName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAffiliatedPerson(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getStatus(), dest, flags);
    // getHeadPic() fills the slot read back as attenHeadPic, while getCreaterheadPic() further
    // down fills headPic; the names differ but the positions line up.
    Utils.writeNullable(target.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getHeadUrl(), dest, flags);
    Utils.writeNullable(target.getAttachmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
    Utils.writeNullable(target.getRecording(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResponsiblePersonNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCreaterMobile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResponsiblePersonName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResponsiblePersonMobile(), dest, flags);
    Utils.writeNullable(target.getCreaterheadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    Utils.writeNullable(target.getResponsiblePersonHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResponsiblePersonSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCreaterNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTargetTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFeedbackId(), dest, flags);
    Utils.writeNullable(target.getType(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    // isParent() returns a nullable Integer stored in the slot read back as isItem.
    Utils.writeNullable(target.isParent(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getParentTask(), dest, flags, TASK_SERIALIZABLE_ADAPTER);
    // Written last and read last as fromTaskId. A new field appended here needs a matching read
    // appended after that one.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFromTaskId(), dest, flags);
  }
}
