/*
 * Parcelable account credentials whose parcel writing and CREATOR delegate to PaperParcelAuth.
 */
package com.lorsatix.template.data.DO.account

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Auth(
  var lorsatixToken: String? = null,
  var phone: String? = null,
  var diffTime: Long? = 0,
  var deviceId:String?="0000000000000000",
  var d1hrUrl:String? = null
) : PaperParcelable {
  override fun describeContents(): Int {
    // Zero declares no special contents such as file descriptors.
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    PaperParcelAuth.writeToParcel(this, dest, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Auth> = PaperParcelAuth.CREATOR
  }
}
