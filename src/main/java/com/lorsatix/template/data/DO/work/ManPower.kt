/*
 * Stores a month label with leave and entry counts and percentages, all nullable. It is a
 * Parcelable whose reading and writing go through PaperParcelManPower.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ManPower(//人力变动
    var month: String? = null,
    var leaveCount: Int? = null,
    var mobilityPercent: Double? = null,
    var entryPercent: Double? = null,
    var enteyCount: Int? = null,
    var leavePercent: Double? = null
) : PaperParcelable {
    companion object {

        /**
         * Like the other classes, CREATOR must be a static field for Android to unparcel ManPower.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ManPower> = PaperParcelManPower.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelManPower.writeToParcel(this, dest, flags)
    }
}
