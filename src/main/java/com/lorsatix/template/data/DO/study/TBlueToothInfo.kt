/*
 * Holds a Bluetooth device's name, address and uuids. Equality and hash use only deviceAddr, so
 * entries that differ only in name or uuids are equal.
 */
package com.lorsatix.template.data.DO.study

import java.io.Serializable

class TBlueToothInfo(var deviceName: String? = null,var deviceAddr: String? = null) : Serializable {
    var uuids: String? = null
    override fun equals(other: Any?): Boolean {
        if (other is TBlueToothInfo) {
            return android.text.TextUtils.equals(other.deviceAddr, deviceAddr)
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // A null address hashes to 0, which agrees with TextUtils.equals treating two nulls as
        // equal.
        return deviceAddr?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TBBluetoothInfo(deviceName=$deviceName, deviceAddr=$deviceAddr, uuids=$uuids)"
    }

}
