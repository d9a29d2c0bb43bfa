/*
 * Holds state for a single-value field entry: the field's layout, a second layout in tempItem, and
 * the entered value. No constructor sets resultField or itemId, so they must be assigned
 * afterwards. Each constructor sets a different subset of properties, and any flag it does not
 * take stays false.
 */
package com.lorsatix.template.data.DO.work.custom

class CustomSignleVO {
    var item: CustomLayoutVO? = null
    var tempItem: CustomLayoutVO? = null
    var resultField: String? = null
    var itemId: String? = null
    var value: String? = null
    var isRedHint: Boolean = false//标注红点
    var isShowTop: Boolean = false
    var isSetFocus: Boolean = false//让控件获焦

    constructor(item: CustomLayoutVO?, tempItem: CustomLayoutVO?, value: String?) {
        this.item = item
        this.tempItem = tempItem
        this.value = value
    }

    constructor(item: CustomLayoutVO?, value: String?) {
        this.item = item
        this.value = value
    }

    /**
     * Leaves every property null or false, for callers that fill it in by assignment.
     */
    constructor() {

    }

    /**
     * This is the only constructor that sets all three flags.
     */
    constructor(
        item: CustomLayoutVO?,
        tempItem: CustomLayoutVO?,
        value: String?,
        isRedHint: Boolean,
        isShowTop: Boolean,
        isSetFocus: Boolean
    ) {
        this.item = item
        this.tempItem = tempItem
        this.value = value
        this.isRedHint = isRedHint
        this.isShowTop = isShowTop
        this.isSetFocus = isSetFocus
    }
}
