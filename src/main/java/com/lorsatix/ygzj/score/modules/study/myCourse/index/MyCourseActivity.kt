/*
 * Shows a "my course" screen with two tabs, study courses and course collection, each backed by a
 * MyCourseFragment made with argument 1 or 2. The activity sets its layout, then the toolbar title
 * and style in findViews. initTabs builds the tab list, binds an indicator to the view pager with
 * the same two titles, and gives the pager an adapter over the tabs. The presenter is created
 * through the factory passed to initPresenter.
 */
package com.lorsatix.ygzj.score.modules.study.myCourse.index

import android.os.Build
import android.os.Bundle
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.common.utils.CommonMagicIndicatorUtil
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCourseFragment
import com.lorsatix.ygzj.score.modules.study.myCourse.index.adapter.ChatViewPagerFragmentAdapter
import com.lorsatix.ygzj.score.modules.study.myCourse.index.model.ChatTab
import com.garrotra.nonview.router.anno.RouterRule
import kotlinx.android.synthetic.main.activity_my_course.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

@RouterRule("study/myCourse")
class MyCourseActivity : BaseToolbarActivity(), MyCourseIndexContract.View {

    private var presenter: MyCourseIndexContract.Presenter? = null
    private var tabs: MutableList<ChatTab>? = null
    private var navigatorAdapter: CommonNavigatorAdapter? = null

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(MyCourseIndexPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_course)
        // Runs after setContentView, so the views that findViews touches are already inflated.
        findViews()
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.my_course)
        setTitleStyle(0)
    }

    override fun initData() {
        initTabs()
        setSwipeBackEnabled(false)
    }

    /**
     * Builds the tabs list here, so the list stays null until this has run.
     */
    private fun initTabs() {
        tabs = mutableListOf()
        // Tab order here must match the title array passed to setupIndicator below; if the two
        // drift apart, indicator labels no longer match the pages they select.
        tabs?.add(ChatTab(getString(R.string.tab_study_course), MyCourseFragment.newInstance(1)))
        tabs?.add(ChatTab(getString(R.string.tab_course_collection), MyCourseFragment.newInstance(2)))

        // navigatorAdapter
        navigatorAdapter = CommonMagicIndicatorUtil.setupIndicator(
            context,
            magic_indicator,
            mViewPager,
            arrayOf(
                getString(R.string.tab_study_course),
                getString(R.string.tab_course_collection)
            )
        )
        // set adapter
        mViewPager.adapter = ChatViewPagerFragmentAdapter(supportFragmentManager, tabs)
        // View.elevation exists only from API 21, so the flat app bar is applied just on those
        // versions.
        if (Build.VERSION.SDK_INT >= 21) {
            appBar?.elevation = 0f
        }
    }

    override fun showMessage(msg: String) {}
}
