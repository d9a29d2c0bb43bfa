/*
 * An Android screen that lists study courseware, lets the user pick one item and confirms the
 * choice. On start it asks the category presenter for the category tree, builds a two-column popup
 * from it, and pulls to refresh, which asks the list presenter for the first lesson page. Choosing
 * a category, refreshing, loading more or searching each changes the shared page, lessonType or
 * keyword fields and then calls requestLessons, which builds WorkParams from them. The list
 * presenter answers through setAdapter, updateItem, hideLoading2 and showMessage. Confirming
 * stores LearnListPresenter.currentSelectedItem in DataManager and closes the screen.
 */
package com.lorsatix.ygzj.score.modules.study.learn.list

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.PopupWindow
import cn.finalteam.toolsfinal.ResourceUtils
import cn.finalteam.toolsfinal.StringUtils
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.LifeListReponse
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.life.CourseCategoryVo
import com.lorsatix.template.data.api.Api
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.common.constants.DataManager
import com.lorsatix.ygzj.score.modules.study.learn.list.category.CategoryContract
import com.lorsatix.ygzj.score.modules.study.learn.list.category.CategoryPresenter
import com.lorsatix.ygzj.score.modules.study.learn.list.item.LearnListItem
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.WindowsUtil
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.view.CategoryListPopup
import com.evrotia.common.widget.CenterChooseView
import com.evrotia.common.widget.ExtendTextView
import com.garrotra.nonview.router.anno.RouterRule
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * description：学习课件列表
 */
@RouterRule(value = ["study/learnList"])
class LearnListActivity : BaseToolbarActivity(), LearnListContract.View, CategoryContract.View {

