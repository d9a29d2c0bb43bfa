/*
 * Holds an update record (version, content text, URL, forced and ignore flags) as a Parcelable
 * whose parcel writing and reading are done by the PaperParcel-generated
 * PaperParcelUpdateInfoResponse.
 */
package com.lorsatix.template.data.DO.file

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UpdateInfoResponse(
    var name: String? = null,
    var forced: Boolean = false,
    var ignore: Boolean = false,
    var updateContent: String? = null,
    var updateUrl: String? = null,
    var versionCode: Int = 0,
    var versionName: String? = null

) : PaperParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelUpdateInfoResponse.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateInfoResponse> = PaperParcelUpdateInfoResponse.CREATOR
    }
}
