/*
 * Parcelable data class with three optional lists, two typed by T and one by S, whose reading and
 * writing both go through the PaperParcel-generated PaperParcelYgzjMoreList.
 */
package com.lorsatix.template.data.DO

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class YgzjMoreList<T,S> (

    //统计类型查询数据集合
    var resultList: ArrayList<T>? = null,
    //工作类型集合
    var workTypeList: ArrayList<T>? = null,
    //历史服务年限集合
    var historyList: ArrayList<S>? = null): PaperParcelable{
    companion object {
        /**
         * CREATOR uses Any? for both type parameters because T and S are erased when Android
         * rebuilds the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<YgzjMoreList<Any?, Any?>> = PaperParcelYgzjMoreList.CREATOR
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelYgzjMoreList.writeToParcel(this, dest, flags)
    }

}
