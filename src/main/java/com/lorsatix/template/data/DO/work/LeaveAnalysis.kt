/*
 * Carries four nullable OriginAnalysis lists and parcels them through the PaperParcel-generated
 * PaperParcelLeaveAnalysis, which handles both sides.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

//离职分析类
@PaperParcel
data class LeaveAnalysis(
    var educationList: ArrayList<OriginAnalysis>? = null,
    var workYearList: ArrayList<OriginAnalysis>? = null,
    var leaveTypeNameList: ArrayList<OriginAnalysis>? = null,
    var whyLeaveNameList: ArrayList<OriginAnalysis>? = null
) : PaperParcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LeaveAnalysis> = PaperParcelLeaveAnalysis.CREATOR
    }

    /**
     * Writing must go through the same generated class that backs CREATOR, so that the fields are
     * read back in the order they were written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelLeaveAnalysis.writeToParcel(this, dest, flags)
    }
}
