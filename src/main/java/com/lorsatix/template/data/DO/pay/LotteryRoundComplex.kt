/*
 * Pairs a round with its lottery records, both null by default, and parcels them through the
 * generated PaperParcelLotteryRoundComplex creator.
 */
package com.lorsatix.template.data.DO.pay

import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class LotteryRoundComplex  (
        val payLotteryRound: PayLotteryRound? = null,
        val lotteryRecordDtoList: List<LotteryRecord>? = null
) : PaperParcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LotteryRoundComplex> = PaperParcelLotteryRoundComplex.CREATOR
    }
}
