/*
 * Parcelable record of one studied lesson in ten nullable strings; PaperParcelLearnHistory writes
 * and recreates it, and the data class compares all ten for equality.
 */
package com.lorsatix.template.data.DO.work.study

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class LearnHistory(
    var lessonNo: String?,
    var lessonHour: String?,
    var studyType: String?,
    var studyName: String?,
    var remark: String?,
    var id: String?,
    var synopsis: String?,
    var studyInterval: String?,
    var lessonName: String?,
    var createDate: String?
) : PaperParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelLearnHistory.writeToParcel(this, dest, flags)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR a static field Android can read.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LearnHistory> = PaperParcelLearnHistory.CREATOR
    }
}
