/*
 * Parcelable width and height pair, both nullable but defaulting to 0, serialized through
 * PaperParcelImageSize.
 */
package com.lorsatix.template.data.DO.common

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ImageSize(var width: Int? = 0,
                     var height: Int? = 0

) : PaperParcelable {
    companion object {
        /**
         * Android rebuilds ImageSize from a Parcel through this static field, so it must stay a
         * JvmField.
         */
        @JvmField val CREATOR: Parcelable.Creator<ImageSize> = PaperParcelImageSize.CREATOR
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelImageSize.writeToParcel(this, dest, flags)
    }

}
