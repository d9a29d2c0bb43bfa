/*
 * Carries one page of results through Android Parcels: paging info, the item list, an enterprise
 * result bean and an image service URL, all nullable. Writing and reading go through the
 * PaperParcel-generated PaperParcelPositionList.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.Page

import java.util.ArrayList

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/*
不同的只是item
 */
@PaperParcel
data class PositionList<T>(var page: Page? = null,
                           var resultList: ArrayList<T>? = null,
                           var resultVO: ResultEnterpriseListBean? = null,
                           var imageServiceUrl: String? = null
) : PaperParcelable {
    companion object {
        /**
         * Typed with Any? so that one static creator serves every T. JvmField exposes it as the
         * static CREATOR field that Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PositionList<Any?>> = PaperParcelPositionList.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelPositionList.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
