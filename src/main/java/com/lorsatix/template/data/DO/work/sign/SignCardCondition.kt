/*
 * Nullable string settings for one sign-card condition, Java-serializable.
 */
package com.lorsatix.template.data.DO.work.sign

import java.io.Serializable

class SignCardCondition : Serializable {
    var bssId: String? = null
    var effectiveRadius: String? = null
    var lat: String? = null
    var lng: String? = null
    var macaddress: String? = null
    var signplace: String? = null

    /**
     * Omits signplace, so two conditions differing only there print the same.
     */
    override fun toString(): String {
        return "SignCardCondition(lat=$lat, lng=$lng, effectiveRadius=$effectiveRadius, macaddress=$macaddress, bssId=$bssId)"
    }
}
