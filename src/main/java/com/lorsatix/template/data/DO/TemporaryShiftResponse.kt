/*
 * Serializable bean of nullable strings for a secondment record, plus form-node attribute and
 * value fields. It holds no logic beyond a partial toString.
 */
package com.lorsatix.template.data.DO

import java.io.Serializable

/**
 * Serializable lets instances go through standard Java object serialization.
 */
class TemporaryShiftResponse : Serializable {
    var id: String? = null
    var empId: String? = null
    var empNo: String? = null

    var userId: String? = null


    var secondmentType: String? = null
    var secondmentPartNo: String? = null
    var secondmentQuartersNo: String? = null

    var secondmentReason: String? = null
    var planEndYYMMDD: String? = null

    var isCommit: String? = null

    var yymmdd: String? = null

    var perWTId: String? = null
    var wTId: String? = null

    var dateTime: String? = null

    var reason: String? = null
    var YYMM: String? = null
    var day: String? = null


    // 对应表单节点属性
    var funName: String? = null
    // 对应表单节点数据值
    var FieldJsonData: String? = null

    /**
     * Lists only id, the secondment fields, isCommit and yymmdd; the employee, date, reason and
     * form fields are omitted.
     */
    override fun toString(): String {
        return "TemporaryShiftResponse(id=$id,secondmentType=$secondmentType, secondmentPartNo=$secondmentPartNo, secondmentQuartersNo=$secondmentQuartersNo," +
                " secondmentReason=$secondmentReason, planEndYYMMDD=$planEndYYMMDD, isCommit=$isCommit, " +
                "yymmdd=$yymmdd)"
    }
}
