/*
 * Carries a module number and name between Android components as a Parcelable data class. The
 * parceling work is delegated to the PaperParcel-generated PaperParcelCustomModuleVO, for both
 * CREATOR and writeToParcel.
 */
package com.lorsatix.template.data.DO.work.custom

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CustomModuleVO(var moduleNo: String? = null,
                          var moduleName: String? = null) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomModuleVO> = PaperParcelCustomModuleVO.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelCustomModuleVO.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0
}
