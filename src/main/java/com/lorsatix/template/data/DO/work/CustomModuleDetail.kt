/*
 * A Serializable record of one custom form entry, holding its ID, module, employee, dates,
 * confirmation state and remark as nullable strings, plus field values and field order as
 * string-keyed maps.
 */
package com.lorsatix.template.data.DO.work

import java.io.Serializable

/***
 * 自定义表单展示
 *
 */

class CustomModuleDetail: Serializable {

    var IsOK: Int? = null
    var ID: String? = null
    var AttachCount: String? = null
    var ARecordID: String? = null
    var CreateTime: String? = null
    var YYMMDD: String? = null
    var EmpID: String? = null
    var IsConfirmed: String? = null
    var ModifiedUserName: String? = null
    var ModifiedDate: String? = null
    var ModifiedTime: String? = null
    var CreateDate: String? = null
    var Remark: String? = null
    var DataSource: String? = null
    /**
     * Values are typed Any, so callers must cast each entry before use.
     */
    var FieldList: Map<String, Any>? = null
    /**
     * This map is separate from FieldList, and its keys are strings.
     */
    var FieldOrderList: Map<String, Any>? = null
    var ModuleID:String?=null


    override fun toString(): String {
        // ModuleID is not included in this text.
        return "CustomModuleDetail(IsOK=$IsOK, ID=$ID, AttachCount=$AttachCount, ARecordID=$ARecordID, CreateTime=$CreateTime, YYMMDD=$YYMMDD, EmpID=$EmpID, IsConfirmed=$IsConfirmed, ModifiedUserName=$ModifiedUserName, ModifiedDate=$ModifiedDate, ModifiedTime=$ModifiedTime, CreateDate=$CreateDate, Remark=$Remark, DataSource=$DataSource, FieldList=$FieldList, FieldOrderList=$FieldOrderList)"
    }



}
