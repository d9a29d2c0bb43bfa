package com.evrotia.common.model

/**
 * Base of the items shown by the popup lists (PopupAdapter, CommonListPopup, CategoryListPopup).
 * T is the type of the second-level items in subList.
 */
open class CommonItemVo<T> {
    /** Second-level items shown when this item is picked; null when there are none. */
    open var subList: List<T>? = null

    /** Icon drawn before the name; 0 for none. */
    open var imgResId: Int = 0

    /** Colour resource of the name; 0 keeps the list's colour. */
    open var colorResId: Int = 0

    /** Text shown for this item in the lists. */
    open fun getDisplayColumnName(): String = ""
}
