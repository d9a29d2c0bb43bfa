/*
 * Holds the payload of a list reply in nullable mutable fields that all start null. The generic T
 * types four lists, while the other lists have fixed element types.
 */
package com.lorsatix.template.data.DO

import com.lorsatix.template.data.DO.work.Culture
import com.lorsatix.template.data.DO.work.TaskVO
import com.lorsatix.template.data.DO.work.conferenceroom.ConferenceDetailVo

import java.util.ArrayList

class YgzjObjectListResult<T> {

    /**
     * Unlike the generic lists, resultMp is fixed to ConferenceDetailVo.
     */
    var resultMp: ConferenceDetailVo? = null
    var resultList: ArrayList<T>? = null
    var fieldValuesList: ArrayList<T>? = null
    var fieldList: ArrayList<T>? = null
    var isReplaceDefValue: String? = null
    var attWorkTime: String? = null
    var cancelBillList: ArrayList<Culture>? = null
    var boardRoomWorkList: ArrayList<TaskVO>? = null
    var billCustomFieldList: ArrayList<T>? = null
}
