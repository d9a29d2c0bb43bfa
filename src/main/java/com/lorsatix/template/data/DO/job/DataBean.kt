/*
 * Wraps a Page, a list of T items and an image service URL as a Parcelable whose parceling is done
 * by the PaperParcel-generated PaperParcelDataBean.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable

import com.lorsatix.template.data.DO.Page

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class DataBean<T>(
    var page: Page? = null,
    var resultList: ArrayList<T>? = null,
    var imageServiceUrl: String? = null
) : PaperParcelable {


    /**
     * Leaves imageServiceUrl out of the text.
     */
    override fun toString(): String {
        return "DataBean{" +
            "page=" + page +
            ", resultList=" + resultList +
            '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelDataBean.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * A static field cannot carry T, so the creator is typed for DataBean<Any?>.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataBean<Any?>> = PaperParcelDataBean.CREATOR
    }
}
