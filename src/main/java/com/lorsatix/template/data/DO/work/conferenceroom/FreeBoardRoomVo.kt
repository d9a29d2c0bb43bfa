/*
 * Describes one free meeting room by capacity, name, number and MAC address, and parcels itself
 * through the generated PaperParcelFreeBoardRoomVo helper. Equality replaces the data-class
 * default: two instances are equal when their boardroomNo values match, even if the other fields
 * differ.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 会议室空闲信息Vo
 */

@PaperParcel
data class FreeBoardRoomVo(
        var rownum: Int? = null,
        var maxMan: Int? = null,
        var boardroomName: String? = null,
        var boardroomNo: String? = null,
        var macAddress: String? = null
) : PaperParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelFreeBoardRoomVo.writeToParcel(this, dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        // TextUtils.equals treats two null numbers as equal, so any rooms without a number match
        // each other; hashCode maps null to 0 to agree with this.
        return if (other is FreeBoardRoomVo) {
            TextUtils.equals(boardroomNo, other.boardroomNo)
        } else {
            // Any other type falls to Any's identity check, which cannot match this object, so the
            // result is false.
            super.equals(other)
        }
    }

    // Equality is by room number only, so the hash must be too.
    override fun hashCode(): Int = boardroomNo?.hashCode() ?: 0

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeBoardRoomVo> = PaperParcelFreeBoardRoomVo.CREATOR
    }

}
