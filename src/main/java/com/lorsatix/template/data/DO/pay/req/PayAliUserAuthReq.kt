/*
 * Request body that saves the third-party authorisation of an employee; it has the fields of
 * BindOauthInfo plus empName. PaperParcelPayAliUserAuthReq reads and writes it, so it can be
 * parcelled between screens before it is sent.
 */
package com.lorsatix.template.data.DO.pay.req

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 保存支付宝授权信息请求
 */
@PaperParcel
data class PayAliUserAuthReq(
        var phone: String? = null,
        var empId: String? = null,
        var empNo: String? = null,
        var empName: String? = null,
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
         * Must stay a static field for Android to unparcel the request.
         */
        @JvmField val CREATOR: Parcelable.Creator<PayAliUserAuthReq> = PaperParcelPayAliUserAuthReq.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelPayAliUserAuthReq.writeToParcel(this, dest, flags)

    /**
     * Returns 0 since the request holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}
