/*
 * Wraps one non-null authInfo string so it can travel as a Parcelable through PaperParcel's
 * generated creator.
 */
package com.lorsatix.template.data.DO.pay

import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OauthInfo(
        var authInfo: String
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OauthInfo> = PaperParcelOauthInfo.CREATOR
    }
}
