/*
 * Wraps one nullable id as an Android Parcelable, handing all parceling to the
 * PaperParcel-generated PaperParcelConferenceReserveRoomVo.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ConferenceReserveRoomVo(var id: String? = null) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConferenceReserveRoomVo> = PaperParcelConferenceReserveRoomVo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelConferenceReserveRoomVo.writeToParcel(this, dest, flags)

    override fun describeContents(): Int = 0

}
