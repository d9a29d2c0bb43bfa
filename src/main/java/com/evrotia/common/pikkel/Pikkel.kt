package com.evrotia.common.pikkel

import android.os.Bundle
import kotlin.properties.ReadWriteProperty

/**
 * Keeps properties across re-creation: `var x by bindState(initial)`, then restoreState in
 * onCreate and saveState in onSaveInstanceState.
 */
interface Pikkel {

    fun <T> bindState(initialValue: T): ReadWriteProperty<Pikkel, T>

    fun restoreState(savedInstanceState: Bundle?)

    fun saveState(outState: Bundle?)

    /**
     * The bound values, by property name.
     */
    fun getPikkelState(): Bundle
}
