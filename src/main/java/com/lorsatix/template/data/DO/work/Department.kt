/*
 * Holds one department that PaperParcel writes into and reads back from an Android Parcel. It can
 * hold further Department objects in underParts and children. Both writing and rebuilding go
 * through the generated PaperParcelDepartment helper.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Department(
    var partNo: String?= null,
    var partName: String? = null,
    var code: String? = null,
    var name: String? = null,
    var fatherID: String? = null,
    var Lv: String? = null,
    var underParts: List<Department>?= null,
    var children: List<Department>?= null
) :PaperParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelDepartment.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Department> = PaperParcelDepartment.CREATOR
    }
}
