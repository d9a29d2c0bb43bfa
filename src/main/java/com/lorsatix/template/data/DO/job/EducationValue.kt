/*
 * Holds one field entry (number, name, title, type, value and value id, site id) as a Parcelable,
 * with parceling handed to the PaperParcel-generated PaperParcelEducationValue.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class EducationValue(
    var fieldNo: String? = null,
    var fieldName: String? = null,
    var siteId: Int? = 0,
    var fieldType: Int? = 0,
    var fieldValue: String? = null,
    var fieldTitle: String? = null,
    var fieldValueId: String? = null,
    var isType: String? = null

) : PaperParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelEducationValue.writeToParcel(this, dest, flags)
    }

    /**
     * Returning 0 tells Android the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EducationValue> = PaperParcelEducationValue.CREATOR
    }
}
