/*
 * Plain holder of two generic results, template field layouts, tag maps and a record id, with no
 * parcel support; toString prints only the two generic results.
 */
package com.lorsatix.template.data.DO

import com.lorsatix.template.data.DO.work.custom.CustomLayoutVO

/**
 * 职位画像
 */
class YgzjMap<T> {
    //职级
    var resultMap: T? = null
    //职衔
    var resultMp: T? = null
    //模板职级
    var fieldValuesList: List<CustomLayoutVO>? = null
    //模板职衔
    var fieldNewList: List<CustomLayoutVO>? = null
    //标签
    var fieldDataList: List<Map<String, Any>>? = null
    //员工信息
    var recordId:String? = null

    override fun toString(): String {
        return "YgzjMap(resultMp=$resultMp, resultMap=$resultMap)"
    }
}
