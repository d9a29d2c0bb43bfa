/*
 * Carries one reminder message across Parcels; every field is nullable, so a partly filled message
 * still parcels. The generated PaperParcelRemindMessage class supplies CREATOR and does the
 * writing.
 */
package com.lorsatix.template.data.DO.message

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 提醒消息
 *
 * @param id             消息ID
 * @param empId          员工ID
 * @param templateName   模板名称
 * @param messageContent 消息内容
 * @param sendDate       发送时间
 */
@PaperParcel
data class RemindMessage(
        var id: String? = null,
        var empId: String? = null,
        var templateName: String? = null,
        var messageContent: String? = null,
        var sendDate: String? = null
) : PaperParcelable {

    companion object {
        /**
         * Exposed as a static field so the platform can find the creator when it unparcels a
         * RemindMessage.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RemindMessage> = PaperParcelRemindMessage.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelRemindMessage.writeToParcel(this, dest, flags)

    /**
     * No file descriptors are among the fields, so this reports 0.
     */
    override fun describeContents(): Int = 0
}
