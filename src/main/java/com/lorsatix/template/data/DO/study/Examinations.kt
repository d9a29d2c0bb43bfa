/*
 * Holds one examination record whose fields are all nullable and default to null, including a
 * nested ScoreStatistics. Parcelling goes through the PaperParcel-generated
 * PaperParcelExaminations, which writes the object out and also supplies the CREATOR that rebuilds
 * it.
 */
package com.lorsatix.template.data.DO.study

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Examinations(
    var type: String? = null,
    var rownum: Int? = null,
    var score: String? = null,
    var examNo: String? = null,
    var paperNo: String? = null,
    var qualifiedStatus: String? = null,
    var examName: String? = null,
    var status: String? = null,
    var duration: String? = null,
    var examTime: String? = null,
    var passmark: Double? = null,
    var isNeedAnswerAll: String? = null,
    var endDate: String? = null,
    var courseId: String? = null,
    var scoreMap: ScoreStatistics? = null,
    var examStatus: String? = null,
    var createDate: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Examinations> = PaperParcelExaminations.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelExaminations.writeToParcel(this, dest, flags)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0
}
