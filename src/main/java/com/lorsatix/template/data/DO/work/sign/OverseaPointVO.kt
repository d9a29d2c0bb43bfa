/*
 * Four nullable Double coordinates, all null until set; Java-serializable.
 */
package com.lorsatix.template.data.DO.work.sign

import java.io.Serializable

class OverseaPointVO : Serializable {
    var lat: Double? = null
    var lng: Double? = null
    var x: Double? = null
    var y: Double? = null
}
