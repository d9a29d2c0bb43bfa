/*
 * Holds a mutable user account record, with every field nullable and null by default except
 * diffTime, which defaults to 0. Parcelling is handed to PaperParcelUser, which supplies both the
 * CREATOR and the write logic.
 */
package com.lorsatix.template.data.DO.account

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class User(
    var birthday: String? = null,
    var clientId: String? = null,
    var openid: String? = null,
    var idCardNo: String? = null,
    var sex: String? = null,
    var certifIcate: String? = null,
    var cradStaDate: String? = null,
    var folkName: String? = null,
    var homeAddr: String? = null,
    var userId: String? = null,
    var headPic: String? = null,
    var token: String? = null,
    var yunId: Int? = null,
    var nickName: String? = null,
    var empName: String? = null,
    var personalitySign: String? = null,
    var cradEndDate: String? = null,
    var sumCount: Int? = null,
    var lorsatixToken: String? = null,
    var result: String? = null,
    var timestamp: String? = null,
    var diffTime: Long? = 0,
    var age: String? = null
) : PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to find the
         * creator when it rebuilds a User from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = PaperParcelUser.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelUser.writeToParcel(this, dest, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
}
