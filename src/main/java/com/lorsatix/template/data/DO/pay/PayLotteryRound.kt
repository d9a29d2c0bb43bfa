/*
 * Parcelable form of one lottery round: its id, names, dates kept as strings, and a numeric
 * status. Generated PaperParcelPayLotteryRound code reads and writes every field.
 */
package com.lorsatix.template.data.DO.pay

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 抽奖轮次
 */
@PaperParcel
data class PayLotteryRound(
        var id: Int? = null,
        var lotteryName: String? = null,
        var lotteryRound: String? = null,
        var lotteryDate: String? = null,
        var createDate: String? = null,
        var updateDate: String? = null,
        var status: Int? = null
) : PaperParcelable {

    companion object {
        /**
         * Static so unparcelling finds it by reflection.
         */
        @JvmField val CREATOR: Parcelable.Creator<PayLotteryRound> = PaperParcelPayLotteryRound.CREATOR
    }

    /**
     * Field order on the Parcel is fixed by the generated writer and must match CREATOR's reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelPayLotteryRound.writeToParcel(this, dest, flags)

    override fun describeContents(): Int = 0
}
