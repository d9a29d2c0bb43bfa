package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Parcelable pair of nullable modelName and modelNo strings, whose parcel format comes entirely
 * from the generated PaperParcelContractType.
 */
@PaperParcel
data class ContractType(
    var modelName: String? = null,
    var modelNo: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractType> = PaperParcelContractType.CREATOR
    }

    /**
     * Delegates so the field order written matches what CREATOR reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelContractType.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0
}
