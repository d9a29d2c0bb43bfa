/*
 * Shows an exam's score summary as a two-column list: one full-width exam header, one half-width
 * cell per question type that has questions, and an optional full-width hint line. The exam and
 * score statistics come first from the launching intent, then from an exam-detail request sent
 * through the test-paper presenter; each response replaces both objects and rebuilds the list
 * through updateItems. A scroll listener fades a top view in and switches the toolbar between a
 * white style and a blue style. When the token and phone arguments are present, onCreate installs
 * global auth and a base URL before the views and requests are set up.
 */
package com.lorsatix.ygzj.score.modules.study.examination.score

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.finalteam.toolsfinal.StringUtils
import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.study.ExamDetailResult
import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.template.data.DO.study.ScoreStatistics
import com.lorsatix.template.data.DO.study.TopicStatistics
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.template.data.utils.json.GsonUtil
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.common.utils.eye.Eyes
import com.lorsatix.ygzj.score.modules.study.examination.answersheet.privoder.ReTopicStatisticsItemViewProvider
import com.lorsatix.ygzj.score.modules.study.examination.score.privoder.ReExaminationsItemViewProvider
import com.lorsatix.ygzj.score.modules.study.examination.score.privoder.ReHintItemViewProvider
import com.lorsatix.ygzj.score.modules.study.examination.testpaper.TestPaperActivity
import com.lorsatix.ygzj.score.modules.study.examination.testpaper.TestPaperContract
import com.lorsatix.ygzj.score.modules.study.examination.testpaper.TestPaperPresenter
import com.lorsatix.ygzj.score.modules.study.signup.event.SignUpEvent
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.ExtendTextView
import com.gyf.barlibrary.ImmersionBar
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import kotlinx.android.synthetic.main.activity_score.*
import kotlin.math.absoluteValue

@RouterRule(value = ["study/score"])
class ScoreActivity : BaseToolbarActivity(), ScoreContract.View, TestPaperContract.View {

    @Arg
    internal var verifyPhone: String? = null
    @Arg
    internal var lorsatixToken: String? = null
    @Arg
    internal var deviceId: String? = null
    @Arg
    internal var diffTime: Long? = null
    @Arg
    internal var d1hrUrl: String? = null
    @Arg
    internal var empId: String? = null
    @Arg
    internal var empNo: String? = null
    @Arg
    internal var d1hruserid: String? = null
    @Arg
    internal var empName: String? = null

    private var scorePresenter: ScoreContract.Presenter? = null
    private var testPaperPresenter: TestPaperContract.Presenter? = null
    private var scoreStatistics: ScoreStatistics? = null
    private var examinations: Examinations? = null
    private var adapter: MultiTypeAdapter? = null
    private var items: Items? = null
    /**
     * Records which toolbar style is applied, so applyThemeStyle can skip repeat calls; starts
     * false, matching the white back icon that findViews sets.
     */
    protected var blueMode: Boolean? = false

    override fun initPresenter(factory: KtActivity.PresenterFactory) {
        scorePresenter = factory.create(ScorePresenter::class.java)
        testPaperPresenter = factory.create(TestPaperPresenter::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score)
        // Fills the @Arg fields from the intent; it has to run before initAuth, which reads them.
        Parceler.a(this, intent)
        initAuth()
        findViews()
    }


