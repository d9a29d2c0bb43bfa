/*
 * Holds one room-use purpose as a nullable number and name pair, and parcels it through the
 * generated PaperParcelPurposeTypeVo helper and its CREATOR.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 会议室用途
 */

@PaperParcel
data class PurposeTypeVo(
        var BroadRoomUseNo: String? = null,//编号
        var BroadRoomUseName: String? = null//名称
) : PaperParcelable  {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelPurposeTypeVo.writeToParcel(this, dest, flags)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurposeTypeVo> = PaperParcelPurposeTypeVo.CREATOR
    }
}
