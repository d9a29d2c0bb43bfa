/*
 * Describes one named share in an analysis: a count kept as text, a numeric percent and a
 * selection flag that defaults to false rather than null. All of it is parceled through
 * PaperParcelOriginAnalysis.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OriginAnalysis(
        var name: String? = null,
        var count: String? = null,
        var percent: Double? = null,
        var isSelected: Boolean? = false
) : PaperParcelable {

    companion object {
        /**
         * Android needs CREATOR as a static field to read OriginAnalysis from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OriginAnalysis> = PaperParcelOriginAnalysis.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOriginAnalysis.writeToParcel(this, dest, flags)
    }

    override fun toString(): String {
        return "OriginAnalysis(name=$name, count=$count, percent=$percent, isSelected=$isSelected)"
    }


}
