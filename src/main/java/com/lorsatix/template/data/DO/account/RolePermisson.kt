/*
 * Groups a module number with five nullable integer permission values in a Serializable object,
 * and every field starts as null.
 */
package com.lorsatix.template.data.DO.account

import java.io.Serializable

class RolePermisson : Serializable {
    var ModuleNo: String? = null
    var CanView: Int? = null
    var CanAdd: Int? = null
    var CanEdit: Int? = null
    var CanDel: Int? = null
    var CanConfirm: Int? = null
    /**
     * Null fields print as the text null.
     */
    override fun toString(): String {
        return "RolePermisson(ModuleNo=$ModuleNo, CanView=$CanView, CanAdd=$CanAdd, CanEdit=$CanEdit, CanDel=$CanDel, CanConfirm=$CanConfirm)"
    }


}
