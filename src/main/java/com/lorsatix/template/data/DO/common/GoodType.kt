/*
 * Material category item whose displayed text is goodsName, or an empty string when goodsName is
 * null.
 */
package com.lorsatix.template.data.DO.common

import com.evrotia.common.model.CommonItemVo

/**
 * 物料分类实体
 */
class GoodType : CommonItemVo<GoodType>() {
    var unit: String? = null
    var goodsName: String? = null
    var GoodsTypeNo: String? = null
    var model: String? = null
    override fun getDisplayColumnName(): String {
        return goodsName ?: ""
    }
}
