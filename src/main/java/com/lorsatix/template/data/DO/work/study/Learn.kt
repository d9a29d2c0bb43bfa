/*
 * Parcelable lesson summary of four nullable strings; writing and recreating both delegate to the
 * generated PaperParcelLearn class.
 */
package com.lorsatix.template.data.DO.work.study

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Learn(
    var lessonNo: String?,
    var lessonHour: String?,
    var synopsis: String?,
    var lessonName: String?
) : PaperParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelLearn.writeToParcel(this, dest, flags)
    }

    /**
     * Returns 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Learn> = PaperParcelLearn.CREATOR
    }
}
