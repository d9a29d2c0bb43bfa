/*
 * Carries five nullable String fields, a date range plus work time, wtId and empId, across Android
 * components; PaperParcelBatchScheduling handles both reading and writing of the parcel.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class BatchScheduling(
    var beginDate: String? = null,
    var endDate: String? = null,
    var addWorkTime: String? = null,
    var wtId: String? = null,
    var empId: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchScheduling> = PaperParcelBatchScheduling.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelBatchScheduling.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0
}
