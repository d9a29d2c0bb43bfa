/*
 * Holds one culture item as a mutable data class that Android can pass between components as a
 * Parcelable. Parceling is delegated to PaperParcelCulture, which the PaperParcel annotation
 * processor generates from the constructor: writeToParcel writes through it and CREATOR rebuilds
 * instances from it, so both directions follow the same field list.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.common.UserHeadVo

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Every constructor parameter has a default, so Culture() gives all fields null except action.
 */
@PaperParcel
data class Culture(
        var praiseCount: Int? = null,
        var photo: String? = null,
        var createUserName: String? = null,
        var isNew: String? = null,
        var readCount: Int? = null,
        var headPic: List<UserHeadVo>? = null,
        var imgList: List<String>? = null,
        var attachmentList: List<FileInfo>? = null,
        var replyCount: Int? = null,
        var name: String? = null,
        var isPraise: String? = null,
        var createUser: String? = null,
        var id: String? = null,
        var detail: String? = null,
        var createDate: String? = null,
        var sex: String? = null,
        var yymmdd: String? = null,
        var beginTime: String? = null,
        var flag: String? = null,
        var isReply: String? = null,
        var action: String = "QYZL"
        ) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Culture> = PaperParcelCulture.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelCulture.writeToParcel(this, dest, flags)

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    // Only a subset of the fields is included in the text form.
    override fun toString(): String {
        // Omits detail, yymmdd, beginTime, flag, isReply and action, so two instances differing
        // only there print alike although data-class equals still tells them apart.
        return "Culture(praiseCount=$praiseCount, photo=$photo, createUserName=$createUserName, isNew=$isNew, " +
                "readCount=$readCount, headPic=$headPic, imgList=$imgList, attachmentList=$attachmentList, " +
                "replyCount=$replyCount, name=$name, isPraise=$isPraise, createUser=$createUser, id=$id, " +
                "createDate=$createDate, sex=$sex)"
    }
}
