/*
 * Parcelable wrapper of one nullable count, parcelled by generated PaperParcel code.
 */
package com.lorsatix.template.data.DO.work.sign

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class SignCardCount(
    var countSum: Int? = null
) : PaperParcelable {
    companion object {
        /**
         * Android finds CREATOR as a static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SignCardCount> = PaperParcelSignCardCount.CREATOR
    }
}
