/*
 * Holds a login-style response (session key, QR code address, image server address, time
 * difference and User) as a Parcelable, with writing and rebuilding both delegated to
 * PaperParcelUserReponse.
 */
package com.lorsatix.template.data.DO.account

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserReponse(var session_key: String? = null, //口令
                       var QRCodeUrl: String? = null, //二维码地址
                       var ImgServerUrl: String? = null,
                       var diffTime: Long? = 0, //时间
                       var resultMp: User? = null // 用户对象

) : PaperParcelable {
    companion object {
        /**
         * Android reads this static CREATOR field to rebuild instances from a Parcel, so it must
         * stay a JvmField.
         */
        @JvmField val CREATOR: Parcelable.Creator<UserReponse> = PaperParcelUserReponse.CREATOR
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelUserReponse.writeToParcel(this, dest, flags)
    }

}
