/*
 * Base activity that fixes the UI language and API host first, then registers itself with
 * ActivityManager and a swipe-back helper. onCreate arms a one-shot flag so that the next onStart
 * calls the subclass's initData, which therefore runs once per creation. The companion holds state
 * shared across all subclasses: the latest created activity and the saved Chinese host used to
 * undo the English host rewrite. Views are looked up through a lazily built id-to-view cache.
 */
package com.lorsatix.ygzj.score.common.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.CallSuper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import cn.finalteam.toolsfinal.ActivityManager

import com.lorsatix.kotgo.component.ui.KtFragmentActivity
import com.lorsatix.template.data.DataLayer
import com.lorsatix.template.data.api.LifeApi
import com.evrotia.common.backactivity.BackActivityHelper
import com.evrotia.common.backactivity.SwipeBackLayout
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.log.AppLog

import java.util.HashMap
import java.util.Locale

/**
 * desc    : Activity基类
 */
abstract class BaseActivity : KtFragmentActivity() {

    /**
     * Points at the activity whose onCreate ran most recently. onDestroy resets it when it still points there.
     */
    companion object {
        var currentContext :Context? =null
        /**
         * Copy of HOST_LIFE taken on the first English onCreate; it is null until then, so a
         * Chinese onCreate before any English one leaves the host alone.
         */
        private var chineseHost: String? = null
    }

    private var viewCache: HashMap<Int, View>? = null

    open fun findViews() {}

    /**
     * Set in onCreate and consumed by onStart, so initData runs on the first start after each
     * creation and not on later restarts.
     */
    private var pendingInit: Boolean = false

    private var backHelper: BackActivityHelper? = null
    private val swipeBackLayout: SwipeBackLayout?
        get() = backHelper?.swipeBackLayout

    private var language: String? = null

    @CallSuper
    override fun onStart() {
        super.onStart()
        if (pendingInit) {
            pendingInit = false
            initData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A language extra on the launching intent overrides the stored language code; a null code
        // falls to the Chinese branch because TextUtils.equals treats null as unequal to the
        // English code.
        language = if (intent.getStringExtra("language") != null) {
            intent.getStringExtra("language")
        } else {
            LanguageUtil.getLanguageCode(this)
        }
        if (TextUtils.equals(language, Locale.ENGLISH.language)) {
            LanguageUtil.setLocale(this, Locale.ENGLISH, true)
            if (chineseHost == null) chineseHost = DataLayer.HOST_LIFE
            // replace swaps every occurrence, so repeating it on later English activities leaves
            // the host unchanged.
            DataLayer.HOST_LIFE = DataLayer.HOST_LIFE.replace("zh", "en")
            LifeApi.setHostUrl(DataLayer.HOST_LIFE)
        } else {
            LanguageUtil.setLocale(this, Locale.SIMPLIFIED_CHINESE, true)
            chineseHost?.let {
                DataLayer.HOST_LIFE = it
                LifeApi.setHostUrl(it)
            }
        }
        currentContext = this
        try {
            pendingInit = true
            backHelper = BackActivityHelper(this)
            backHelper?.onActivityCreate()
            ActivityManager.a().a(this)
            setAdjustPan()
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    protected fun setAdjustPan() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        try {
            super.onPostCreate(savedInstanceState)
            backHelper?.onPostCreate()
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    protected abstract fun initData()

    fun setSwipeBackEnabled(enabled: Boolean) {
        swipeBackLayout?.setSwipeBackEnable(enabled)
    }

    override fun onDestroy() {
        try {
            ActivityManager.a().b(this)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        if (currentContext === this) currentContext = null
        super.onDestroy()
    }

    /**
     * Entries are removed only by clearViewCache, so after the content view is replaced, ids
     * already cached still return the earlier views.
     */
    open fun findCachedView(id: Int): View? {
        val viewCache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }
    }

    open fun clearViewCache() {
        this.viewCache?.clear()
    }
}
