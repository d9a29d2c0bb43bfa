/*
 * Wraps a single nullable name as a Parcelable, and hands its parceling to the PaperParcel helper.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class NotifySetNameVo(

        var name:String?=null
): PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotifySetNameVo> = PaperParcelNotifySetNameVo.CREATOR
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelNotifySetNameVo.writeToParcel(this, dest, flags)
    }

}
