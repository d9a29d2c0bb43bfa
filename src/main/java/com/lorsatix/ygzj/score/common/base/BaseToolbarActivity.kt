/*
 * Toolbar-equipped activity base: findViews pulls the toolbar, app bar, switch bar, center chooser
 * and side title views from the layout, then initToolbar installs the toolbar as the support
 * action bar and wraps it in a ToolBarHelper. Most setters return this so calls can be chained,
 * and each is skipped when its view was not found. setTitleStyle picks among three header layouts
 * by showing either the center chooser or the switch bar. Views come from this class's own cache,
 * and a held Disposable is released after the base teardown in onDestroy.
 */
package com.lorsatix.ygzj.score.common.base

import android.content.Intent
import android.os.Build
import android.support.annotation.CallSuper
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.ActionBar
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View

import cn.finalteam.toolsfinal.DeviceUtils

import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.RxUtils
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.CenterChooseView
import com.evrotia.common.widget.ExtendTextView
import com.evrotia.common.widget.SwitchBarView
import com.gyf.barlibrary.ImmersionBar

import io.reactivex.disposables.Disposable

import java.util.HashMap

/**
 * desc    : ToolbarActivity基类
 */
abstract class BaseToolbarActivity : BaseActivity() {

    var toolbar: Toolbar? = null
    protected var switchBar: SwitchBarView? = null
    protected var leftTitleView: ExtendTextView? = null
    protected var rightTitleView: ExtendTextView? = null
    protected var appBar: AppBarLayout? = null
    protected var centerChoose: CenterChooseView? = null
    /**
     * Stays null until initToolbar finds both toolbar and app bar; until then the title and
     * home-as-up setters do nothing.
     */
    protected var toolBarHelper: ToolBarHelper? = null
    /**
     * Subclasses store a subscription here so that it is disposed in onDestroy.
     */
    protected var disposable: Disposable? = null
    protected var immersionBar: ImmersionBar? = null

    val centerChooseView: CenterChooseView?
        get() = centerChoose

    @CallSuper
    override fun findViews() {
        super.findViews()
        // Every lookup must finish before initToolbar runs, since it returns early while toolbar
        // or appBar is still null.
        toolbar = findCachedView(R.id.toolbar) as Toolbar?
        switchBar = findCachedView(R.id.view_switch_bar) as SwitchBarView?
        leftTitleView = findCachedView(R.id.etv_Left_title) as ExtendTextView?
        rightTitleView = findCachedView(R.id.etv_right_title) as ExtendTextView?
        appBar = findCachedView(R.id.app_bar_layout) as AppBarLayout?
        centerChoose = findCachedView(R.id.view_center_choose) as CenterChooseView?
        initToolbar()
    }

