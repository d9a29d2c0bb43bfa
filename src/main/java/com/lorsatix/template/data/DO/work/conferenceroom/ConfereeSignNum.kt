/*
 * Carries attendee and sign-in counts for a meeting as a parcelable value; each count defaults to
 * null, so a missing count stays distinct from zero.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ConfereeSignNum(
        var noAttend: Int?=null,
        var attend: Int?=null,
        var unConfirmed: Int?=null,
        var noSignIn: Int?=null,
        var signIn: Int?=null,
        var meetingCount: Int?=null) :PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConfereeSignNum> = PaperParcelConfereeSignNum.CREATOR
    }

    /**
     * Writing goes through the generated writer, which must match the generated CREATOR that reads
     * the fields back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelConfereeSignNum.writeToParcel(this, dest, flags)

    override fun describeContents(): Int {
        return 0
    }
}
