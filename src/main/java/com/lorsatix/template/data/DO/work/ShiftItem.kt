/*
 * Carries one shift item's text fields as a Parcelable, with parcel reading and writing delegated
 * to the generated PaperParcelShiftItem.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ShiftItem(
    var wtName: String? = null,
    var AddWorkTime: String? = null,
    var workTime: String? = null,
    var wtDesc: String? = null,
    var wtId: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftItem> = PaperParcelShiftItem.CREATOR
    }

    /**
     * Returning 0 declares that the parcel content holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelShiftItem.writeToParcel(this, dest, flags)
    }
}
