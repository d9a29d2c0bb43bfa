/*
 * Holds one conference comment with its attendance confirmation and reason for not attending,
 * parceled through a PaperParcel-generated class; every field is nullable with a null default.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ConferenceComment(
     var id: String?=null,//评论id
     var confirmAttend: String?=null,
     var comment: String?=null,     //评论内容
     var noAttendingReason: String? =null) :PaperParcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConferenceComment> = PaperParcelConferenceComment.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelConferenceComment.writeToParcel(this, dest, flags)

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
