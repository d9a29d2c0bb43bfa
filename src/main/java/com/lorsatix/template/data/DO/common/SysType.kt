/*
 * Flat record of ID, name and code fields for several item categories, exposed through
 * CommonItemVo with ItemName as its display text.
 */
package com.lorsatix.template.data.DO.common

import com.evrotia.common.model.CommonItemVo

class SysType : CommonItemVo<SysType>() {
    /**
     * Returns an empty string when ItemName is null, even if only comeTypeName or qtname is set.
     */
    override fun getDisplayColumnName(): String = ItemName ?: ""
    //工单来源
    var ItemID: String? = null
    var ItemName: String? = null
    var ItemCode: String? = null

    //工单类型
    var comeTypeId: String? = null
    var comeTypeName: String? = null

    //费用类型
    var qtId: String? = null
    var qtname: String? = null

    var itemId: String? = null
    var ItemText: String? = null

}