    /**
     * Sets the Toolbar to act as the ActionBar for this Activity window.
     * Does nothing if the Toolbar or the AppBar has not been found.
     */
    protected open fun initToolbar() {
        // Sanity check

        if (toolbar == null || appBar == null) return

        toolbar?.setTitleTextAppearance(this, R.style.Theme_ToolBar_Base_Title)
        // Must run before createToolBarHelper: the helper reads supportActionBar once in its init,
        // so reversing the order would leave it with a null bar and make every helper method a
        // no-op.
        setSupportActionBar(toolbar)

        toolBarHelper = createToolBarHelper()
        toolBarHelper?.setupActionBar()

        // Remove the AppBar shadow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBar?.elevation = 0f
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow turned on by setupActionBar acts like the back key.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 标题三种样式(0 : 单一标题 1: 标题带浅色选择图 2 : 结构切换样式)
     */
    protected fun setTitleStyle(type: Int) {
        // Shared styling runs for every type. Type 0 hides the chooser image and blanks the action
        // bar title, 1 shows a padded down-arrow image, and 2 hides the chooser and shows the
        // switch bar in white style. Any other value keeps the chooser visible and the switch bar
        // hidden, with the image left as it was.
        immersionBar = ImmersionBar.with(this)
        immersionBar?.h(false)
        immersionBar?.a(R.color.white)
                ?.a(toolbar)
                ?.b(true)
                ?.f(true)
                ?.f()
        toolbar?.setNavigationIcon(R.mipmap.ic_blue_back_icon)
        centerChoose?.tvName?.setTextColor(ContextCompat.getColor(context!!, R.color.common_txt_deep_black))
        centerChoose?.tvName?.paint?.isFakeBoldText = true
        leftTitleView?.setTextColor(ContextCompat.getColor(context!!, R.color.common_main_blue))
        rightTitleView?.setTextColor(ContextCompat.getColor(context!!, R.color.common_main_blue))
        centerChoose?.visibility = View.VISIBLE
        switchBar?.visibility = View.GONE
        if (type == 0) {
            centerChoose?.ivImg?.visibility = View.GONE
            setTitle("")
        } else if (type == 1) {
            centerChoose?.ivImg?.visibility = View.VISIBLE
            centerChoose?.setChooseImg(R.mipmap.ic_arrow_gray_down_big)
            val padding = DeviceUtils.a(this, 3f)
            centerChoose?.ivImg?.setPadding(padding, padding, padding, padding)
        } else if (type == 2) {
            centerChoose?.visibility = View.GONE
            switchBar?.visibility = View.VISIBLE
            switchBar?.setWhiteStyle()
        }
    }

    fun setRightTitleDrawable(left: Int, drawableWidth: Int): BaseToolbarActivity {
        rightTitleView?.setDrawable(left, drawableWidth)
        return this
    }

    fun setRightTitleDrawables(left: Int, right: Int, top: Int, bottom: Int): BaseToolbarActivity {
        rightTitleView?.setDrawable(left, right, top, bottom)
        return this
    }

    protected fun showHomeAsUp(): BaseToolbarActivity {
        // Dropped when initToolbar has not created the helper.
        toolBarHelper?.setHomeAsUpEnabled(true)
        return this
    }

    protected fun hideHomeAsUp(): BaseToolbarActivity {
        toolBarHelper?.setHomeAsUpEnabled(false)
        return this
    }

    fun setNavigationIconRes(res: Int): BaseToolbarActivity {
        toolbar?.setNavigationIcon(res)
        return this
    }

    protected fun setAppBarAlpha(alpha: Float): BaseToolbarActivity {
        appBar?.alpha = alpha
        return this
    }

    protected fun setAppBarVisible(visible: Boolean): BaseToolbarActivity {
        if (visible) {
            appBar?.visibility = View.VISIBLE
        } else {
            appBar?.visibility = View.GONE
        }
        return this
    }

    fun setSwitchBarVisible(visible: Boolean): BaseToolbarActivity {
        if (visible) {
            switchBar?.visibility = View.VISIBLE
        } else {
            switchBar?.visibility = View.GONE
        }
        return this
    }

    fun setLeftTextRes(resId: Int): BaseToolbarActivity {
        // Blanks the action bar title first, so only the switch bar's left text shows.
        return setTitle("").setLeftText(getString(resId))
    }

    fun setLeftText(title: String): BaseToolbarActivity {
        switchBar?.setLeftText(title)
        return this
    }

    fun setRightTextRes(resId: Int): BaseToolbarActivity {
        return setRightText(getString(resId))
    }

    fun setRightText(title: String): BaseToolbarActivity {
        switchBar?.setRightText(title)
        return this
    }

    fun setSwitchBarCallBack(callBack: SwitchBarView.SwitchBarViewCallBack): BaseToolbarActivity {
        switchBar?.setCallBack(callBack)
        return this
    }

    fun setRightTitleVisible(visible: Boolean): BaseToolbarActivity {
        if (visible) {
            rightTitleView?.visibility = View.VISIBLE
        } else {
            rightTitleView?.visibility = View.GONE
        }
        return this
    }

    fun setRightTitleRes(resId: Int): BaseToolbarActivity {
        return setRightTitleText(getString(resId))
    }

    fun setRightTitleText(text: String): BaseToolbarActivity {
        rightTitleView?.setTitle(text)
        return this
    }

    fun hideRightTitleImg(): BaseToolbarActivity {
        rightTitleView?.hiddenImg()
        return this
    }

    fun setRightCallBack(callBack: ExtendTextView.ExtendTextViewCallback): BaseToolbarActivity {
        // Replaces any earlier click listener; each click calls onComplete.
        rightTitleView?.setOnClickListener({ callBack.onComplete() })
        return this
    }

    fun setCenterTitle(text: String): BaseToolbarActivity {
        centerChoose?.setTitle(text)
        return this
    }

    fun setCenterTitleRes(res: Int): BaseToolbarActivity {
        centerChoose?.setTitle(res)
        return this
    }

    fun setCenterChooseImgVisible(visible: Boolean): BaseToolbarActivity {
        centerChoose?.setChooseImgVisible(visible)
        return this
    }

    fun setCenterChooseLoading(loading: Boolean): BaseToolbarActivity {
        centerChoose?.setChooseLoadding(loading)
        return this
    }

    fun setCenterMaxLength(maxLength: Int): BaseToolbarActivity {
        centerChoose?.setMaxLength(maxLength)
        return this
    }

    // Returns the first element if it is a String, otherwise the default value
    fun getFirstStringOrDefault(list: List<Any>?, defaultValue: String): String {
        // A null list gives the default either way, since a null first element is not a String.
        // For example, [1, "a"] returns the default and ["a", 1] returns "a".
        if (CollectionUtils.isListEmpty(list)) return defaultValue
        val instance = list?.get(0)
        return if (instance is String) {
            instance
        } else {
            defaultValue
        }
    }


    fun setCenterChooseImgRes(res: Int): BaseToolbarActivity {
        centerChoose?.setChooseImg(res)
        return this
    }

    fun setCenterChooseCallBack(callBack: CenterChooseView.CenterChooseViewCallBack): BaseToolbarActivity {
        centerChoose?.setCallBack(callBack)
        return this
    }

    fun setTitleRes(resId: Int): BaseToolbarActivity {
        return setTitle(getString(resId))
    }

    fun setTitle(title: String): BaseToolbarActivity {
        toolBarHelper?.setTitleText(title)
        return this
    }

    fun createToolBarHelper(): ToolBarHelper {
        return ToolBarHelper()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one rather than the
        // one that created the activity.
        setIntent(intent)
    }

    override fun onDestroy() {
        // Base teardown runs first, then the subscription is disposed; a failure there is logged
        // instead of crashing.
        super.onDestroy()
        try {
            RxUtils.disposeSafely(disposable)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * Keeps two titles, a main one and a current one, and switches which of them the action bar
     * shows.
     */
    inner class ToolBarHelper {
        private val actionBar: ActionBar?

        //主标题
        var mainTitle: CharSequence = ""

        // 二阶信息标题
        var currentTitle: CharSequence = ""

        init {
            // Captured once, so a later setSupportActionBar call is not seen by this helper.
            this.actionBar = this@BaseToolbarActivity.supportActionBar
        }

        fun setupActionBar() {

            if (actionBar == null) return

            // Home-as-up starts on for every toolbar activity; hideHomeAsUp turns it off.
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)

            // Both titles start as the activity title, so showMainTitle and showCurrentTitle show
            // the same text until setTitleText or setMainTitleText changes one of them.
            this.mainTitle = this@BaseToolbarActivity.title
            this.currentTitle = mainTitle
        }


        fun showCurrentTitle() {
            if (actionBar == null) return
            actionBar.title = currentTitle
        }

        fun showMainTitle() {
            if (actionBar == null) return
            actionBar.title = mainTitle
        }

        fun setTitleText(title: CharSequence) {
            this.currentTitle = title
            actionBar?.title = currentTitle
        }

        fun setMainTitleText(drawerTitle: CharSequence) {
            // Stores the title only; the action bar keeps its text until showMainTitle is called.
            this.mainTitle = drawerTitle
        }

        fun setHomeAsUpEnabled(enabled: Boolean) {
            if (actionBar == null) return
            actionBar.setDisplayHomeAsUpEnabled(enabled)
        }
    }

    override fun findCachedView(id: Int): View? {
        val viewCache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // Null results are stored too, but ?: treats a stored null as a miss, so an absent id is
        // searched again on every call.
        return viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }
    }

    /**
     * Separate from BaseActivity's private cache; this class overrides both cache methods, so that
     * cache goes unused here.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun clearViewCache() {
        this.viewCache?.clear()
    }
}
