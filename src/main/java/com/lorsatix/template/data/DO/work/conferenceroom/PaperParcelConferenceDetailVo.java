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

/**
 * Parcel layout for ConferenceDetailVo is 48 values. CREATOR reads them in exactly the order
 * writeToParcel writes them and passes them to the constructor in that same order. A Parcel
 * carries no field names, so a new field must go at the same position in the read, the write and
 * the constructor call. Most fields are strings, so a slip usually shows up as wrong values rather
 * than an exception.
 */
final class PaperParcelConferenceDetailVo {

  private PaperParcelConferenceDetailVo() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<ConferenceDetailVo> CREATOR = new Parcelable.Creator<ConferenceDetailVo>() {
    @Override
    public ConferenceDetailVo createFromParcel(Parcel source) {
      String id = StaticAdapters.x.readFromParcel(source);
      String empId = StaticAdapters.x.readFromParcel(source);
      String boardroomName = StaticAdapters.x.readFromParcel(source);
      Integer maxMan = Utils.readFromParcel(source, StaticAdapters.a);
      String meetingTheme = StaticAdapters.x.readFromParcel(source);
      String boardroomUse = StaticAdapters.x.readFromParcel(source);
      String boardroomUseItemNo = StaticAdapters.x.readFromParcel(source);
      String meetingContent = StaticAdapters.x.readFromParcel(source);
      // attachmentList, headPic and recorderHeadPic go through list adapters built from the
      // element adapters declared below. FileInfo and UserHeadVo elements are written as
      // Parcelables.
      List<FileInfo> attachmentList = Utils.readFromParcel(source, FILE_INFO_LIST_ADAPTER);
      String recording = StaticAdapters.x.readFromParcel(source);
      List<UserHeadVo> headPic = Utils.readFromParcel(source, USER_HEAD_VO_LIST_ADAPTER);
      // recorderHeadPic reuses the UserHeadVo list adapter from headPic, so both lists have one
      // encoding.
      List<UserHeadVo> recorderHeadPic = Utils.readFromParcel(source, USER_HEAD_VO_LIST_ADAPTER);
      String recorderSex = StaticAdapters.x.readFromParcel(source);
      String recorderName = StaticAdapters.x.readFromParcel(source);
      String recorderMobile = StaticAdapters.x.readFromParcel(source);
      String meetingRemind = StaticAdapters.x.readFromParcel(source);
      String recordConfirmStatusId = StaticAdapters.x.readFromParcel(source);
      String signInWay = StaticAdapters.x.readFromParcel(source);
      // This value is read back as a String, matching the write of isAttachment() below. The same
      // holds for isAttendance.
      String isAttachment = StaticAdapters.x.readFromParcel(source);
      String beginTime = StaticAdapters.x.readFromParcel(source);
      String beginDate = StaticAdapters.x.readFromParcel(source);
      String endTime = StaticAdapters.x.readFromParcel(source);
      String endDate = StaticAdapters.x.readFromParcel(source);
      String boardroomNo = StaticAdapters.x.readFromParcel(source);
      String recorderId = StaticAdapters.x.readFromParcel(source);
      String billNo = StaticAdapters.x.readFromParcel(source);
      String reqState = StaticAdapters.x.readFromParcel(source);
      String yymmdd = StaticAdapters.x.readFromParcel(source);
      String mobile = StaticAdapters.x.readFromParcel(source);
      String empName = StaticAdapters.x.readFromParcel(source);
      Integer paramValue = Utils.readFromParcel(source, StaticAdapters.a);
      Integer signInRecordNum = Utils.readFromParcel(source, StaticAdapters.a);
      String versionId = StaticAdapters.x.readFromParcel(source);
      String companyName = StaticAdapters.x.readFromParcel(source);
      String attend = StaticAdapters.x.readFromParcel(source);
      String meetingCount = StaticAdapters.x.readFromParcel(source);
      String isAttendance = StaticAdapters.x.readFromParcel(source);
      String empSex = StaticAdapters.x.readFromParcel(source);
      String companyNo = StaticAdapters.x.readFromParcel(source);
      String recorderNo = StaticAdapters.x.readFromParcel(source);
      String macAddress = StaticAdapters.x.readFromParcel(source);
      String QRCode = StaticAdapters.x.readFromParcel(source);
      String confirmAttend = StaticAdapters.x.readFromParcel(source);
      // These three flags travel as Integer through adapter a. That matches isChangeBoardroom(),
      // isChangeBeginDate() and isChangeEndDate() in writeToParcel.
      Integer isChangeBoardroom = Utils.readFromParcel(source, StaticAdapters.a);
      Integer isChangeBeginDate = Utils.readFromParcel(source, StaticAdapters.a);
      Integer isChangeEndDate = Utils.readFromParcel(source, StaticAdapters.a);
      String affiliatedPerson = StaticAdapters.x.readFromParcel(source);
      String meetingMinutes = StaticAdapters.x.readFromParcel(source);
      return new ConferenceDetailVo(id, empId, boardroomName, maxMan, meetingTheme, boardroomUse, boardroomUseItemNo, meetingContent, attachmentList, recording, headPic, recorderHeadPic, recorderSex, recorderName, recorderMobile, meetingRemind, recordConfirmStatusId, signInWay, isAttachment, beginTime, beginDate, endTime, endDate, boardroomNo, recorderId, billNo, reqState, yymmdd, mobile, empName, paramValue, signInRecordNum, versionId, companyName, attend, meetingCount, isAttendance, empSex, companyNo, recorderNo, macAddress, QRCode, confirmAttend, isChangeBoardroom, isChangeBeginDate, isChangeEndDate, affiliatedPerson, meetingMinutes);
    }

    @Override
    public ConferenceDetailVo[] newArray(int size) {
      return new ConferenceDetailVo[size];
    }
  };