    /**
     * Must run before updateItems, because updateItems does nothing while items is null.
     */
    internal fun initRecyclerView() {
        try {
            items = Items()
            val gridLayoutManager = GridLayoutManager(this, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val `object` = items?.get(position)
                    // The exam header and the hint text take both spans of the two-column grid, so
                    // each sits on its own row, while TopicStatistics cells take one span and pair
                    // up two per row.
                    return if (`object` is Examinations || `object` is String) {
                        2
                    } else {
                        1
                    }
                }
            }
            mRecyclerView.layoutManager = gridLayoutManager
            mRecyclerView.setHasFixedSize(true)
            adapter = MultiTypeAdapter()
            adapter?.apply {
                register(Examinations::class.java, ReExaminationsItemViewProvider(context!!, object : ReExaminationsItemViewProvider.ExaminationsHolderCallBack {
                    override fun onItemClick(view: View, item: Examinations?) {
                    }
                }))
                register(TopicStatistics::class.java, ReTopicStatisticsItemViewProvider(context!!, object : ReTopicStatisticsItemViewProvider.TopicStatisticsHolderCallBack {

                    override fun onItemClick(view: View, item: TopicStatistics?) {
                    }
                }))
                register(String::class.java, ReHintItemViewProvider(context!!, object :ReHintItemViewProvider.HintHolderCallBack{
                    override fun onItemClick(view: View, item: String?) {
                    }
                }))
                // The adapter holds the same Items instance, so later clear/add calls in
                // updateItems show up after notifyDataSetChanged without setting the items again.
                this?.setItems(this@ScoreActivity.items!!)
            }
            adapter?.notifyDataSetChanged()
            mRecyclerView.adapter = adapter

            mRecyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView?.layoutManager as GridLayoutManager;
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    // Once the header at position 0 has scrolled fully out of view, the top view
                    // is fully opaque and the blue style is kept.
                    if (firstPosition >= 1) {
                      applyThemeStyle(true)
                        top_view.alpha = 1f;
                    } else {
                        val headerView =  gridLayoutManager.findViewByPosition(0)!!
                        // fade the header in relative to the toolbar height
                        top_view.alpha = (headerView.top.toDouble() * 1.0 / (toolbar?.measuredHeight ?: 0).toDouble()).absoluteValue.toFloat();
                        // At 0.1 or above the blue style is applied, below it the white style;
                        // because applyThemeStyle returns early when nothing changes, most scroll
                        // events do no restyling.
                        if (top_view.alpha >= 0.1) {
                            applyThemeStyle(true)
                        } else  if (top_view.alpha < 0.1) {
                            applyThemeStyle(false)
                        }
                        Log.i("onScrolled===", top_view.alpha.toString()+"==="+headerView.measuredHeight+"==="+headerView.top)
                    }

                }
            })
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    internal fun initAuth() {
        try {
            // Only when both values pass this check does the screen replace the shared
            // Constant.auth and the WorkApi base URL, which later requests through WorkApi rely
            // on.
            if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {
                Constant.auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
                WorkApi.setBaseUrl(d1hrUrl)
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun findViews() {
        super.findViews()
        // The right title opens the answer sheet for whatever examinations holds when tapped,
        // which may be the object that showExamDetail installed from the server response.
        setTitle("").setCenterTitleRes(R.string.score_str).setRightTitleRes(R.string.answer_situation).setRightCallBack(object : ExtendTextView.ExtendTextViewCallback {
            override fun onComplete() {
                TestPaperActivity.start(context!!, examinations, empId, empNo, d1hruserid, empName)
            }
        })
        //init 主体
        centerChooseView?.ivImg?.visibility = View.GONE
        centerChooseView?.visibility = View.VISIBLE
        switchBar?.visibility = View.GONE
        CbCommit.visibility = View.GONE
        toolbar?.setNavigationIcon(R.mipmap.ic_white_back_icon)
        toolbar?.setBackgroundColor(resources.getColor(R.color.transparent))



        appBar?.setBackgroundColor(resources.getColor(R.color.transparent))
        immersionBar = ImmersionBar.a(this)
    }

    private fun applyThemeStyle(flag: Boolean) {
        // Returns early when the requested style is already applied, so icons, colours and the
        // status bar are set only when the style changes.
        if (flag == blueMode) {
            return
        }
        toolbar?.setNavigationIcon(if (flag) R.mipmap.ic_blue_back_icon else R.mipmap.ic_white_back_icon)
        centerChooseView?.tvName?.setTextColor(ContextCompat.getColor(context!!, if (flag) R.color.common_txt_deep_black else R.color.white))

        centerChooseView?.tvName?.paint?.setFakeBoldText(true)
        leftTitleView?.setTextColor(ContextCompat.getColor(context!!, if (flag) R.color.common_main_blue else R.color.white))
        rightTitleView?.setTextColor(ContextCompat.getColor(context!!, if (flag) R.color.common_main_blue else R.color.white))
        if (flag) {
            blueMode = true
            // Both branches keep the status bar colour transparent and differ only in the boolean
            // passed on, following the same flag as the toolbar colours.
            immersionBar?.a(R.color.transparent)?.b(true)?.f()
        } else {
            blueMode = false
            immersionBar?.a(R.color.transparent)?.b(false)?.f()
        }
    }



    override fun initData() {
        initEvent()
        Eyes.translucentStatusBar(this, true)
        val detailData = intent.getStringExtra("detailData")
        // A JSON string under "detailData" takes precedence; otherwise the Parcelable stored by
        // start under "common_key" is used.
        examinations = if (!TextUtils.isEmpty(detailData)) GsonUtil.json2T(detailData, Examinations::class.java) else intent.getParcelableExtra("common_key")
        scoreStatistics = intent.getParcelableExtra("detailData")

        // The order matters: the list is created, then filled from the intent data, and then
        // refreshed from the server.
        initRecyclerView()

        updateItems()
        requestExamDetail()

        // Pull-to-refresh sends the same request again; hideLoading ends the spinner.
        mRefreshLayout?.setOnRefreshListener { requestExamDetail() }
    }

    internal fun updateItems() {
        try {
            if (items != null) {
                // The statistics are attached to the exam before it is added, so the header item
                // can reach the current scores.
                examinations?.scoreMap = scoreStatistics
                items?.clear()
                examinations?.let { items?.add(it) }
                if (scoreStatistics != null) {
                    // Each question-type code goes with its count and is added only when that
                    // count passes the check in addTopicStatistics; since each one is inserted at
                    // index 1, the final order after the header is S01, M01, J01, F01, Q01.
                    addTopicStatistics("Q01", scoreStatistics?.essayQuestionSum)
                    addTopicStatistics("F01", scoreStatistics?.completionSum)
                    addTopicStatistics("J01", scoreStatistics?.trueOrFalseSum)
                    addTopicStatistics("M01", scoreStatistics?.mcqSum)
                    addTopicStatistics("S01", scoreStatistics?.multipleChoiceSum)
                    // The hint row is added only when isJudgeScore is not exactly "1", including
                    // when it is null.
                    if (!TextUtils.equals(scoreStatistics?.isJudgeScore, "1")) {
                        items?.add(getString(R.string.ad_info))
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    fun addTopicStatistics(questionType: String, count: Int?): Boolean {
        try {
            // Returns true only when a cell was inserted; an exception is logged and returns
            // false.
            if (StringUtils.b(count) > 0) {
                // Inserts directly after the exam header, or at index 0 when the list is empty:
                // with [exam], adding Q01 then F01 gives [exam, F01, Q01].
                items?.add(minOf(1, items?.size ?: 0), TopicStatistics(scoreStatistics, questionType))
                return true
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        return false
    }

    fun requestExamDetail() {
        // Without an employee id no request is sent and any running refresh indicator is stopped.
        val empId = empId ?: run {
            mRefreshLayout.isRefreshing = false
            return
        }
        mRefreshLayout.isRefreshing = true
        val params = WorkParams().apply {
            this.empId = empId
            paperNo = examinations?.paperNo
            // An exam with a course id is queried by course id and type; otherwise by status "1"
            // and exam number.
            if (!TextUtils.isEmpty(examinations?.courseId)) {
                courseId = examinations?.courseId
                type = examinations?.type
            } else {
                status = "1"
                examNo = examinations?.examNo
            }
        }
        testPaperPresenter?.getExamDetail(params)
    }

    override fun showExamDetail(`object`: ExamDetailResult?) {
        try {
            // The answer-situation title is shown only when the response says the answers may be
            // viewed; a null response hides it.
            rightTitleView?.setVisibility(if (`object`?.isLookedAnswer?:false) View.VISIBLE else View.GONE)
            if (`object` != null && `object`.scoreMap != null) {
                // Course id and type are saved before the exam is replaced by the response's
                // paperQuestionMap and copied back afterwards, because requestExamDetail uses the
                // course id to choose its query on the next refresh.
                val courseId = examinations?.courseId
                val type = examinations?.type
                if (`object`.paperQuestionMap != null) {
                    examinations = `object`.paperQuestionMap
                    examinations?.courseId = courseId
                    examinations?.type = type
                }
                scoreStatistics = `object`.scoreMap
                Log.i("getExamDetailSuccess===", (scoreStatistics?.multipleChoiceCorrectSum!! + scoreStatistics?.mcqCorrectSum!!).toString() + scoreStatistics?.completionCorrectSum!! +
                        (scoreStatistics?.trueOrFalseCorrectSum!! + scoreStatistics?.essayQuestionCorrectSum!!))
                Log.i("getExamDetailSuccess==1", (StringUtils.b(scoreStatistics?.multipleChoiceCorrectSum) +
                        StringUtils.b(scoreStatistics?.mcqCorrectSum)).toString() +
                        StringUtils.b(scoreStatistics?.completionCorrectSum) +
                        (StringUtils.b(scoreStatistics?.trueOrFalseCorrectSum) +
                        StringUtils.b(scoreStatistics?.essayQuestionCorrectSum)))
                //计算答对的题目数量
                val correctPaperQuestionSize =
                        (scoreStatistics?.multipleChoiceCorrectSum!! + scoreStatistics?.mcqCorrectSum!! +
                                scoreStatistics?.completionCorrectSum!! + scoreStatistics?.trueOrFalseCorrectSum!! +
                                scoreStatistics?.essayQuestionCorrectSum!!).toString()
                // The correct-answer total is the sum of the five per-type correct counts, for
                // example 3+2+1+4+0 = 10, which is turned into "10" and parsed back to 10.
                scoreStatistics?.correctPaperQuestionSize = Integer.parseInt(correctPaperQuestionSize)
                scoreStatistics?.paperQuestionSize = `object`.paperQuestionSize
                // The updated statistics are attached again because examinations may now be a new
                // object from the response.
                examinations?.scoreMap = scoreStatistics
                // The list is rebuilt only when the response carries a scoreMap; otherwise the
                // current items stay as they are.
                updateItems()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun showError() {

    }

    override fun showMessage(message: String) {
    }

    override fun hideLoading() {
        // Called when the presenter's request ends, and the only place in this class that stops
        // the spinner after a request has been sent.
        mRefreshLayout.isRefreshing = false
    }

    override fun onSaveResult(response: YgzjResponse<Any>) {

    }

    internal fun initEvent() {
        try {
            // The subscription is handed to addDisposable and only logs each SignUpEvent it
            // receives.
            addDisposable(RxBus.toObservable(SignUpEvent::class.java).subscribe { signUpEvent -> Log.i("报名订阅===", signUpEvent.toString() + "---") })
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    companion object {


        fun start(context: Context?, examinations: Examinations?, scoreStatistics: ScoreStatistics?, empId: String?, empNo: String?, d1hruserid: String?, empName: String?) {
            // A null context starts nothing.
            if (null == context) {
                return
            }
            val intent = Intent(context, ScoreActivity::class.java)
            if (examinations != null) {
                // The keys "common_key" and "detailData" are the ones initData reads; an extra is
                // skipped when its value is null, so initData then gets null for it.
                intent.putExtra("common_key", examinations)
            }
            if (scoreStatistics != null){
                intent.putExtra("detailData", scoreStatistics)
            }
            intent.putExtra("empId", empId)
            intent.putExtra("empNo", empNo)
            intent.putExtra("d1hruserid", d1hruserid)
            intent.putExtra("empName", empName)
            // The language code of the launching context is sent along with the employee values.
            intent.putExtra("language", LanguageUtil.getLanguageCode(context))
            context.startActivity(intent)
        }
    }

}
