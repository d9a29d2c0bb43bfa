/*
 * Wraps one nullable message total so it can travel in an Intent or Bundle; the generated
 * PaperParcelMessageCount class does the reading (CREATOR) and the writing (writeToParcel).
 */
package com.lorsatix.template.data.DO.message

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 消息分类数量
 *
 * @param sumCount 消息总数
 */
@PaperParcel
data class MessageCount(
        var sumCount: Int? = null
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageCount> = PaperParcelMessageCount.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelMessageCount.writeToParcel(this, dest, flags)

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
}
