/*
 * Holds one study plan's course details, dates, progress counts and status as nullable, mutable
 * properties, and lets it travel between Android components as a Parcelable by handing reading and
 * writing to the PaperParcel-generated PaperParcelStudyPlan.
 */
package com.lorsatix.template.data.DO.work.study

import android.os.Parcel
import android.os.Parcelable
import com.lorsatix.template.data.DO.common.UserHeadVo
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class StudyPlan(
    var courseName: String?,
    var inputSystem: String?,
    var endDate: String?,
    var courseWareCount: Int?,
    var learningCourseWareCount: Int?,
    var coursePic: List<UserHeadVo>?,
    var pic: String?,
    var id: String?,
    var coursePercentage: Double?,
    var videoServerUrl: String?,
    var courseId: String?,
    var startDate: String?,
    var completeDate: String?,
    var status: String?,
    var type: String?,
    var reminder: String?,
    var taskExpression: String?

): PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyPlan> = PaperParcelStudyPlan.CREATOR
    }

    /**
     * Writes the fields through the generated writer so they match what CREATOR reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelStudyPlan.writeToParcel(this, dest, flags)
    }

    /**
     * Zero declares that no file descriptors are contained.
     */
    override fun describeContents(): Int = 0
}
