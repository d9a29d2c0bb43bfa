/*
 * Parcelable summary counts for a job list. The Int counts default to 0 and the String counts
 * default to null. Parceling is delegated to the generated PaperParcelResultSumMapBean.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ResultSumMapBean(var sumCount: String? = null,
                            var sumPage: Int? = 0,
                            var toDayCount: String? = null,
                            var toAudit: String? = null,
                            var reservationCount: Int? = 0,
                            var overdueCount: String? = null) : PaperParcelable {
    companion object {
        /**
         * JvmField makes this the static CREATOR that Android needs to rebuild the bean from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResultSumMapBean> = PaperParcelResultSumMapBean.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelResultSumMapBean.writeToParcel(this, dest, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
