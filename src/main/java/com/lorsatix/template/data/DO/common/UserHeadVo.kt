/*
 * Parcelable avatar image record holding ids, source path, sort order, and lists of thumbnail
 * paths and sizes; PaperParcel-generated code does the parcel reading and writing.
 */
package com.lorsatix.template.data.DO.common

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserHeadVo (var id: String?,
                       var photoId: String? = null,
                       // 原始图路径
                       var sourceImagePath: String? = null,
                       // 排序，默认0
                       var sort: Int = 0,
                       var thumbnailImagePath: List<String>? = null,
                       var thumbnailImageSize: List<ImageSize>? = null
) : PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserHeadVo> = PaperParcelUserHeadVo.CREATOR
    }
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelUserHeadVo.writeToParcel(this, dest, flags)
    override fun describeContents() = 0
}
