/*
 * Drives a paged list of examinations for one employee. When the host is ready it registers the
 * list item type, sends item clicks to either the score screen or the test paper screen, and binds
 * an empty adapter. loadExaminations fetches pages from the work service, replacing the list on
 * page 1 and appending on later pages, while updateExaminations removes one exam by its exam and
 * paper numbers. The ItemPool and the items list are kept in step, so a position in one matches a
 * position in the other. Saved state goes through a Pikkel delegate, and findCachedView uses a
 * view cache that is emptied when the view is destroyed.
 */
package com.lorsatix.ygzj.score.modules.study.examination.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemPool
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.ExaminationListItem
import com.lorsatix.ygzj.score.modules.study.examination.score.ScoreActivity
import com.lorsatix.ygzj.score.modules.study.examination.testpaper.TestPaperActivity
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import io.reactivex.processors.BehaviorProcessor
import kotlin.properties.ReadWriteProperty

class ExaminationListPresenter : BasePresenter<ExaminationListContract.View>(), ExaminationListContract.Presenter, Pikkel {

    @Arg
    var d1hruserid: String? = null

    @Arg
    var empId: String? = null

    @Arg
    var empNo: String? = null

    @Arg
    var empName: String? = null

    var itemPool: ItemPool = ItemPool()

    /**
     * A BehaviorProcessor keeps the latest host view, so a subscriber added later still receives
     * the view pushed in onHostReady.
     */
    var viewProcessor: BehaviorProcessor<ExaminationListContract.View> = BehaviorProcessor.create()

    /**
     * Holds the same rows as itemPool in the same order; updateExaminations relies on this to turn
     * a match into the position passed to notifyItemRemoved.
     */
    var items: ArrayList<ExaminationListItem.VO>? = null

    private val handler = Handler()

    override fun onHostReady(view: ExaminationListContract.View, savedInstanceState: Bundle?) {
        viewProcessor.onNext(view)
        Parceler.a(this, arguments)

        itemPool.addType(ExaminationListItem::class.java)
        itemPool.onEvent(ExaminationListItem::class.java) {
                    val vo = it.data as ExaminationListItem.VO
                    when (it.type) {
                        // Finished exams open the score screen; a status counts as finished if it
                        // equals the localized string or the hard-coded literal. Any other status
                        // opens the test paper, and both screens get the employee arguments.
                        Item.CLICK_EVENT_TYPE ->
                            if (TextUtils.equals(vo.status, getString(R.string.examination_alreadyfinished)) ||
                                    TextUtils.equals(vo.status, "已完成")) {
                                ScoreActivity.start(context,
                                        vo.source as Examinations,
                                        null,
                                        empId = empId,
                                        empNo = empNo,
                                        d1hruserid = d1hruserid,
                                        empName = empName)
                            } else {
                                TestPaperActivity.start(context!!,
                                        vo.source as Examinations,
                                        empId = empId,
                                        empNo = empNo,
                                        d1hruserid = d1hruserid,
                                        empName = empName)
                            }
                    }
                }

        // Starts with an empty list; rows arrive only through loadExaminations.
        items = ArrayList()
        itemPool.addAll(items!!)
        view.bindAdapter(itemPool.adapter)

        // scrollEnabled turns on only 200 ms after the host is ready; because it lives in the
        // companion, the flag is shared by every instance.
        handler.postDelayed({ scrollEnabled = true }, 200)
    }

    override fun updateExaminations(it: Examinations?) {
        try {
            // Nothing is removed when the exam lacks an exam or paper number, or when the list is
            // empty.
            if (it == null || StringUtils.b(it.examNo)
                    || StringUtils.b(it.paperNo) || CollectionUtils.isListEmpty(items)) {
                return
            }

            // first throws when no row has the same exam and paper number; the catch below logs
            // that case, and the list stays unchanged.
            val vo = items?.first({ v -> TextUtils.equals(it.examNo, v.examNo) && TextUtils.equals(it.paperNo, v.paperNo) })
            val index = items?.indexOf(vo)

            Log.i("removeItem===", "$index---$vo")

            if (index != null) {
                // The row is removed from both collections before the adapter is notified, so both
                // stay aligned. For example, removing the match at index 2 of 5 leaves 4 rows;
                // removing the last row hides loading.
                itemPool.remove(vo)
                items?.removeAt(index)
                itemPool.notifyItemRemoved(index)
                if (itemPool.size < 1) {
                    getHostView()?.hideLoading()
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    override fun loadExaminations(parameters: WorkParams) {
        // The request names the service and method, and carries the language code of the current
        // context.
        val map = WorkUtils.buildRequestParams("ygzjPxLearningExamService",
                "listMyExam", parameters, LanguageUtil.getLanguageCode(BaseActivity.currentContext))

        // finishLoading runs only when the stream completes, so it receives the pageCount set by
        // this response.
        WorkService
                .listMyExams(map)
                .compose(RxUtils.getDefaultTransformer())
                .doOnComplete { getHostView()?.finishLoading(pageCount) }
                .subscribe({
                    Log.i("考试列表===", "$it---")

                    if (true == it.op) {
                        // pageCount lives in the companion, so the latest response sets it for
                        // every instance.
                        pageCount = StringUtils.getDefaultNum(it.pageCount)

                        // Page 1 replaces the list and later pages append. For example, page 1
                        // with 10 rows followed by page 2 with 10 rows leaves 20.
                        if (parameters.page == 1) {
                            itemPool.clear()
                            items?.clear()
                        }

                        if (!CollectionUtils.isListEmpty(it.result?.resultList)) {
                            val examinationListItems = it.result?.resultList?.map { (ExaminationListItem.VO.create(it)) } as ArrayList<ExaminationListItem.VO>
                            itemPool.addAll(examinationListItems)
                            items?.addAll(examinationListItems)
                        } else {
                            // An empty first page means there is nothing to show, so loading is
                            // hidden; an empty later page leaves the list as it is.
                            if (1 == parameters.page) getHostView()?.hideLoading()
                        }
                    } else {
                        getHostView()?.hideLoading()
                    }

                    // Runs after every response that reaches this handler, including ones where op
                    // is not true.
                    itemPool.notifyDataSetChanged()
                }, {
                    onError(it)
                })
    }

    override fun onError(err: Throwable) {
        // Runs the contract's default handling first, then shows the message, falling back to a
        // fixed text when the throwable has none.
        super<ExaminationListContract.Presenter>.onError(err)
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }

    companion object {
        var scrollEnabled = false

        var pageCount = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    //Pikkel============================================
    private val pikkelDelegate = PikkelDelegate()

    /**
     * 清除掉所有的View的引用
     */
    public override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun restoreState(savedInstanceState: Bundle?) = pikkelDelegate.restoreState(savedInstanceState)

    override fun <T : Any?> bindState(field: T): ReadWriteProperty<Pikkel, T> = pikkelDelegate.bindState(field)

    override fun saveState(outState: Bundle?) = pikkelDelegate.saveState(outState)

    override fun getPikkelState(): Bundle = pikkelDelegate.getPikkelState()

    public override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here stops findCachedView from returning views of the destroyed
        // hierarchy.
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View>? = null

    public override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }

        // Checks the cache first; on a miss it searches the current view and stores the result,
        // returning null when there is no view yet.
        var v = viewCache!!.get(id)

        if (v == null) {
            val view: View? = view
            if (view == null) return null

            v = view.findViewById(id)
            viewCache!!.put(id, v)
        }

        return v
    }
}
