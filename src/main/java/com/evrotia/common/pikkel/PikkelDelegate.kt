/*
 * Every bound property reads and writes the single state Bundle under its property name, so two
 * properties with the same name share one slot. restoreState merges a saved bundle's entries into
 * state, and saveState puts state itself under KEY in outState. getValue falls back to the initial
 * value until its key exists, so restoreState must run before the first read for saved values to
 * show.
 */
package com.evrotia.common.pikkel

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the values of the properties bound by bindState in one Bundle, which saveState nests in the
 * host's outState and restoreState reads back.
 */
class PikkelDelegate : Pikkel {

    private companion object {
        const val KEY = "com.evrotia.common.pikkel.state"
    }

    /**
     * Shared by all properties bound on this delegate, and handed out as is by getPikkelState.
     */
    private val state = Bundle()

    override fun <T> bindState(initialValue: T): ReadWriteProperty<Pikkel, T> = object : ReadWriteProperty<Pikkel, T> {

        // A stored null, kept as a null String, counts as present, so it reads back as null rather
        // than the initial value.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Pikkel, property: KProperty<*>): T =
                if (state.containsKey(property.name)) state.get(property.name) as T else initialValue

        override fun setValue(thisRef: Pikkel, property: KProperty<*>, value: T) {
            put(property.name, value)
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // A missing bundle or key leaves state unchanged. Otherwise entries are merged,
        // overwriting those with the same name.
        savedInstanceState?.getBundle(KEY)?.let { state.putAll(it) }
    }

    override fun saveState(outState: Bundle?) {
        outState?.putBundle(KEY, state)
    }

    override fun getPikkelState(): Bundle = state

    @Suppress("UNCHECKED_CAST")
    private fun put(key: String, value: Any?) {
        when (value) {
            // Order matters: String is tested before CharSequence, Bundle before Parcelable, and
            // arrays and ArrayLists before Serializable, so each value gets the most specific
            // Bundle put.
            null -> state.putString(key, null)
            is Boolean -> state.putBoolean(key, value)
            is Int -> state.putInt(key, value)
            is Long -> state.putLong(key, value)
            is Float -> state.putFloat(key, value)
            is Double -> state.putDouble(key, value)
            is String -> state.putString(key, value)
            is CharSequence -> state.putCharSequence(key, value)
            is Bundle -> state.putBundle(key, value)
            is Parcelable -> state.putParcelable(key, value)
            is Array<*> -> if (value.isArrayOf<Parcelable>()) state.putParcelableArray(key, value as Array<Parcelable>) else state.putSerializable(key, value as Serializable)
            is ArrayList<*> -> if (value.all { it is Parcelable }) state.putParcelableArrayList(key, value as ArrayList<Parcelable>) else state.putSerializable(key, value as Serializable)
            is Serializable -> state.putSerializable(key, value)
            else -> throw IllegalArgumentException("Pikkel cannot keep ${value.javaClass.name} ($key)")
        }
    }
}
