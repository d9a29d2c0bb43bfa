/*
 * Holds one study registration entry as nullable strings that all default to null, so any subset
 * of fields can be filled. The class is Parcelable so it can travel between Android components.
 * Both directions go through the PaperParcel-generated PaperParcelStudyRegistration: writeToParcel
 * sends fields to it, and CREATOR rebuilds instances from it.
 */
package com.lorsatix.template.data.DO.work.study

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 报名
 */
@PaperParcel
data class StudyRegistration(
        /**
         * 开始日期
         */
        var beginDate: String? = null,
        /**
         * 地点
         */
        var boardroomName: String? = null,
        /**
         * 结束日期
         */
        var endingDate: String? = null,
        /**
         * 计划编号
         */
        var planNo: String? = null,
        /**
         * 名额
         */
        var enrollNumber: String? = null,
        /**
         * 项目名称
         */
        var lessonName: String? = null,
        /**
         * 已报名数量
         */
        var sumNumber: String? = null,
        var type: String? = null,
        /**
         * 结束时间
         */
        var endDate: String? = null,
        /**
         * 培训项目名称
         */
        var trainName: String? = null,
        var isEnroll: String? = null,
        var intent: String? = null,
        /**
         * 讲师
         */
        var teachName: String? = null,
        var lecturerName: String? = null,

        var id: String? = null,
        var versionId: String? = null,

        var recordConfirmStatusId: String? = null,
        var isOverdue: String? = null
) : PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which Android's Parcelable lookup needs
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StudyRegistration> = PaperParcelStudyRegistration.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The generated writer and CREATOR come from the same class, so field order stays matched.
        PaperParcelStudyRegistration.writeToParcel(this, dest, flags)
    }

    /**
     * Zero because every field is a String, with no file descriptors to flag.
     */
    override fun describeContents(): Int = 0
}
