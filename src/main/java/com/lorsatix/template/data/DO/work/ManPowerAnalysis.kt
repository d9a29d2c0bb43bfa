/*
 * Holds a parcelable set of nullable counts and a list of ManPower entries, so the record can pass
 * between Android components. Reading goes through CREATOR and writing through writeToParcel, and
 * both hand the work to PaperParcelManPowerAnalysis.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ManPowerAnalysis(
        var percentList: ArrayList<ManPower>? = null,
        var leave: Int? = null,
        var end: Int? = null,
        var begin: Int? = null,
        var entry: Int? = null,
        var call: Int? = null,
        var transfer: Int? = null
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManPowerAnalysis> = PaperParcelManPowerAnalysis.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelManPowerAnalysis.writeToParcel(this, dest, flags)
    }

    override fun toString(): String {
        return "ManPowerAnalysis(percentList=$percentList, leave=$leave, end=$end, begin=$begin, entry=$entry, call=$call, transfer=$transfer)"
    }


}
