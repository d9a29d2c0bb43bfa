/*
 * Models one shift with its schedules and item types as a Parcelable; the PaperParcel-generated
 * PaperParcelShift does all parcel writing and reading, so a new property reaches a Parcel only
 * once that class is regenerated.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Shift(
    var wtName: String? = null,
    var itemName: String? = null,
    var wtTypeNo: String? = null,
    var wtId: String? = null,
    var workTime: String? = null,
    var schedulingList: List<Scheduling>? = null,
    var typeList: List<ShiftItem>? = null,
    var title: String? = null,
    var canSelected: Boolean = false
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Shift> = PaperParcelShift.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelShift.writeToParcel(this, dest, flags)
    }
}
