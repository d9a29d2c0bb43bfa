/*
 * Same Parcelable shape as UserReponse but without diffTime, with serialization delegated to
 * PaperParcelUserReponseResult and a hand-written toString.
 */
package com.lorsatix.template.data.DO.account

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserReponseResult(var session_key: String? = null, //口令
                             var QRCodeUrl: String? = null, //二维码地址
                             var ImgServerUrl: String? = null,
                             var resultMp: User? = null // 用户对象
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserReponseResult> = PaperParcelUserReponseResult.CREATOR
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing goes through the same PaperParcelUserReponseResult class that supplies CREATOR, so
     * both sides share one field layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelUserReponseResult.writeToParcel(this, dest, flags)
    }

    /**
     * Replaces the data class default text; the output begins with "UserReponse(" and lists the
     * four fields, showing session_key=null when unset.
     */
    override fun toString(): String {
        return "UserReponse(session_key=$session_key, QRCodeUrl=$QRCodeUrl, ImgServerUrl=$ImgServerUrl, resultMp=$resultMp)"
    }
}
