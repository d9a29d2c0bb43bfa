/*
 * Plain list item that CommonItemVo shows through getDisplayColumnName; each constructor fills a
 * different subset of the mutable fields and leaves the rest null or false.
 */
package com.lorsatix.template.data.DO.common

import com.evrotia.common.model.CommonItemVo

class CommonItemVO : CommonItemVo<CommonItemVO> {
    var Index: Int? = null
    var ItemID: String? = null
    var ItemName: String? = null
    var isSysSetList: Boolean = false

    var FieldName: String? = null
    var ItemValue: String? = null
    var FieldCaption_CS: String? = null
    var sourceFieldName: String? = null


    constructor(index: Int?, itemID: String?, itemName: String?, itemValue: String?) {
        Index = index;
        ItemID = itemID;
        ItemName = itemName;
        ItemValue = itemValue;
    }

    /**
     * Only this constructor sets isSysSetList; every other constructor leaves it false.
     */
    constructor(itemID: String?, itemName: String?, isSysSetList: Boolean) {
        ItemID = itemID;
        ItemName = itemName;
        this.isSysSetList = isSysSetList;
    }

    constructor(itemID: String?, itemName: String?) {
        ItemID = itemID;
        ItemName = itemName;
    }

    constructor() {

    }

    /**
     * Falls back to an empty string, so CommonItemVO("1", null) displays "".
     */
    override fun getDisplayColumnName(): String = ItemName ?: ""
}
