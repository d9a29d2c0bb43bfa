/*
 * Holds one named value with a sort number and two layout flags, and can be passed between Android
 * components as a Parcelable.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CustomModuleData(
    var name : String?=null,
    var sort : Int?=null,
    var value : String?=null,
    var isSingleLine : Boolean=true,
    var isLeft : Boolean=false): PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomModuleData> = PaperParcelCustomModuleData.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {PaperParcelCustomModuleData.writeToParcel(this, dest, flags)}

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents() = 0

}
