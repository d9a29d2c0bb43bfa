/*
 * Presenter base that adds an id-keyed view cache, emptied whenever the view is destroyed.
 */
package com.lorsatix.ygzj.score.common.base

import android.view.View

import com.lorsatix.kotgo.component.ui.KtPresenter

import java.util.HashMap

/**
 * desc    : Presenter基类
 */
abstract class BasePresenter<V : Any> : KtPresenter<V>() {

    private var viewCache: HashMap<Int, View>? = null

    open fun findCachedView(id: Int): View? {
        val viewCache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // With no view yet it returns null and caches nothing, so a later call tries again.
        return viewCache[id] ?: this.view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    open fun clearViewCache() {
        this.viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
