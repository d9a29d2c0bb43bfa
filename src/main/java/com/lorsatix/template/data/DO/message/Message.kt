package com.lorsatix.template.data.DO.message

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 消息
 *
 * @param id       消息ID
 * @param yunId    云消息ID
 * @param messageType  消息类型
 * @param moduleType   模块类型
 * @param num          扩展属性
 * @param sender       发送人
 * @param enterpriseNo 企业ID
 * @param Receiver     接收人
 * @param quartersNo   岗位ID
 * @param message      消息内容
 * @param funId        功能ID
 * @param status       消息状态
 */
@PaperParcel
data class Message(
        var id: String? = null,
        var yunId: Int? = 0,
        var messageType: String? = null,
        var moduleType: String? = null,
        var num: Int? = 0,
        var sender: String? = null,
        var enterpriseNo: String? = null,
        var Receiver: String? = null,
        var quartersNo: String? = null,
        var message: String? = null,
        var funId: String? = null,
        var status: String? = null,
        var createDate: String? = null,
        var publishDate: String? = null,
        var salary: String? = null,
        var quartersName: String? = null,
        var logo: String? = null,
        var companyFName: String? = null,
        var address: String? = null,
        var distance: String? = null,
        var tel: String? = null,
        var isFromPush: Boolean = false
) : PaperParcelable {

    companion object {
        /**
         * Android locates the creator through a static field named CREATOR; JvmField makes it one
         * rather than a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = PaperParcelMessage.CREATOR
    }

    /**
     * Writing and reading both go through the generated PaperParcelMessage, so the field order
     * stays matched between them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelMessage.writeToParcel(this, dest, flags)

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0
}
