/*
 * Parcelable result that pairs a Page with a list and an image URL, with its parcel code generated
 * by PaperParcel. writeToParcel hands off to PaperParcelDogList, and CREATOR exposes the matching
 * reader typed for any element type.
 */
package com.lorsatix.template.data.DO

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class DogList<T>(
    //分页的实体数据
    var page: Page? = null,
    //数据列表
    var resultList: ArrayList<T>? = null,
    //图片路径
    var imageServiceUrl: String? = null
) : PaperParcelable {

    companion object {
        /**
         * JvmField turns CREATOR into a static Java field, which is where Android's Parcelable
         * lookup expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DogList<Any?>> = PaperParcelDogList.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelDogList.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

}
