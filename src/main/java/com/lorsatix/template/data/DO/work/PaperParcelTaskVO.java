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

/**
 * Parcel support for TaskVO. CREATOR rebuilds the object and writeToParcel flattens it. A Parcel
 * carries no field names, so the two methods agree only by position. A field added, removed or
 * moved in one must change at the same place in the other.
 */
@SuppressWarnings("all")
final class PaperParcelTaskVO {

  /**
   * Must stay declared above the list adapters that wrap it, because their static initializers
   * read it. It is shared by three lists: attenHeadPic, headPic and relativeResponseHeadPic.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserHeadVo>(null);

  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  /**
   * Same rule: declared before FILE_INFO_LIST_ADAPTER, its only user.
   */
  static final TypeAdapter<FileInfo> FILE_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<FileInfo>(null);

  static final TypeAdapter<List<FileInfo>> FILE_INFO_LIST_ADAPTER = new ListAdapter<FileInfo>(FILE_INFO_PARCELABLE_ADAPTER);

  /**
   * Task is the only field handled by SerializableAdapter rather than a Parcelable element adapter
   * or StaticAdapters.
   */
  static final TypeAdapter<Task> TASK_SERIALIZABLE_ADAPTER = new SerializableAdapter<Task>();

  private PaperParcelTaskVO() {
  }

  @NonNull
  static final Parcelable.Creator<TaskVO> CREATOR = new Parcelable.Creator<TaskVO>() {
    @Override
    public TaskVO createFromParcel(Parcel parcel) {
      // Read in the same order as writeToParcel writes
      Integer isPostpone = Utils.a(parcel, StaticAdapters.a);
      // Fourteen Strings in a row are read the same way. Swapping two of them in either method
      // raises no error; the values just land in the wrong constructor arguments.
      String taskDescription = StaticAdapters.x.a(parcel);
      String rownum = StaticAdapters.x.a(parcel);
      String expiryDate = StaticAdapters.x.a(parcel);
      String responsiblePerson = StaticAdapters.x.a(parcel);
      String urgency = StaticAdapters.x.a(parcel);
      String urgencyName = StaticAdapters.x.a(parcel);
      String reminderType = StaticAdapters.x.a(parcel);
      String createTime = StaticAdapters.x.a(parcel);
      String taskName = StaticAdapters.x.a(parcel);
      String createUser = StaticAdapters.x.a(parcel);
      String creater = StaticAdapters.x.a(parcel);
      String id = StaticAdapters.x.a(parcel);
      String attendPerson = StaticAdapters.x.a(parcel);
      String status = StaticAdapters.x.a(parcel);
      // Local names need not match the getters; pairing is by position. This list was written from
      // getHeadPic(), fileInfo from getAttachmentList(), and audioLength from getRecording().
      List<UserHeadVo> attenHeadPic = Utils.a(parcel, USER_HEAD_VO_LIST_ADAPTER);
      String headUrl = StaticAdapters.x.a(parcel);
      List<FileInfo> fileInfo = Utils.a(parcel, FILE_INFO_LIST_ADAPTER);
      Integer audioLength = Utils.a(parcel, StaticAdapters.a);
      String responseEmpNo = StaticAdapters.x.a(parcel);
      String createrMobile = StaticAdapters.x.a(parcel);
      String relativeResponseName = StaticAdapters.x.a(parcel);
      String relativeResponseSex = StaticAdapters.x.a(parcel);
      String relativeResponseMobile = StaticAdapters.x.a(parcel);
      List<UserHeadVo> headPic = Utils.a(parcel, USER_HEAD_VO_LIST_ADAPTER);
      List<UserHeadVo> relativeResponseHeadPic = Utils.a(parcel, USER_HEAD_VO_LIST_ADAPTER);
      String relativeResponseSexStr = StaticAdapters.x.a(parcel);
      String createrEmpNo = StaticAdapters.x.a(parcel);
      String targetTime = StaticAdapters.x.a(parcel);
      String feedBackId = StaticAdapters.x.a(parcel);
      Integer type = Utils.a(parcel, StaticAdapters.a);
      Integer isItem = Utils.a(parcel, StaticAdapters.a);
      // task pairs with getParentTask(), and isItem before it with isParent().
      Task task = Utils.a(parcel, TASK_SERIALIZABLE_ADAPTER);
      String fromTaskId = StaticAdapters.x.a(parcel);
      // Thirty-four values are read, one for each of the 34 writes in writeToParcel.
      return new TaskVO(isPostpone, taskDescription, rownum, expiryDate, responsiblePerson, urgency, urgencyName, reminderType, createTime, taskName, createUser, creater, id, attendPerson, status, attenHeadPic, headUrl, fileInfo, audioLength, responseEmpNo, createrMobile, relativeResponseName, relativeResponseSex, relativeResponseMobile, headPic, relativeResponseHeadPic, relativeResponseSexStr, createrEmpNo, targetTime, feedBackId, type, isItem, task, fromTaskId);
    }

    @Override
    public TaskVO[] newArray(int size) {
      return new TaskVO[size];
    }
  };

  /**
   * The write order here defines the layout CREATOR reads. flags is passed unchanged to every
   * write.
   */
  static void writeToParcel(@NonNull TaskVO target, @NonNull Parcel dest, int flags) {
    Utils.a(target.isPostpone(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(target.getTaskDescription(), dest, flags);
    StaticAdapters.x.a(target.getRownum(), dest, flags);
    StaticAdapters.x.a(target.getExpiryDate(), dest, flags);
    StaticAdapters.x.a(target.getResponsiblePerson(), dest, flags);
    StaticAdapters.x.a(target.getUrgency(), dest, flags);
    StaticAdapters.x.a(target.getUrgencyName(), dest, flags);
    StaticAdapters.x.a(target.getReminderType(), dest, flags);
    StaticAdapters.x.a(target.getCreateTime(), dest, flags);
    StaticAdapters.x.a(target.getTaskName(), dest, flags);
    StaticAdapters.x.a(target.getCreateUser(), dest, flags);
    StaticAdapters.x.a(target.getCreaterName(), dest, flags);
    StaticAdapters.x.a(target.getId(), dest, flags);
    StaticAdapters.x.a(target.getAffiliatedPerson(), dest, flags);
    StaticAdapters.x.a(target.getStatus(), dest, flags);
    Utils.a(target.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.x.a(target.getHeadUrl(), dest, flags);
    Utils.a(target.getAttachmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
    Utils.a(target.getRecording(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(target.getResponsiblePersonNo(), dest, flags);
    StaticAdapters.x.a(target.getCreaterMobile(), dest, flags);
    StaticAdapters.x.a(target.getResponsiblePersonName(), dest, flags);
    StaticAdapters.x.a(target.getSex(), dest, flags);
    StaticAdapters.x.a(target.getResponsiblePersonMobile(), dest, flags);
    Utils.a(target.getCreaterheadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    Utils.a(target.getResponsiblePersonHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.x.a(target.getResponsiblePersonSex(), dest, flags);
    StaticAdapters.x.a(target.getCreaterNo(), dest, flags);
    StaticAdapters.x.a(target.getTargetTime(), dest, flags);
    StaticAdapters.x.a(target.getFeedbackId(), dest, flags);
    Utils.a(target.getType(), dest, flags, StaticAdapters.a);
    Utils.a(target.isParent(), dest, flags, StaticAdapters.a);
    Utils.a(target.getParentTask(), dest, flags, TASK_SERIALIZABLE_ADAPTER);
    StaticAdapters.x.a(target.getFromTaskId(), dest, flags);
  }
}
