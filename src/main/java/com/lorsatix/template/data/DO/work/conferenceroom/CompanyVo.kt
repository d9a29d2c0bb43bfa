/*
 * Holds a company number and short name as a parcelable value for passing between Android
 * components, with a PaperParcel-generated class doing the writing and reading.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CompanyVo(
        var companyNo: String? = null,
        var companySName: String? = null) : PaperParcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CompanyVo> = PaperParcelCompanyVo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelCompanyVo.writeToParcel(this, dest, flags)

    override fun describeContents(): Int {
        return 0
    }
}
