/*
 * A mutable task record that carries its creator, responsible person, attachments and optional
 * parent task between Android components as a Parcelable. Every field is nullable, and the
 * parceling itself is delegated to the PaperParcel-generated class PaperParcelTaskVO.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.common.UserHeadVo
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * PaperParcel builds PaperParcelTaskVO from these constructor properties, so each property type,
 * including UserHeadVo, FileInfo and Task, must be one it can parcel. All properties default to
 * null except isParent, which defaults to -1.
 */
@PaperParcel
data class TaskVO(
        /**
         * 是否挂起
         */
        var isPostpone: Int? = null,
        var taskDescription: String? = null,
        var rownum: String? = null,
        var expiryDate: String? = null,
        var responsiblePerson: String? = null,
        var urgency: String? = null,
        var urgencyName: String? = null,
        var reminderType: String? = null,
        var createTime: String? = null,
        var taskName: String? = null,
        var createUser: String? = null,
        var createrName: String? = null,
        var id: String? = null,
        var affiliatedPerson: String? = null,
        var status: String? = null,
        var headPic: List<UserHeadVo>? = null,
        var headUrl: String? = null,
        var attachmentList: List<FileInfo>? = null,
        var recording: Int? = null,
        var responsiblePersonNo: String? = null,
        var createrMobile: String? = null,
        var responsiblePersonName: String? = null,
        var sex: String? = null,
        var responsiblePersonMobile: String? = null,
        var createrheadPic: List<UserHeadVo>? = null,
        var responsiblePersonHeadPic: List<UserHeadVo>? = null,
        var responsiblePersonSex: String? = null,
        var createrNo: String? = null,
        var targetTime: String? = null,
        var feedbackId: String? = null,
        var type: Int? = null,
        var isParent: Int? = -1,
        var parentTask: Task? = null,
        var fromTaskId: String? = null
) : PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up when recreating a
         * TaskVO from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TaskVO> = PaperParcelTaskVO.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The generated writer and CREATOR stay in step with the constructor, so fields are read
        // back in the order they were written.
        PaperParcelTaskVO.writeToParcel(this, dest, flags)
    }

    /**
     * Zero reports that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int = 0
}