    /**
     * Both presenters stay null until initPresenter runs, so every call on them uses a safe call.
     */
    private var learnListPresenter: LearnListContract.Presenter? = null
    private var categoryPresenter: CategoryContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan)

        findViews()
    }

    /**
     * The confirm button starts grey and unclickable, with canConfirm false, until updateItem
     * reports a selected item.
     */
    override fun findViews() {
        super.findViews()
        rightTitleView?.setTextColor(resources.getColor(R.color.common_txt_shallow_gary))
        rightTitleView?.setClickable(false)
        canConfirm = false
        setTitle("").setRightTitleRes(R.string.ensure)
                .setRightCallBack(object : ExtendTextView.ExtendTextViewCallback {
                    override fun onComplete() {
                        // The confirm button acts only after updateItem has enabled it; otherwise
                        // the tap is ignored.
                        if (canConfirm == true) {
                            DataManager.setLearnListItem(LearnListPresenter.currentSelectedItem)
                            finish()
                        }
                    }
                })
        setCenterTitleRes(R.string.learn_list_title).setCenterChooseCallBack(object : CenterChooseView.CenterChooseViewCallBack {
            override fun onCenterChooseClick() {
                // The popup exists only after showCategories has received a successful, non-empty
                // category list; until then a tap only shows the loading toast.
                if (categoryPopup != null) {
                    setCenterChooseImgRes(R.mipmap.ic_arrow_gray_up)
                    categoryPopup?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                    categoryPopup?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    categoryPopup?.showDropDown(findViewById<View>(R.id.topLine))
                } else {
                    ToastUtils.showToast(R.string.progress_loading)
                }
            }
        })
        setTitleStyle(1)
    }


    var pageCount: Int = 0
    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        learnListPresenter = presenterFactory.create(LearnListPresenter::class.java)
        categoryPresenter = presenterFactory.create(CategoryPresenter::class.java)
    }

    /**
     * Each reported item decides the confirm state on its own, so the last item reported wins: a
     * selected item enables confirm in blue, an unselected one disables it in grey.
     */
    override fun updateItem(selectItem: LearnListItem.VO) {
        Log.i("setCanEdit===",selectItem.toString()+"---")
        if (selectItem.isSelected) {
            rightTitleView?.setClickable(true)
            canConfirm = true
            rightTitleView?.setTextColor(resources.getColor(R.color.common_main_blue))
        } else {
            rightTitleView?.setTextColor(resources.getColor(R.color.common_txt_shallow_gary))
            rightTitleView?.setClickable(false)
            canConfirm = false
        }
    }

    private var canConfirm: Boolean = false

    var keyword: String? = null
    override fun initData() {
        // The handler is created before setupList so that the postDelayed calls in requestLessons
        // and hideLoading2 find it non-null; with a null handler the safe call would skip
        // re-enabling scrolling.
        handler = Handler()
        // An empty keyword means the first requests send an empty lessonName.
        keyword = ""
        setupList()

        try {
            WindowsUtil.hideSoftInput(context)//隐藏键盘
            loadInitialData()
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    private var handler: Handler? = null
    private var categoryPopup: CategoryListPopup<CourseCategoryVo, CourseCategoryVo>? = null
    fun loadInitialData() {
        requestCategories()
    }


    private var categoryList: MutableList<CourseCategoryVo>? = null
    fun requestCategories() {
        var params = LifeParams()
        params.inputSystem = "company"
        // A fixed client id is used when DataManager returns null.
        params.clientId = DataManager.getClientId() ?: "900280"
        if (categoryPresenter != null) {
            categoryPresenter?.loadStudyCategoryList(params)
        }
    }

    /**
     * Nothing happens unless the response reports success. If resultList cannot be cast to a
     * mutable list, categoryList stays null and no popup is built.
     */
    override fun showCategories(response: LifeResponse<LifeListReponse<List<CourseCategoryVo>>>?) {
        if (true == response?.success) {
            categoryList = response?.models?.resultList as? MutableList<CourseCategoryVo>
            // An "unlimited" entry with id "0" goes in at index 0, so popup left positions equal
            // categoryList indices, with position 0 meaning no filter.
            categoryList?.add(0, CourseCategoryVo("0", getString(R.string.unlimited)))
            // The first popup has no selection on either side and an empty right column.
            showCategoryPopup(categoryList, "", ArrayList(), "")
        }
    }

    private fun showCategoryPopup(categories: List<CourseCategoryVo>?, leftselected: String?, subCategories: List<CourseCategoryVo>?, rightselected: String?) {
        // With a null or empty list no popup is built, so the centre title keeps showing the
        // loading toast.
        if (CollectionUtils.isListEmpty(categories)) {
            return
        }
        Log.i("CompanyTypedatas===", categories.toString()+"---"+subCategories.toString())
        categoryPopup = CategoryListPopup(this, ResourceUtils.b(context), leftItemListener
                , categories, leftselected
                , rightItemListener
                , subCategories, rightselected)

        categoryPopup?.setOnDismissListener(PopupWindow.OnDismissListener {
            setCenterChooseImgRes(R.mipmap.ic_arrow_gray_down)
        })
    }

    /**
     * Position 0 clears the filter and reloads page 1 right away. Any other position indexes
     * categoryList directly and fills the right column, but leaves the popup open for a second
     * pick.
     */
    private val leftItemListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        try {
            //无限制
            if (position == 0) {
                categoryPopup?.getLeftAdapter()?.setmSelctItem(position)
                categoryPopup?.dismiss()
                lessonType = ""
                categoryPopup?.getRightAdapter()?.getList()?.clear()
                categoryPopup?.getRightAdapter()?.notifyDataSetChanged()
                setCenterTitleRes(R.string.unlimited)
                page = 1
                requestLessons()
            } else {
                categoryPopup?.getLeftAdapter()?.setmSelctItem(position)
                val categoryChildren = categoryList?.get(position)?.pxCourseTypeList
                Log.i("MyInput",categoryChildren.toString())
                // The right column always starts with an "unlimited" entry that carries the
                // parent's id, followed by the children. For example, parent "12" with children 30
                // and 31 gives [12, 30, 31].
                val rightItems = ArrayList<CourseCategoryVo>()
                rightItems.add(CourseCategoryVo(categoryList?.get(position)?.id, getString(R.string.unlimited)))
                if (false == CollectionUtils.isListEmpty(categoryList?.get(position)?.pxCourseTypeList)) {
                    rightItems.addAll(categoryList?.get(position)?.pxCourseTypeList!!)
                }
                // The old right selection is cleared without a redraw. The current lessonType is
                // then marked again if it is in the new list: with lessonType "31" and the list
                // above, index 2 is marked.
                categoryPopup?.getRightAdapter()?.setmSelctItemNotRefresh(-1)
                val selectIndexs = ArrayList<Int>()
                for(i in rightItems.indices){
                    val item = rightItems[i]
                    // The id is turned into a string because lessonType holds text.
                    if(TextUtils.equals("" + item.id, lessonType)){
                        selectIndexs.add(i)
                    }
                }
                for (selectedIndex in selectIndexs) {
                    categoryPopup?.getRightAdapter()?.setmSelctItemNotRefresh(selectedIndex)
                }
                categoryPopup?.getRightAdapter()?.setList(rightItems)
                Log.i("onleftItemClick===file", "----")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Right position 0 picks the parent category itself. Position n picks child n-1, because the
     * right column has the extra "unlimited" entry first, so position 2 maps to
     * pxCourseTypeList[1].
     */
    private val rightItemListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        try {
            var currentItem:CourseCategoryVo? = null
            categoryPopup?.getRightAdapter()?.setmSelctItem(position)
            if(position == 0){
                // The parent is read only when the left column has an index of 0 or more, so an
                // index of -1 (no left selection) skips it.
                if((categoryPopup?.getLeftAdapter()?.getmSelctItem() ?: 0) >= 0){
                    currentItem = categoryList?.get(categoryPopup?.getLeftAdapter()?.getmSelctItem()!!)
                    lessonType = currentItem?.id + ""
                    Log.i("弹窗点击事件===",lessonType+"---")
                }
            }else{
                // Both indices are checked before reading, so a stale left index or a short child
                // list leaves currentItem null.
                if(CollectionUtils.isValidIndex(categoryList, categoryPopup?.getLeftAdapter()?.getmSelctItem()!!)){
                    val categoryChildren = categoryList?.get(categoryPopup?.getLeftAdapter()?.getmSelctItem()!!)?.pxCourseTypeList
                    if(CollectionUtils.isValidIndex(categoryChildren, position - 1)) {
                        currentItem = categoryChildren?.get(position - 1)
                        lessonType = currentItem?.id + ""
                        Log.i("弹窗点击事件===",lessonType+"---")
                    }
                }
            }
            // Every right pick closes the popup, restarts at page 1 and sets the centre title to
            // the picked name, or to the default string when nothing was resolved.
            categoryPopup?.dismiss()
            setCenterChooseImgRes(R.mipmap.ic_arrow_gray_down)
            page = 1
            requestLessons()
            setCenterTitle(StringUtils.getDefaultStr(currentItem?.name))
        } catch (e: Exception) {
            AppLog.debug("" + e.toString())
        }
    }

    /**
     * The list scrolls vertically only while MyCoursePresenter's scroll flag is on. requestLessons
     * and hideLoading2 turn that flag back on after a delay.
     */
    fun setupList() {
        try {
            val layoutManager:RecyclerView.LayoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return MyCoursePresenter.isScrollEnabled() && super.canScrollVertically()
                }
            }
            findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = layoutManager
        } catch (e: Exception) {
            AppLog.logException(e)
        }

        findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                //下拉刷新时
                page = 1
                requestLessons()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).setEnableAutoLoadmore(true)
        findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(layout: RefreshLayout) {
                //上拉加载更多
                page++
                if (page > LearnListPresenter.pageCount) {
                    findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).finishLoadmoreWithNoMoreData()
                    return
                }
                requestLessons()
            }
        })

        // The automatic refresh calls onRefresh, which loads the first page.
        findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).autoRefresh()
    }

    var page:Int = 1
    private var lessonType = ""
    /**
     * A new search keeps the current lessonType and starts again at page 1.
     */
    override fun onSearch(keyWord: String) {
        keyword = keyWord
        page = 1
        requestLessons()
    }

    fun requestLessons() {
        // On page 1 the no-more-data state is cleared, so load-more works again after an earlier
        // end of list.
        if (1 == page) {
            findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).resetNoMoreData()
        }
        showLoading()
        var params = WorkParams()
        params.lessonName = keyword
        params.page = page
        params.pageSize = Api.pageSize
        params.lessonType = lessonType
        learnListPresenter?.loadList(params)

        // Scrolling is turned back on 2000 ms after every request, even if the response never
        // calls hideLoading2.
        handler?.postDelayed(Runnable { MyCoursePresenter.setScrollEnabled(true) }, 2000)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    /**
     * The page number decides which spinner ends: page 1 ends the refresh, later pages end the
     * load-more. Scrolling is turned back on after 300 ms.
     */
    override fun hideLoading2() {
        try {
            handler?.postDelayed(Runnable { MyCoursePresenter.setScrollEnabled(true) }, 300)
            if (1 == page) {
                findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).finishRefresh()
            } else {
                findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).finishLoadmore()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * msg is not shown. The call ends refresh or load-more; a failed first page switches to the
     * empty layout, and a failed later page keeps the list for the next load-more.
     */
    override fun showMessage(msg: String) {
        hideLoading2()
        // Stepping back undoes the page++ from onLoadmore, so the next load-more asks for the same
        // page again. For example, a failed page 3 sets page to 2, and the next load-more asks for
        // 3 again.
        if (page > 1) {
            page--
        } else {
            hideLoading()
        }
    }

    /**
     * Called before every request, it hides the empty layout and shows the list.
     */
    override fun showLoading() {
        try {
            findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.GONE
            findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * It shows the empty layout in place of the list; showMessage calls it when the first page
     * fails.
     */
    override fun hideLoading() {
        try {
            findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }
}
