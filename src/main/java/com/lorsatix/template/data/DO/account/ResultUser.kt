/*
 * Pairs two nullable strings, resultUser and timestamp, in a Parcelable data object whose
 * parceling is generated by PaperParcel into PaperParcelResultUser.
 */
package com.lorsatix.template.data.DO.account

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ResultUser(
    var resultUser: String? = null,
    var timestamp: String? = null
): PaperParcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResultUser> = PaperParcelResultUser.CREATOR

    }

    override fun writeToParcel(dest: Parcel, flags: Int)
            = PaperParcelResultUser.writeToParcel(this, dest, flags)

    override fun describeContents(): Int
            = 0
}
