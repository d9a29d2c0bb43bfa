/*
 * Carries a visitor record, an id, two FileInfo lists and a delete id between Android components
 * as a Parcelable, with the PaperParcel-generated PaperParcelVisitorAttachmentVO class doing the
 * reading and writing.
 */
package com.lorsatix.template.data.DO.work.visitor

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.work.FileInfo

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class VisitorAttachmentVO(
    var data: VisitorRecordVO? = null,
    var goodId: String? = null,
    var attachmmentList: List<FileInfo>? = null,
    var newAttachmmentList: List<FileInfo>? = null,
    var deleteId: String? = null
) : PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to rebuild the
         * object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorAttachmentVO> = PaperParcelVisitorAttachmentVO.CREATOR
    }

    /**
     * Writing goes through the same generated class as CREATOR, so the field order matches on both
     * sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelVisitorAttachmentVO.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0
}
