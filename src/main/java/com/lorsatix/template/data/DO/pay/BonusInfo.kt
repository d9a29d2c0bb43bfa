/*
 * Holds a bonus total and its lottery date so they can be passed in a Parcel; PaperParcelBonusInfo
 * does the reading and writing.
 */
package com.lorsatix.template.data.DO.pay

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 奖励信息
 *
 * @param bonusAmount 奖励总额
 * @param lotteryDate 开奖日期
 */
@PaperParcel
data class BonusInfo(
        var bonusAmount: Double? = null,
        var lotteryDate: String? = null
) : PaperParcelable {

    companion object {
        /**
         * Static, so the platform can build BonusInfo back from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<BonusInfo> = PaperParcelBonusInfo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelBonusInfo.writeToParcel(this, dest, flags)

    /**
     * Nothing here is a file descriptor, hence 0.
     */
    override fun describeContents(): Int = 0
}