  /**
   * Each element adapter must be declared above the list adapter that wraps it. Static fields
   * initialize in textual order, so moving a list adapter above its element adapter would hand it
   * null.
   */
  static final TypeAdapter<FileInfo> FILE_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<FileInfo>(null);
  static final TypeAdapter<List<FileInfo>> FILE_INFO_LIST_ADAPTER = new ListAdapter<FileInfo>(FILE_INFO_PARCELABLE_ADAPTER);
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserHeadVo>(null);
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  static void writeToParcel(@NonNull ConferenceDetailVo target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.writeToParcel(target.getId(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getEmpId(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getBoardroomName(), dest, flags);
    Utils.writeToParcel(target.getMaxMan(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.writeToParcel(target.getMeetingTheme(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getBoardroomUse(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getBoardroomUseItemNo(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getMeetingContent(), dest, flags);
    Utils.writeToParcel(target.getAttachmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
    StaticAdapters.x.writeToParcel(target.getRecording(), dest, flags);
    Utils.writeToParcel(target.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    Utils.writeToParcel(target.getRecorderHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.x.writeToParcel(target.getRecorderSex(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getRecorderName(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getRecorderMobile(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getMeetingRemind(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getRecordConfirmStatusId(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getSignInWay(), dest, flags);
    StaticAdapters.x.writeToParcel(target.isAttachment(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getBeginTime(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getBeginDate(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getEndTime(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getEndDate(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getBoardroomNo(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getRecorderId(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getBillNo(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getReqState(), dest, flags);
    // getYYMMDD() pairs with the yymmdd read. The names differ, but only the position in the
    // Parcel matters.
    StaticAdapters.x.writeToParcel(target.getYYMMDD(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getMobile(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getEmpName(), dest, flags);
    Utils.writeToParcel(target.getParamValue(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.getSignInRecordNum(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.writeToParcel(target.getVersionId(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getCompanyName(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getAttend(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getMeetingCount(), dest, flags);
    StaticAdapters.x.writeToParcel(target.isAttendance(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getEmpSex(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getCompanyNo(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getRecorderNo(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getMacAddress(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getQRCode(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getConfirmAttend(), dest, flags);
    Utils.writeToParcel(target.isChangeBoardroom(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.isChangeBeginDate(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.isChangeEndDate(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.writeToParcel(target.getAffiliatedPerson(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getMeetingMinutes(), dest, flags);
  }
}
