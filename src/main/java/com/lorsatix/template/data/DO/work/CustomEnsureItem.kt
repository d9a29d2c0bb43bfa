/*
 * A Serializable holder for one item's ID, date string, status, confirmation date and result map.
 */
package com.lorsatix.template.data.DO.work

import java.io.Serializable

class CustomEnsureItem(ID_:String?) : Serializable{

    var ID:String?=ID_
    var yymmdd:String? =null
    var status:String?=null
    var comfirmDate:String?=null
    var resultMap : HashMap<String,Any>?=null

    override fun toString(): String {
        // status and comfirmDate are not included in this text.
        return "CustomEnsureItem(ID=$ID, yymmdd=$yymmdd, resultMap=$resultMap)"
    }


}
