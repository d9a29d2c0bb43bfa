/*
 * Shows the user's examinations in two swipeable tabs, unfinished and finished, each an
 * ExaminationListFragment built from the empId and empNo arguments. onCreate fills the @Arg fields
 * from the launching intent and installs a global Auth and base URL from them. initData builds the
 * pager and tab indicator and subscribes to ExaminationListEvent on RxBus. Each accepted event
 * refreshes one fragment immediately and may set autoRefreshFlag on the other.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list

import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import cn.finalteam.toolsfinal.StringUtils
import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.common.utils.CommonMagicIndicatorUtil
import com.lorsatix.ygzj.score.modules.study.examination.fragment.ExaminationListFragment
import com.lorsatix.ygzj.score.modules.study.myCourse.index.adapter.ChatViewPagerFragmentAdapter
import com.lorsatix.ygzj.score.modules.study.myCourse.index.model.ChatTab
import com.lorsatix.ygzj.score.modules.study.signup.event.ExaminationListEvent
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import kotlinx.android.synthetic.main.activity_my_course.*
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

@RouterRule("study/examination")
class ExaminationListActivity : BaseToolbarActivity(), ExaminationIndexContract.View {
    @Arg
    var lorsatixToken: String? = null
    @Arg
    var d1hrUrl: String? = null
    @Arg
    var deviceId: String? = null
    @Arg
    var diffTime: Long? = null
    @Arg
    var verifyPhone: String? = null
    @Arg
    var empId: String? = null
    @Arg
    var empNo: String? = null
    private var presenter: ExaminationIndexContract.Presenter? = null

    /**
     * These type strings go to ExaminationListFragment.newInstance: "0" builds the unfinished list
     * and "1" builds the finished list.
     */
    companion object {
        const val TYPE_UNFINISHED = "0"
        const val TYPE_FINISHED = "1"
    }


    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(ExaminationIndexPresenter::class.java)
    }

    override fun showMessage(msg: String) {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_my_course)
        // The @Arg fields stay null until this call copies them from the intent, so loadAuthInfo
        // must run after it. setContentView must already have run for findViews to work.
        Parceler.toEntity(this, intent)
        loadAuthInfo()
        findViews()
    }

    /**
     * Auth and the base URL are set only inside the guarded branch; when it is skipped,
     * Constant.auth and WorkApi keep whatever they held before. Any exception is logged and the
     * screen still opens.
     */
    fun loadAuthInfo() {
        try {
            //加载用户信息
            if (!StringUtils.b(lorsatixToken)
                && !StringUtils.b(verifyPhone)
            ) {
                Constant.auth = Auth(
                    lorsatixToken,
                    verifyPhone,
                    diffTime,
                    deviceId
                )
                // Only record whether credentials were set, never their content
                Log.i("设置验证信息===", (Constant.auth != null).toString() + "---")
                WorkApi.setBaseUrl(d1hrUrl)
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.my_examination)
        setTitleStyle(0)
    }

    private var magicIndicatorHelper: FragmentContainerHelper? = null
    private var tabs: MutableList<ChatTab>? = null
    private var navigatorAdapter: CommonNavigatorAdapter? = null

    private var unfinishedFragment: ExaminationListFragment? = null
    private var finishedFragment: ExaminationListFragment? = null

    var refreshFlag: Boolean? = null
    override fun initData() {
        line?.visibility = View.VISIBLE
        initTabs()
        subscribeEvents()
        setSwipeBackEnabled(false)
    }



    private fun initTabs() {
        // Tab order is fixed: unfinished is index 0 and finished is index 1. The titles array and
        // the when in onPageSelected rely on this same order, so reorder all three together.
        tabs = ArrayList()
        unfinishedFragment = ExaminationListFragment.newInstance(empId, empNo, TYPE_UNFINISHED)
        finishedFragment = ExaminationListFragment.newInstance(empId, empNo, TYPE_FINISHED)
        tabs?.add(ChatTab(getString(R.string.examination_unfinished), unfinishedFragment))
        tabs?.add(ChatTab(getString(R.string.examination_alreadyfinished), finishedFragment))
        navigatorAdapter = CommonMagicIndicatorUtil.setupIndicator(
            context,
            magic_indicator,
            mViewPager,
            arrayOf(
                getString(R.string.examination_unfinished),
                getString(R.string.examination_alreadyfinished)
            )
        )
        magicIndicatorHelper = FragmentContainerHelper(magic_indicator)
        // Tab switches animate with an overshoot of tension 2.0 over 300 ms.
        magicIndicatorHelper?.setInterpolator(OvershootInterpolator(2.0f))
        magicIndicatorHelper?.setDuration(300)
        mViewPager.adapter = ChatViewPagerFragmentAdapter(supportFragmentManager, tabs)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Selecting a tab calls refreshIfNeeded(false) on that tab's fragment. This differs
            // from the true passed by the event handler, which may have set autoRefreshFlag on the
            // same fragment. The indicator helper is then told about the new position so it stays
            // in step with the pager.
            override fun onPageSelected(position: Int) {
                Log.i("onPageSelected===", position.toString() + "---")
                when (position) {
                    0 -> if (unfinishedFragment != null) unfinishedFragment!!.refreshIfNeeded(false)
                    1 -> if (finishedFragment != null) finishedFragment!!.refreshIfNeeded(false)
                }
                magicIndicatorHelper?.handlePageSelected(position)
                navigatorAdapter?.b()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // View elevation exists only from Lollipop; setting it to zero removes the app bar shadow
        // above the tab strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBar?.elevation = 0f
        }
    }

    /**
     * 对事件进行订阅
     * */
    fun subscribeEvents() {
        // This try covers only setting up the subscription. Code inside the lambda runs later,
        // when events arrive, and is not caught here.
        try {
            addDisposable(RxBus.toObservable(ExaminationListEvent::class.java)
                .subscribe({ event ->
                    Log.i("报名订阅===", event.toString() + "---")
                    // A save event is handled only when it carries examinations; every non-save
                    // event is handled.
                    if (event.isSave && event.examinations != null || !event.isSave) {
                        // Trace for the first tab showing: the unfinished list refreshes at once,
                        // and a non-save event also sets the finished list's autoRefreshFlag.
                        // Trace for any other position: a non-save event refreshes the finished
                        // list at once, and the unfinished list always gets its flag set. So a
                        // save event never touches the finished list.
                        if (mViewPager != null && mViewPager.currentItem == 0) {
                            if (unfinishedFragment != null) unfinishedFragment!!.refreshIfNeeded(
                                true
                            )
                            if (!event.isSave) {
                                if (finishedFragment != null) finishedFragment!!.autoRefreshFlag = true
                            }
                        } else {
                            if (!event.isSave) {
                                if (finishedFragment != null) finishedFragment!!.refreshIfNeeded(
                                    true
                                )
                            }
                            if (unfinishedFragment != null) unfinishedFragment!!.autoRefreshFlag = true
                        }
                    }
                }
                ))
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }
}
