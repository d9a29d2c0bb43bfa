/*
 * Mutable holder for location text and two points; every property starts null and it is
 * Java-serializable.
 */
package com.lorsatix.template.data.DO.work.sign

import java.io.Serializable

class OverseaLocationVO : Serializable {
    var addr: String? = null
    var address: String? = null
    var direction: String? = null
    var location: OverseaPointVO? = null
    var name: String? = null
    var point: OverseaPointVO? = null
    var tag: String? = null
}
