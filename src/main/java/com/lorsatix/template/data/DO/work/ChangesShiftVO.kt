/*
 * Mutable, Serializable holder of nullable strings about an employee, with paired current (wT…)
 * and previous (perWT…) work-time values and a CustomLayoutVO list. Any property that no
 * constructor sets starts as null.
 */
package com.lorsatix.template.data.DO.work

import com.lorsatix.template.data.DO.work.custom.CustomLayoutVO
import java.io.Serializable

class ChangesShiftVO : Serializable {
    var id: String? = null
    var oaid: String? = null
    var versionId: String? = null

    var empId:String?=null
    var recordConfirmStatusId:String?=null
    var empNo:String?=null
    var ConfirmStatusName:String?=null
    var Sex:String?=null
    var SexName:String?=null
    var wTId:String?=null
    var wTName:String?=null
    var perWTName:String?=null
    var perWTDesc:String?=null
    var WTDesc:String?=null
    var WorkTypeName:String?=null
    var changeWhy:String?=null
    var changeWorkTime:String?=null
    var perWtId:String?=null
    var billNo:String?=null
    /**
     * Java serialization of this object only succeeds if the assigned List implementation and
     * every CustomLayoutVO in it are serializable too.
     */
    var fieldValuesList:List<CustomLayoutVO>?=null

    /**
     * Sets only the three identifiers, so every other property remains null until assigned.
     */
    constructor(id: String?, oaid: String?, versionId: String?) {
        this.id = id
        this.oaid = oaid
        this.versionId = versionId
    }
    constructor(id: String?) {
        this.id = id
    }
    constructor(){

    }
}
