/*
 * Holds six nullable OriginAnalysis lists, each null by default, and makes them a Parcelable. Both
 * reading and writing go to the PaperParcel-generated PaperParcelIncumbencyAnalysis.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

//在职分析实体类
@PaperParcel
data class IncumbencyAnalysis(
    var sexList: ArrayList<OriginAnalysis>? = null,
    var comeFromList: ArrayList<OriginAnalysis>? = null,
    var educationList: ArrayList<OriginAnalysis>? = null,
    var workYearList: ArrayList<OriginAnalysis>? = null,
    var empTypeList: ArrayList<OriginAnalysis>? = null,
    var ageList: ArrayList<OriginAnalysis>? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncumbencyAnalysis> = PaperParcelIncumbencyAnalysis.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelIncumbencyAnalysis.writeToParcel(this, dest, flags)
    }
}
