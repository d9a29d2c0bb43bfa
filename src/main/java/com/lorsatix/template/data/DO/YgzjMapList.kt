/*
 * Plain holder of monthly attendance rows as string maps, their field descriptions and other
 * untyped map lists; toString prints only rows and fields, labelled TeamAttendanceResultMap.
 */
package com.lorsatix.template.data.DO

import com.lorsatix.template.data.DO.work.AttendanceFormFieldVO

/**
 *  月度考勤汇总查询  列表
 */
class YgzjMapList {
    //月度考勤汇总查询  列表
    var resultList: ArrayList<Map<String, String>>? = null
    //月度考勤汇总查询  字段
    var fieldList: List<AttendanceFormFieldVO>? = null
    //【待确认】员工离职变更查询列表
    var perEmployeeChangeList: ArrayList<Map<String, Any>>? = null
    //【正式员工】转调岗确认员工下拉列表  分页
    var perEmpUserInfoList: List<Map<String, Any>>? = null

    var fieldMap: Map<String, Any>? = null


    override fun toString(): String {
        return "TeamAttendanceResultMap(resultList=$resultList, fieldList=$fieldList)"
    }
}
