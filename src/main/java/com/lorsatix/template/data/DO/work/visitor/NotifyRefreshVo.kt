/*
 * Holds visitor and goods lists, an add-goods flag and a visitor count as a Parcelable, with the
 * PaperParcel helper doing all of the reading and writing.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class NotifyRefreshVo(
        var resultList:ArrayList<VisitorInfoVO>?=null,
        var goodList:ArrayList<VisitorGoodInfoVO>?=null,
        var isAddGood:Boolean?=false,
        var vistorsNum:Int = 0

): PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotifyRefreshVo> = PaperParcelNotifyRefreshVo.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelNotifyRefreshVo.writeToParcel(this, dest, flags)
    }

}
