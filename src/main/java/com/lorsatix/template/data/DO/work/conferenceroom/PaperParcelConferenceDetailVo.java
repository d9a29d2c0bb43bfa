/*
 * Moves ConferenceDetailVo through an Android Parcel as 48 values in one fixed sequence: 39
 * strings, six nullable Integers and three nullable lists of Parcelable elements. writeToParcel
 * emits them in order, and CREATOR reads the same sequence into locals before calling the
 * 48-argument constructor. A Parcel carries no field names, so the write order, the read order and
 * the constructor's parameter order must all agree. Adding, removing or moving one value means
 * editing all three places together. The list and element adapters are static fields shared by
 * both directions.
 */
package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.UserHeadVo;
import com.lorsatix.template.data.DO.work.FileInfo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelConferenceDetailVo {

  private PaperParcelConferenceDetailVo() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<ConferenceDetailVo> CREATOR = new Parcelable.Creator<ConferenceDetailVo>() {
    @Override
    public ConferenceDetailVo createFromParcel(Parcel source) {
      // Read order mirrors writeToParcel line for line. For example, maxMan is the fourth value
      // written and so must be the fourth read, right after boardroomName.
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String boardroomName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // maxMan is a boxed Integer read through the nullable helper, so a missing capacity comes
      // back as null instead of 0.
      Integer maxMan = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String meetingTheme = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String boardroomUse = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String boardroomUseItemNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String meetingContent = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // attachmentList uses the list adapter built on the FileInfo Parcelable adapter. The outer
      // nullable helper lets a null list come back as null, distinct from an empty list.
      List<FileInfo> attachmentList = Utils.readNullable(source, FILE_INFO_LIST_ADAPTER);
      String recording = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // headPic and recorderHeadPic are two separate lists read in turn with the same shared
      // adapter, and their order here must match the order they are written.
      List<UserHeadVo> headPic = Utils.readNullable(source, USER_HEAD_VO_LIST_ADAPTER);
      List<UserHeadVo> recorderHeadPic = Utils.readNullable(source, USER_HEAD_VO_LIST_ADAPTER);
      String recorderSex = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String recorderName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String recorderMobile = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String meetingRemind = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String recordConfirmStatusId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String signInWay = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String isAttachment = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Begin and end each arrive as separate time and date strings, time first then date, taking
      // two slots apiece.
      String beginTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String beginDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String endDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String boardroomNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String recorderId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String billNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String reqState = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // yymmdd is written from getYYMMDD(); the local and getter names differ but refer to the
      // same slot.
      String yymmdd = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String mobile = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // paramValue and signInRecordNum are the only Integers in this stretch; every value between
      // recorderHeadPic and them is a String.
      Integer paramValue = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer signInRecordNum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String versionId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String companyName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String attend = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String meetingCount = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String isAttendance = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empSex = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String companyNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String recorderNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String macAddress = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String QRCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String confirmAttend = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The three isChange values are Integers, not Booleans, and are written from isChange
      // getters with the Integer adapter, so those getters must keep returning Integer.
      Integer isChangeBoardroom = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer isChangeBeginDate = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer isChangeEndDate = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String affiliatedPerson = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String meetingMinutes = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Every argument is positional. Because 39 of them are Strings, swapping two String
      // parameters in the constructor would still compile but would silently exchange the values,
      // so keep this call aligned with the constructor signature.
      return new ConferenceDetailVo(id, empId, boardroomName, maxMan, meetingTheme, boardroomUse, boardroomUseItemNo, meetingContent, attachmentList, recording, headPic, recorderHeadPic, recorderSex, recorderName, recorderMobile, meetingRemind, recordConfirmStatusId, signInWay, isAttachment, beginTime, beginDate, endTime, endDate, boardroomNo, recorderId, billNo, reqState, yymmdd, mobile, empName, paramValue, signInRecordNum, versionId, companyName, attend, meetingCount, isAttendance, empSex, companyNo, recorderNo, macAddress, QRCode, confirmAttend, isChangeBoardroom, isChangeBeginDate, isChangeEndDate, affiliatedPerson, meetingMinutes);
    }

    @Override
    public ConferenceDetailVo[] newArray(int size) {
      return new ConferenceDetailVo[size];
    }
  };

  /**
   * Element adapter for FileInfo, which must be Parcelable; the list adapter below wraps it so
   * each attachment passes through it.
   */
  static final TypeAdapter<FileInfo> FILE_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<FileInfo>(null);
  /**
   * Wraps the element adapter to handle a whole List of FileInfo; the same instance serves both
   * reading and writing attachmentList.
   */
  static final TypeAdapter<List<FileInfo>> FILE_INFO_LIST_ADAPTER = new ListAdapter<FileInfo>(FILE_INFO_PARCELABLE_ADAPTER);
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserHeadVo>(null);
  /**
   * One list adapter serves both headPic and recorderHeadPic, for reading and for writing.
   */
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  /**
   * Write order defines the layout that createFromParcel reads, so keep each line here paired with
   * the read at the same position above.
   */
  static void writeToParcel(@NonNull ConferenceDetailVo target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBoardroomName(), dest, flags);
    Utils.writeNullable(target.getMaxMan(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMeetingTheme(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBoardroomUse(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBoardroomUseItemNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMeetingContent(), dest, flags);
    // attachmentList goes through writeNullable, so a null list is recorded as absent and read
    // back as null.
    Utils.writeNullable(target.getAttachmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRecording(), dest, flags);
    Utils.writeNullable(target.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    Utils.writeNullable(target.getRecorderHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRecorderSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRecorderName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRecorderMobile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMeetingRemind(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRecordConfirmStatusId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSignInWay(), dest, flags);
    // isAttachment() returns a String and is written with the String adapter like its neighbours,
    // so its boolean-style name does not mean a boolean slot.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.isAttachment(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBeginDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEndTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEndDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBoardroomNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRecorderId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBillNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getReqState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getYYMMDD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMobile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpName(), dest, flags);
    Utils.writeNullable(target.getParamValue(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getSignInRecordNum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getVersionId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCompanyName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAttend(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMeetingCount(), dest, flags);
    // isAttendance() likewise returns a String and occupies a String slot.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.isAttendance(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCompanyNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRecorderNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMacAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQRCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getConfirmAttend(), dest, flags);
    // These three Integer-valued isChange getters are written in the order boardroom, begin date,
    // end date, matching the three reads in createFromParcel.
    Utils.writeNullable(target.isChangeBoardroom(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.isChangeBeginDate(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.isChangeEndDate(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAffiliatedPerson(), dest, flags);
    // meetingMinutes is the 48th and last value. The Parcel position after it belongs to whatever
    // the caller writes next, so nothing may be appended here without a matching read.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMeetingMinutes(), dest, flags);
  }
}
