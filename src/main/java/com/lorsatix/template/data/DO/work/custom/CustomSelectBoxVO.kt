/*
 * Wraps a form field's layout with a checked state and a show-top flag. The two-argument
 * constructor leaves isShowTop false.
 */
package com.lorsatix.template.data.DO.work.custom

class CustomSelectBoxVO {
    var item: CustomLayoutVO? = null
    var isShowTop: Boolean = false
    var isCheck: Boolean = false

    /**
     * Callers pass isCheck before isShowTop. Both are Booleans, so swapping the arguments still
     * compiles.
     */
    constructor(
        item: CustomLayoutVO?,
        isCheck: Boolean,
        isShowTop: Boolean
    ) {
        this.item = item
        this.isShowTop = isShowTop
        this.isCheck = isCheck
    }

    constructor(item: CustomLayoutVO?, isCheck: Boolean) {
        this.item = item
        this.isCheck = isCheck
    }
}
