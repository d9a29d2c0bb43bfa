/*
 * Records the enterprise, job and user ids of an operation's result as a Parcelable whose
 * parceling PaperParcel's generated PaperParcelOpResult performs.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * The three ids are required, non-null and read-only.
 */
@PaperParcel
data class OpResult(
    val enterpriseNo: String,
    val jobId: String,
    val userId: String
) : PaperParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOpResult.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpResult> = PaperParcelOpResult.CREATOR
    }

}
