package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Parcelable value holding a count, a number and a date as nullable strings, with parceling
 * delegated entirely to the generated PaperParcelCommonSummaryVO.
 */
@PaperParcel
data class CommonSummaryVO(
    var sumCount: String? = null,
    var sumNum: String? = null,
    var sumDate: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonSummaryVO> = PaperParcelCommonSummaryVO.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelCommonSummaryVO.writeToParcel(this, dest, flags)
    }

    /**
     * Returns 0 because no field is a file descriptor needing special marshalling.
     */
    override fun describeContents(): Int = 0
}
