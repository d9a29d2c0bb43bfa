/*
 * Wraps a single nullable ConferenceDetailVo so it can be parceled as one object, with writing and
 * reading delegated to the generated PaperParcelConferencePersonVo class.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ConferencePersonVo(
        var data: ConferenceDetailVo?=null) :PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConferencePersonVo> = PaperParcelConferencePersonVo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelConferencePersonVo.writeToParcel(this, dest, flags)

    override fun describeContents(): Int {
        return 0
    }
}
