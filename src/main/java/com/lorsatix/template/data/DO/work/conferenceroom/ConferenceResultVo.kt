/*
 * Carries a nullable ID and BillNo pair across Android parcels, with writing and reading delegated
 * to the PaperParcel-generated PaperParcelConferenceResultVo.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ConferenceResultVo(var ID: String? = null, var BillNo: String? = null) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConferenceResultVo> = PaperParcelConferenceResultVo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelConferenceResultVo.writeToParcel(this, dest, flags)

    /**
     * Returning zero states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

}
