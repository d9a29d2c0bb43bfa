/*
 * Carries a date, a size and a user id together as a Parcelable, with PaperParcelIdScanScanNums
 * handling the parceling.
 */
package com.lorsatix.template.data.DO.account

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class IdScanScanNums(
        var date: String? = null,
        var size: Int? = null,
        var userId: String? = null
) : PaperParcelable {
    companion object {
        /**
         * Android needs a static field named CREATOR to unparcel instances.
         */
        @JvmField val CREATOR: Parcelable.Creator<IdScanScanNums> = PaperParcelIdScanScanNums.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelIdScanScanNums.writeToParcel(this, dest, flags)
    override fun describeContents() = 0
}
