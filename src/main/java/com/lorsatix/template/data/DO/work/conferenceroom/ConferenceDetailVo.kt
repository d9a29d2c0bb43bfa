/*
 * Holds the details of one conference-room meeting booking and makes them Parcelable for passing
 * between Android components. Every property is nullable and defaults to null. The
 * PaperParcel-generated PaperParcelConferenceDetailVo does both the reading, through CREATOR, and
 * the writing, through writeToParcel, so this class only delegates to it.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.common.UserHeadVo
import com.lorsatix.template.data.DO.work.FileInfo

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM.
 */
@PaperParcel
data class ConferenceDetailVo(
    var id: String? = null,
    var empId: String? = null,
    var boardroomName: String? = null,
    var maxMan: Int? = null,
    var meetingTheme: String? = null,
    var boardroomUse: String? = null,
    var boardroomUseItemNo: String? = null,
    var meetingContent: String? = null,
    var attachmentList: List<FileInfo>? = null,
    var recording: String? = null,
    var headPic: List<UserHeadVo>? = null,
    var recorderHeadPic: List<UserHeadVo>? = null,
    var recorderSex: String? = null,
    var recorderName: String? = null,
    var recorderMobile: String? = null,
    var meetingRemind: String? = null,
    var recordConfirmStatusId: String? = null,
    var signInWay: String? = null,
    var isAttachment: String? = null,
    var beginTime: String? = null,
    var beginDate: String? = null,
    var endTime: String? = null,
    var endDate: String? = null,
    var boardroomNo: String? = null,
    var recorderId: String? = null,
    var billNo: String? = null,
    var reqState: String? = null,
    var YYMMDD: String? = null,
    var mobile: String? = null,
    var empName: String? = null,
    var paramValue: Int? = null,
    var signInRecordNum: Int? = null,
    var versionId: String? = null,
    var companyName: String? = null,
    var attend: String? = null,
    var meetingCount: String? = null,
    var isAttendance: String? = null,
    var empSex: String? = null,
    var companyNo: String? = null,
    var recorderNo: String? = null,
    var macAddress: String? = null,
    var qRCode: String? = null,
    var confirmAttend: String? = null,
    var isChangeBoardroom: Int? = null,
    var isChangeBeginDate: Int? = null,
    var isChangeEndDate: Int? = null,
    var affiliatedPerson: String? = null,
    var meetingMinutes: String? = null
) : PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where Android's
         * Parcelable machinery looks for it; without it the value sits behind a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConferenceDetailVo> = PaperParcelConferenceDetailVo.CREATOR
    }

    // Returns 0 because no special contents, such as file descriptors, are reported.
    override fun describeContents(): Int = 0

    // Writing and reading both come from the same generated class, so the field order in the
    // parcel stays consistent.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelConferenceDetailVo.writeToParcel(this, dest, flags)
    }
}
