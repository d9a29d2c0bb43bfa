/*
 * Pairs a form field's layout with its current text value for a multi-line entry, plus flags for
 * the red marker and for focus. Both flags stay false unless the four-argument constructor sets
 * them.
 */
package com.lorsatix.template.data.DO.work.custom

class CustomMultipleLinesVO {
    var item: CustomLayoutVO? = null
    var value: String? = null
    var isRedHint: Boolean = false//标注红点
    var isSetFocus: Boolean = false//让控件获焦

    constructor(item: CustomLayoutVO?, value: String?) {
        this.item = item
        this.value = value
    }

    constructor(
        item: CustomLayoutVO?,
        isRedHint: Boolean,
        value: String?,
        isSetFocus: Boolean
    ) {
        this.item = item
        this.isRedHint = isRedHint
        this.value = value
        this.isSetFocus = isSetFocus
    }
}
