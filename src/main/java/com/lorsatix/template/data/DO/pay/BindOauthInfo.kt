/*
 * Carries the third-party binding details of one employee across Parcels. Every field is a
 * nullable String, so any subset may be set; the generated PaperParcelBindOauthInfo class reads
 * and writes them.
 */
package com.lorsatix.template.data.DO.pay

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 第三方（支付宝）绑定信息
 */
@PaperParcel
data class BindOauthInfo(
        var phone: String? = null,
        var empId: String? = null,
        var empNo: String? = null,
        var clientId: String? = null,
        var userId: String? = null,
        var alipayOpenId: String? = null,
        var appId: String? = null,
        var targetId: String? = null,
        var authCode: String? = null,
        var scope: String? = null
) : PaperParcelable {

    companion object {
        /**
         * A static field, because Android reads a Parcelable's CREATOR by reflection.
         */
        @JvmField val CREATOR: Parcelable.Creator<BindOauthInfo> = PaperParcelBindOauthInfo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelBindOauthInfo.writeToParcel(this, dest, flags)

    /**
     * 0: the fields are plain strings, with no file descriptors.
     */
    override fun describeContents(): Int = 0
}
