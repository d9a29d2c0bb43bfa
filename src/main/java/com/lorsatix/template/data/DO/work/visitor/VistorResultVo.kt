/*
 * A generic Parcelable container that bundles a result list with visitor, goods, count and
 * attachment data. PaperParcel generates the parceling code into PaperParcelVistorResultVo, and
 * this class delegates to it.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.job.ResultSumMapBean
import com.lorsatix.template.data.DO.work.FoolFileInfo

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class VistorResultVo<T>(
    var visitorGoodsListNum: ResultSumMapBean? = null, //人或者物品
    var resultList: ArrayList<T>? = null,              //结果集合
    var vistorsMap: VisitorGoodInfoVO? = null,         //访客信息
    var goodsMap: VisitorGoodInfoVO? = null,           //物品信息
    var attachmentList: ArrayList<FoolFileInfo>? = null//附件信息
): PaperParcelable {

    companion object {
        /**
         * Parcelable requires this static field; it is typed with Any? because a companion value
         * cannot use the class parameter T.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VistorResultVo<Any?>> = PaperParcelVistorResultVo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelVistorResultVo.writeToParcel(this, dest, flags)
    override fun describeContents() = 0
}
