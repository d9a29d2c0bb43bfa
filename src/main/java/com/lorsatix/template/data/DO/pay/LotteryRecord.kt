/*
 * Holds one lottery record as mutable, nullable fields and makes it an Android Parcelable through
 * the PaperParcelLotteryRecord class that PaperParcel generates.
 */
package com.lorsatix.template.data.DO.pay

import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class LotteryRecord(
        var id: Int?,
        var lotteryRoundId: Int?,
        var buyerUserId: String?,
        var buyerLogonId: String?,
        var prizeNo: String?,
        var lotteryName: String?,
        var lotteryRound: String?,
        var lotteryDate: String?,
        var empName: String?,
        var lotteryStatus: Int?,
        var prizeAmount: String?,
        var prize: Boolean?
) : PaperParcelable {
    companion object {
        /**
         * Parcelable requires a static CREATOR field, so JvmField exposes this one, which reuses
         * the generated creator.
         */
        @JvmField val CREATOR: Parcelable.Creator<LotteryRecord> = PaperParcelLotteryRecord.CREATOR

    }
}
