/*
 * Runs one exam paper: it loads the paper through the presenter, shows its questions in a swipe
 * pager with an answer-sheet grid, runs a countdown, and saves or submits the answers. initData
 * reads the exam summary from the intent, builds the grid, subscribes to TestPaperEvent and
 * requests the detail. showExamDetail then parses stored answers, groups the questions by type
 * into the grid, and chooses between the score-info page, a running countdown and a read-only
 * review. Answers arrive from the pager as RxBus events into answerMap, and saveExam turns that
 * map into JSON, with saveStatus "0" to save and "1" to submit. Flag marks and the last page are
 * kept in AppPref under keys built from examNo plus paperNo.
 */
package com.lorsatix.ygzj.score.modules.study.examination.testpaper

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.finalteam.toolsfinal.DateUtils
import cn.finalteam.toolsfinal.DeviceUtils
import cn.finalteam.toolsfinal.StringUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.study.AnswerType
import com.lorsatix.template.data.DO.study.CommitAnswerData
import com.lorsatix.template.data.DO.study.ExamDetailResult
import com.lorsatix.template.data.DO.study.ExamQuestion
import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.template.data.utils.json.GsonUtil
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.examination.answersheet.privoder.ReAnswerIndexitemViewProvider
import com.lorsatix.ygzj.score.modules.study.examination.answersheet.privoder.ReTitleItemViewProvider
import com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item.QuestionAnswerItem
import com.lorsatix.ygzj.score.modules.study.examination.score.ScoreActivity
import com.lorsatix.ygzj.score.modules.study.examination.testpaper.holder.MyRecyclePagerAdapter
import com.lorsatix.ygzj.score.modules.study.signup.event.ExaminationListEvent
import com.lorsatix.ygzj.score.modules.study.signup.event.TestPaperEvent
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.AppPref
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.HighLightUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.ToolsManager
import com.evrotia.common.utils.WindowsUtil
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.view.viewpager.RecycleViewPager
import com.evrotia.common.widget.CommonButton
import com.evrotia.common.widget.CommonButtonNew
import com.evrotia.common.widget.CommonGressDialog
import com.evrotia.common.widget.CustomMaterialDialog
import com.evrotia.common.widget.ExtendTextView
import com.google.gson.reflect.TypeToken
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * @desc 试卷
 */
@RouterRule("study/testpaper")
class TestPaperActivity : BaseToolbarActivity(), View.OnClickListener, TestPaperContract.View {

    /**
     * Set only by showExamDetail and null until the detail arrives; back handling, setFlagState
     * and the flag and page listeners check it to know whether a paper is loaded.
     */
    private var examDetail: ExamDetailResult? = null
    /**
     * Latest selection per questionNo, filled from TestPaperEvent. It is created in initData
     * before the RxBus subscription that dereferences it, and saveExam returns early while it is
     * null. Existing lists are cleared and refilled in place, not replaced.
     */
    private var answerMap: MutableMap<String?, ArrayList<QuestionAnswerItem.VO>>? = null//题号、答案

    @Arg
    var empId: String? = null

    @Arg
    var empNo: String? = null

    @Arg
    var d1hruserid: String? = null

    @Arg
    var empName: String? = null

    /**
     * initAuthInfo combines this token with verifyPhone, diffTime and deviceId into the Auth set
     * on Constant.
     */
    @Arg
    var lorsatixToken: String? = null

    @Arg
    var verifyPhone: String? = null

    @Arg
    var diffTime: Long? = null

    @Arg
    var deviceId: String? = null

    /**
     * Passed to WorkApi.setBaseUrl in initAuthInfo, only in the same branch that sets the auth.
     */
    @Arg
    var d1hrUrl: String? = null

    /**
     * Created in initPresenter; getExamDetail and saveExam go through it, and results come back
     * through showExamDetail, onSaveResult and showError.
     */
    private var presenter: TestPaperContract.Presenter? = null

    /**
     * Shown before each presenter request and dismissed in hideLoading; outside touches do not
     * cancel it.
     */
    private var progressDialog: CommonGressDialog? = null

    /**
     * Starts as the summary from the intent and is replaced by paperQuestionMap in showExamDetail.
     * Its status and examStatus are compared against localized resource strings, and those
     * comparisons drive most of the UI branches.
     */
    private var examinations: Examinations? = null

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(TestPaperPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.examination_activity_test_paper)
        // The @Arg fields read by initAuthInfo are consumed after this call, so the two keep this
        // order.
        Parceler.a(this, intent)

        initAuthInfo()

        findViews()
    }

    /**
     * The auth and the base URL are only set when the checks on both lorsatixToken and verifyPhone
     * pass. Any exception is logged and swallowed, so bad values never stop the activity from
     * opening.
     */
    fun initAuthInfo() {
        try {
            //设置验证信息
            if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {
                Constant.setAuth(Auth(lorsatixToken, verifyPhone, diffTime, deviceId))
                Log.i("设置验证信息===", "${Constant.getAuth()}---")
                WorkApi.setBaseUrl(d1hrUrl)
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        // The right title starts empty; its completion callback opens the answer sheet only while
        // it is hidden, so repeated callbacks never toggle it closed.
        setRightTitleText("").setRightCallBack(object : ExtendTextView.ExtendTextViewCallback {
            override fun onComplete() {
                if (!sheetVisible)
                    showAnswerSheet()
            }
        })
        setTitleStyle(0)
        // Kept so showAnswerSheet can put the original navigation icon back after swapping in the
        // close icon.
        toolbarIcon = toolbar?.navigationIcon
        centerChooseView?.tvName?.compoundDrawablePadding = DeviceUtils.a(getContext(), 5f)
        centerChooseView?.ivImg?.visibility = View.GONE
    }

    private var toolbarIcon: Drawable? = null

    /**
     * Toggles the answer-sheet overlay. Closing restores the navigation icon and sets the sheet
     * icon (English variant when the language is English) on the right. The centre then shows the
     * remaining time, or the answer-situation title for a finished exam. Opening hides the
     * keyboard, shows the close icon and puts the timer on the right. countdownTask reads
     * sheetVisible to choose which of the two views gets the ticking time.
     */
    private fun showAnswerSheet() {
        try {
            if (sheetVisible) {
                findViewById<RelativeLayout>(R.id.rlAnswerSheet).visibility = View.GONE
                toolbar?.setNavigationIcon(toolbarIcon)
                rightTitleView?.setTitle("")?.setDrawable(if (LanguageUtil.isEnglish(BaseActivity.currentContext)) R.mipmap.ic_sheet_answer_en else R.mipmap.ic_sheet_answer, 1,
                        DeviceUtils.a(getContext(), 22f), DeviceUtils.a(getContext(), 22f))
                if (TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished))) {
                    setCenterTitle(getString(R.string.answer_situation))
                    centerChooseView?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                } else {
                    // Time is shown as minutes:seconds with only the seconds padded: 125 gives
                    // "2:05", 600 gives "10:00" and 3725 gives "62:05".
                    setCenterTitle("${remainSeconds / 60}:${if (remainSeconds % 60 < 10) "0" else ""}${remainSeconds % 60}")
                    centerChooseView?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext()!!, R.mipmap.ic_time_icon), null, null, null)
                }
            } else {
                WindowsUtil.hideSoftKeyboard(getContext())
                findViewById<RelativeLayout>(R.id.rlAnswerSheet).visibility = View.VISIBLE
                setNavigationIconRes(R.mipmap.ic_blue_close)
                setCenterTitleRes(R.string.answer_sheet)
                if (TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished))) {
                    rightTitleView?.setTitle("")
                } else {
                    setRightText("${remainSeconds / 60}:${if (remainSeconds % 60 < 10) "0" else ""}${remainSeconds % 60}")
                    rightTitleView?.setDrawable(R.mipmap.ic_time_icon, 1, DeviceUtils.a(getContext(), 18f), DeviceUtils.a(getContext(), 18f))
                }
                centerChooseView?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            // Flipped only after the UI switch succeeds; an exception earlier skips it, so the
            // flag keeps matching the last completed switch.
            sheetVisible = !sheetVisible
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * The order matters. answerMap and the dialog exist before the request and the RxBus handler
     * use them, and examinations is read before initRecyclerView passes its status to the grid
     * provider. Everything is wrapped in one catch, so a failure part-way leaves later listeners
     * unset.
     */
    override fun initData() {
        try {
            setSwipeBackEnabled(false)
            answerMap = HashMap()
            progressDialog = CommonGressDialog(getContext())
            progressDialog?.setCanceledOnTouchOutside(false)
            // A JSON "detailData" extra takes precedence; otherwise the parcelable under
            // "common_key" is used, which is the only form start() supplies.
            val detailData = intent.getStringExtra("detailData")
            if (!TextUtils.isEmpty(detailData)) {
                examinations = detailData?.let { GsonUtil.json2T(it, Examinations::class.java) }
            } else {
                examinations = intent.getParcelableExtra<Examinations>("common_key")
            }
            findViewById<TextView>(R.id.tvTitle)?.setText(StringUtils.getDefaultStr(examinations?.examName))
            setCenterTitle(StringUtils.getDefaultStr(examinations?.examName))
            initRecyclerView()
            initEvent()
            initRxBus()
            requestExamDetailInit()
            // Only builds the dialog here so materialDialog is non-null; later callers rebuild it
            // with their own text before showing it.
            showMaterialDialog(getString(R.string.exit_exam_hint))
            // With the sheet open this just closes it. Otherwise a confirm dialog appears only
            // when the exam is still open, loaded and changed, and time has not run out.
            // saveStatus "0" makes confirming save rather than submit, and exitHintShown stops
            // stacked dialogs. Every other case finishes at once with exitFlag set, which makes
            // onDestroy skip storing flags.
            toolbar?.setNavigationOnClickListener {
                if (!sheetVisible) {
                    val flag = (examinations != null && inTime) && (!TextUtils.equals(examinations?.examStatus, getString(R.string.examination_alreadyOver))) && (!TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished)))
                    if (flag && examDetail != null && answerChanged && !timeUp) {//判断是否打开过eventBus.post(new TestPaperEvent())，只有打开过考试才弹出对话框
                        if (!exitHintShown) {
                            exitFlag = true
                            saveStatus = "0"
                            showMaterialDialog(getString(R.string.exit_exam_hint))
                            materialDialog?.show()
                            exitHintShown = true
                        }
                    } else {
                        exitFlag = true
                        finish()
                    }
                } else {
                    showAnswerSheet()
                }
            }
            findViewById<CommonButtonNew>(R.id.CbCommit)?.setButtonText(getString(R.string.commit_test_paper), getString(R.string.save))
            findViewById<CommonButtonNew>(R.id.CbCommit)?.setmCallBack(object : CommonButtonNew.CallBack {
                // Only positions 3 (submit) and 1 (save) react; any other position is ignored.
                override fun onButtonClick(pos: Int) {
                    if (pos == 3) {
                        commitExam()
                    } else if (pos == 1) {
                        saveStatus = "0"
                        saveExam()
                    }
                }
            })
            findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
            findViewById<TextView>(R.id.tvCommit).setOnClickListener(this)
            findViewById<ImageView>(R.id.ivFlag).setOnClickListener(this)
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * tvSave and tvCommit repeat the two CbCommit actions for the last-page bar; ivFlag toggles
     * the current page's flag unless answers are locked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSave -> {
                saveStatus = "0"
                saveExam()
            }
            R.id.tvCommit -> commitExam()
            R.id.ivFlag -> {
                if (!readOnly) {
                    val currentItem = findViewById<RecycleViewPager>(R.id.mViewPager).currentItem
                    // A missing list entry or a null isFlag counts as unflagged, so the toggle
                    // then sets the flag.
                    val isFlag = if (examDetail?.paperQuestionList?.get(findViewById<RecycleViewPager>(R.id.mViewPager).currentItem)?.isFlag == true) true else false
                    setFlagState(currentItem, null, !isFlag)
                }
            }
        }
    }

    /**
     * "0" saves and "1" submits. saveExam sends it as the status, and onSaveResult uses it to pick
     * the toast and the next screen. Each path sets it before the dialog whose positive button
     * calls saveExam.
     */
    private var saveStatus: String? = null
    /**
     * A past-deadline or ended exam always gets the exam-over dialog. An answer-all paper with
     * gaps returns with no dialog, since countUnanswered has already shown the toast. Otherwise
     * the text depends on the count: 0 gives the all-done message and 3 puts "3" into the not-done
     * text. Confirming any of these dialogs submits.
     */
    private fun commitExam() {
        try {
            if (CollectionUtils.isEmpty(items) || examinations == null) return
            val num = countUnanswered(true)
            //已考完
            if (TextUtils.equals(examinations?.examStatus, getString(R.string.examination_alreadyOver)) || !inTime) {
                showMaterialDialog(getString(R.string.is_exam_over))
            } else {
                //是否必须做完题
                if (TextUtils.equals(examinations?.isNeedAnswerAll, "1") && num != 0) return
                if (num == 0) {
                    showMaterialDialog(getString(R.string.already_finish_exam_hint))
                } else {
                    showMaterialDialog(String.format(getString(R.string.not_done_exam_hint), num.toString()))
                }
            }
            saveStatus = "1"
            materialDialog?.show()
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * 根据考试状态设置标题与按钮
     */
    fun showExamStatus() {
        // A finished exam hides the flag button and every submit control. Any other status shows
        // the flag and a "00:00" placeholder with the clock icon, which showAnswerSheet later
        // replaces.
        try {
            //已考完
            if (TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished))) {
                findViewById<ImageView>(R.id.ivFlag).visibility = View.GONE
                setCenterTitle(getString(R.string.answer_situation))
                centerChooseView?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                findViewById<View>(R.id.line).visibility = View.GONE
                findViewById<CommonButtonNew>(R.id.CbCommit).visibility = View.GONE
                findViewById<View>(R.id.v_line)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.llBtnLayout).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.ivFlag).visibility = View.VISIBLE
                setCenterTitle("00:00")
                centerChooseView?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext()!!, R.mipmap.ic_time_icon), null, null, null)
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * 不可再作答
     */
    private fun lockAnswers() {
        // The activity flag blocks flag toggling, the adapter flag is passed to the pages, and
        // notifyDataSetChanged redraws them. It runs when the dialog after time-out is cancelled.
        readOnly = true
        pagerAdapter?.readOnly = true
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * 统计未完成的题数
     * @param showToast 是否弹出不能提交的提示
     */
    private fun countUnanswered(showToast: Boolean): Int {
        // Counts only ExamQuestion entries whose isDo is exactly false; AnswerType headers and a
        // null isDo are skipped. For example, 10 questions with two isDo false give 2. Both
        // returns give the same count; the answer-all branch only adds the toast when showToast is
        // set.
        var num = 0
        for (obj in items!!) {
            if (obj is ExamQuestion) {
                if (obj.isDo == false) {
                    num++
                }
            }
        }

        //部分试卷需要完成所有题
        if (TextUtils.equals(examinations?.isNeedAnswerAll, "1") && num != 0) {
            if (showToast) ToastUtils.showShort(R.string.can_not_commit_exam_hint)
            return num
        }
        return num
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the pager adapter adapt its pages to the new configuration.
        pagerAdapter?.applyConfiguration(newConfig)
    }

    private fun initEvent() {
        // Only onPageSelected does work. It refreshes the flag icon, hides the submit bar, sets
        // the swipe hint, shows the bar again on the last page when allowed, and redraws the
        // "n/total" counter.
        findViewById<RecycleViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                try {
                    if (!CollectionUtils.isEmpty(examDetail?.paperQuestionList)) {
                        // Reads the pager's currentItem rather than the position argument to
                        // choose the yellow or blue flag.
                        findViewById<ImageView>(R.id.ivFlag).setImageResource(if (examDetail?.paperQuestionList?.get(findViewById<RecycleViewPager>(R.id.mViewPager).currentItem)?.isFlag == true) R.mipmap.ic_yellow_flag else R.mipmap.ic_blue_flag)
                    }
                    Log.i("onPageSelected===", "$position---")
                    findViewById<View>(R.id.v_line)?.visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llBtnLayout).visibility = View.GONE
                    if (!CollectionUtils.isEmpty(examDetail?.paperQuestionList)) {
                        // With 5 questions, page 0 shows the left-swipe hint, page 4 the
                        // right-swipe hint and pages 1 to 3 hide it; a one-question paper never
                        // shows a hint.
                        if (examDetail?.paperQuestionList?.size!! > 1) {
                            findViewById<LinearLayout>(R.id.llHintLayout).visibility = View.VISIBLE
                            if (position == 0)
                                findViewById<TextView>(R.id.tvBottomHint).text = getString(R.string.left_sweep_hint)
                            else if (position == examDetail?.paperQuestionList?.size!! - 1)
                                findViewById<TextView>(R.id.tvBottomHint).text = getString(R.string.right_sweep_hint)
                            else findViewById<LinearLayout>(R.id.llHintLayout).visibility = View.GONE
                        } else findViewById<LinearLayout>(R.id.llHintLayout).visibility = View.GONE
                    } else findViewById<LinearLayout>(R.id.llHintLayout).visibility = View.GONE

                    //最后一题显示提交按钮
                    if (!CollectionUtils.isEmpty(examDetail?.paperQuestionList) && position == examDetail?.paperQuestionList?.size!! - 1 && !TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished)) && (!TextUtils.equals(examinations?.status, getString(R.string.examination_unfinished)) || inTime)) {
                        findViewById<View>(R.id.v_line)?.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llBtnLayout).visibility = View.VISIBLE
                    }

                    // The current number and "/count" get different colors and sizes: on index 2
                    // of 10 pages, "3" is highlighted and "/10" is muted.
                    findViewById<TextView>(R.id.tvQusetionTotal).text = HighLightUtils.getInstance().highlight(intArrayOf(ContextCompat.getColor(getContext()!!, R.color.colorPrimary), ContextCompat.getColor(getContext()!!, R.color.common_txt_shallow_gary)), intArrayOf(DeviceUtils.a(getContext(), 4.6f), DeviceUtils.a(getContext(), 4.0f)), (position + 1).toString(), "/" + pagerAdapter?.count)
                } catch (e: Exception) {
                    AppLog.e(e)
                }
            }

        })
        //去除appbar阴影
        if (Build.VERSION.SDK_INT >= 21) {
            // Elevation exists only from API 21, hence the version check.
            appBar?.elevation = 0f
        }
    }

    /**
     * Returns silently without empId, before the progress dialog is shown. A course-based exam
     * (non-empty courseId) sends courseId and type. Otherwise it sends examNo and status "1" for a
     * finished exam or "0". paperNo is always sent.
     */
    fun requestExamDetailInit() {
        if (empId == null) return
        val workParams = WorkParams()
        workParams.empId = empId
        workParams.paperNo = examinations?.paperNo
        if (!TextUtils.isEmpty(examinations?.courseId)) {
            workParams.courseId = examinations?.courseId
            workParams.type = examinations?.type
        } else {
            workParams.status = if (TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished))) "1" else "0"
            workParams.examNo = examinations?.examNo
        }
        progressDialog?.show()
        presenter?.getExamDetail(workParams)
    }

    /**
     * Main load path: adopt the server's exam summary, decide inTime, restore flags, parse stored
     * answers, rebuild the grid, choose the start mode, then build the pager and restore the last
     * page. A null result returns at once.
     */
    override fun showExamDetail(it: ExamDetailResult?) {

        try {
            if (it == null) return

            // courseId and type from the intent are copied onto the replacement summary so they
            // survive the swap to paperQuestionMap.
            val preCourseId = examinations?.courseId
            val preType = examinations?.type

            if (it.paperQuestionMap != null) {
                examinations = it.paperQuestionMap
                examinations?.courseId = preCourseId
                examinations?.type = preType
            }
            try {
                // An empty endDate counts as in time. Otherwise inTime is true unless DateUtils.f
                // returns -1 for endDate against the current time formatted "yyyy-MM-dd HH:mm". If
                // the comparison throws, the previous value (initially true) stays.
                inTime = if (TextUtils.isEmpty(examinations?.endDate)) true else if (!TextUtils.isEmpty(examinations?.endDate)) DateUtils.f(examinations?.endDate, DateUtils.c(Date(), "yyyy-MM-dd HH:mm")) != -1 else false
            } catch (e: Exception) {
                AppLog.e(e)
            }
            if (it.paperQuestionMap != null) {
                examinations = it.paperQuestionMap
            }
            findViewById<TextView>(R.id.tvTitle)?.setText(StringUtils.getDefaultStr(examinations?.examName))
            this.examDetail = it
            // ScoreActivity receives scoreMap, so the total question count is copied into it here.
            examDetail?.scoreMap?.paperQuestionSize = it.paperQuestionSize

            // Saved flags are restored only while the exam can still be answered. The key matches
            // the one onDestroy writes, and a null examNo or paperNo becomes the text "null"
            // inside it.
            if (!TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished)) && !TextUtils.equals(examinations?.examStatus, getString(R.string.examination_alreadyOver)) && inTime) {
                try {
                    val flagStr = AppPref.getString(getContext(), "TEST_PAPER_FLAG${examinations?.examNo}${examinations?.paperNo}")
                    if (!TextUtils.isEmpty(flagStr)) {
                        flagMap = GsonUtil.getMapForJson(flagStr)
                    }
                } catch (e: Exception) {
                    AppLog.e(e)
                }
            }

            //答案
            try {
                // A question is flagged when flagMap has its number, and an empty empAnswer marks
                // it not done. M01 answers arrive as a JSON list whose first element joins options
                // with ";", with an optional leading ";": ["A;B"] and [";A;B"] both give [A, B].
                // Other types are a plain JSON list. isDo is true when any entry is non-empty.
                if (!CollectionUtils.isEmpty(examDetail?.paperQuestionList)) {
                    for (item in examDetail?.paperQuestionList!!) {
                        item.isFlag = if (flagMap != null && flagMap?.get(item.questionNo) != null) true else false
                        if (TextUtils.isEmpty(item.empAnswer)) {
                            item.isDo = false
                        } else {
                            if (TextUtils.equals(item.questionType, "M01")) {
                                val multiAnswer: List<String> = GsonUtil.jsonToList(StringUtils.getDefaultStr(item.empAnswer), object : TypeToken<List<String>>() {

                                }.type)
                                if (!CollectionUtils.isEmpty(multiAnswer) && !TextUtils.isEmpty(multiAnswer[0])) {
                                    if (multiAnswer[0].indexOf(";") == 0)
                                        item.empAnswerList = multiAnswer[0].substring(1).split(";")
                                    else
                                        item.empAnswerList = multiAnswer[0].split(";")
                                }
                            } else
                                item.empAnswerList = GsonUtil.jsonToList(StringUtils.getDefaultStr(item.empAnswer), object : TypeToken<List<String>>() {

                                }.type)
                            item.isDo = !isUnanswered(item.empAnswerList)
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.e(e)
            }

            // Must follow the parsing above so the rebuilt grid shows the restored isDo and isFlag
            // states.
            val scores = computeScores()
            //未作答
            if (!TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished))) {
                if (!TextUtils.equals(examinations?.examStatus, getString(R.string.examination_alreadyOver)) && inTime) {
                    // The remaining time is examTime in minutes times 60 minus the elapsed
                    // duration: if those convert to 30 and 120, it gives 1680 seconds, shown as
                    // 28:00.
                    remainSeconds = StringUtils.U(StringUtils.getDefaultNum(examinations?.examTime)).toLong() * 60 - StringUtils.U(StringUtils.getDefaultNum(examinations?.duration)).toLong()
                    //待作答
                    if (TextUtils.equals(examinations?.status, getString(R.string.examination_unfinished))) {
                        showScoreInfo(scores)
                    } else {
                        startCountdown()
                    }
                } else {
                    // Past the deadline or ended: a not-started exam loses every submit control,
                    // while other statuses keep only the submit action and hide the save parts.
                    hideExamInfo()
                    if (TextUtils.equals(examinations?.status, getString(R.string.examination_unfinished))) {
                        findViewById<View>(R.id.line).visibility = View.GONE
                        findViewById<CommonButtonNew>(R.id.CbCommit).visibility = View.GONE
                        findViewById<View>(R.id.v_line)?.visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llBtnLayout).visibility = View.GONE
                    } else {
                        findViewById<CommonButtonNew>(R.id.CbCommit)?.tvFirst?.visibility = View.GONE
                        findViewById<TextView>(R.id.tvSave).visibility = View.GONE
                        findViewById<View>(R.id.view_line_btn).visibility = View.GONE
                    }
                }

                //只有一道题的情况
                if (!CollectionUtils.isEmpty(examDetail?.paperQuestionList) && examDetail?.paperQuestionList?.size!! == 1) {
                    findViewById<View>(R.id.v_line)?.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llBtnLayout).visibility = View.VISIBLE
                }
            } else {
                hideExamInfo()
            }

            // Correct count passed on to ScoreActivity: multiple-choice plus mcq correct sums,
            // with a missing sum taken as 0.
            examDetail?.scoreMap?.correctPaperQuestionSize = (it.scoreMap?.multipleChoiceCorrectSum
                    ?: 0) + (it.scoreMap?.mcqCorrectSum ?: 0)

            it.scoreMap?.completionCorrectSum ?: 0
            it.scoreMap?.trueOrFalseCorrectSum ?: 0
            it.scoreMap?.essayQuestionCorrectSum ?: 0

            val context = getContext()!!
            val status = examinations?.status
            // A new adapter is built on every load. Answers lock when past the deadline or when
            // the exam has ended. Correct answers show when the deadline has passed, or while in
            // time only if the exam has ended.
            pagerAdapter = MyRecyclePagerAdapter(context, status)
            if (!inTime || TextUtils.equals(examinations?.examStatus, getString(R.string.examination_alreadyOver))) {//已考完的可以查看试卷
                readOnly = true
                pagerAdapter?.readOnly = true
            }
            pagerAdapter?.showAnswers = if (inTime) TextUtils.equals(examinations?.examStatus, getString(R.string.examination_alreadyOver)) else true
            pagerAdapter?.setQuestionList(it.paperQuestionList)
            findViewById<RecycleViewPager>(R.id.mViewPager).setAdapter(pagerAdapter)
            // The counter starts at "1/" plus the server's question count, matching the reset to
            // page 0 just below.
            findViewById<TextView>(R.id.tvQusetionTotal).text = HighLightUtils.getInstance().highlight(intArrayOf(ContextCompat.getColor(getContext()!!, R.color.colorPrimary), ContextCompat.getColor(getContext()!!, R.color.common_txt_shallow_gary)), intArrayOf(DeviceUtils.a(getContext(), 4.6f), DeviceUtils.a(getContext(), 4.0f)), "1", "/${it.paperQuestionSize}")

            findViewById<RecycleViewPager>(R.id.mViewPager).setCurrentItem(0)

            if (!CollectionUtils.isEmpty(examDetail?.paperQuestionList)) {
                findViewById<ImageView>(R.id.ivFlag).setImageResource(if (examDetail?.paperQuestionList?.get(0)?.isFlag == true) R.mipmap.ic_yellow_flag else R.mipmap.ic_blue_flag)
                // The map under "LAST_QUESTION_INDEX" is keyed by examNo plus paperNo and written
                // by onSaveResult after a plain save. Reopening jumps to that page, and the flag
                // icon is refreshed only if the index lies inside the list.
                val lastIndexStr = AppPref.getString(getContext(), "LAST_QUESTION_INDEX")
                if (!TextUtils.isEmpty(lastIndexStr)) {
                    lastIndexMap = GsonUtil.getMapForJson(lastIndexStr)
                    val lastIndex = lastIndexMap?.get("${examinations?.examNo}${examinations?.paperNo}")
                    if (!StringUtils.a(lastIndex)) {
                        findViewById<RecycleViewPager>(R.id.mViewPager).setCurrentItem(lastIndexMap?.get("${examinations?.examNo}${examinations?.paperNo}").toString().toInt())
                        if (findViewById<RecycleViewPager>(R.id.mViewPager).currentItem < examDetail?.paperQuestionList?.size!!) {
                            findViewById<ImageView>(R.id.ivFlag).setImageResource(if (examDetail?.paperQuestionList?.get(findViewById<RecycleViewPager>(R.id.mViewPager).currentItem)?.isFlag == true) R.mipmap.ic_yellow_flag else R.mipmap.ic_blue_flag)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            AppLog.e(e)
        }

    }

    //未答题
    private fun isUnanswered(list: List<String>?): Boolean {
        //1:未答题
        if (!CollectionUtils.isEmpty(list)) {
            // True for a null or empty list, or when every entry is empty: ["", ""] is unanswered
            // and ["", "A"] is answered.
            if (!list!!.filter {
                        !TextUtils.isEmpty(it)
                    }.iterator().hasNext())
                return true

            return false
        }
        return true
    }

    private var pagerAdapter: MyRecyclePagerAdapter? = null

    /**
     * Created with the activity and used only to schedule and cancel countdownTask.
     */
    var mHandler: Handler = Handler()

    /**
     * Fallback page for the answer-sheet click when a question has no numrow.
     */
    private var currentPage: Int = 0
    /**
     * Backs the answer-sheet grid: AnswerType headers each followed by their ExamQuestion entries.
     * computeScores rebuilds it, setFlagState searches it and countUnanswered counts it.
     */
    var items: Items? = null
    private var multiAdapter: MultiTypeAdapter? = null

    private var answerIndexProvider: ReAnswerIndexitemViewProvider? = null

    private fun initRxBus() {
        try {

            // Events with a non-null isFlag only toggle that question's flag. All others are
            // answer changes: they set answerChanged (which enables the exit prompt), update
            // answerMap, hand the map to the adapter and mark the question done or not done.
            addDisposable(RxBus.toObservable(TestPaperEvent::class.java).subscribe {
                Log.i("试卷订阅===", "$it---")
                if (it.isFlag != null) {
                    setFlagState(it.index, null, it.isFlag)
                } else {
                    answerChanged = true
                    if (!TextUtils.isEmpty(it.questionNo) && it.selectedList != null) {
                        // On the first answer the selection is copied into a new list; later
                        // answers clear and refill that same list, so the adapter sees the change
                        // through the map.
                        if (answerMap!![it.questionNo] == null) {
                            val list: ArrayList<QuestionAnswerItem.VO> = ArrayList()
                            list.addAll(it.selectedList!!)
                            answerMap?.put(it.questionNo!!, list)
                        } else {
                            answerMap?.get(it.questionNo)?.clear()
                            answerMap?.get(it.questionNo)?.addAll(it.selectedList!!)
                        }
                        pagerAdapter?.answerItems = answerMap

                        if (examDetail != null && !CollectionUtils.isEmpty(examDetail?.paperQuestionList)) {
                            // Counts as answered when any selected item has a non-empty name:
                            // names "" and "B" give isDo true, while an empty selection or only
                            // empty names give false.
                            var isEmpty = CollectionUtils.isEmpty(it.selectedList)
                            if (!isEmpty) {
                                isEmpty = true
                                for (item in it.selectedList!!) {
                                    if (!TextUtils.isEmpty(item.name)) {
                                        isEmpty = false
                                        break
                                    }
                                }
                            }
                            setFlagState(it.index, !isEmpty, null)
                        }
                    }
                    Log.i("试卷订阅====缓存", "$answerMap---")
                }
            })
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * 设置标签状态
     * @param index
     * @param isDo 是否做过题
     * @param isFlag 是否标记
     */
    private fun setFlagState(index: Int?, isDo: Boolean?, isFlag: Boolean?) {
        // The grid entry is found with indexOf on a probe ExamQuestion whose only set field is
        // numrow = index + 1, so index 2 looks for numrow 3. A non-null isDo updates the done
        // state; otherwise the flag icon, grid entry and question list change, and the list is
        // handed back to the adapter. A null index throws and is caught.
        try {
            if (items == null || examDetail == null || CollectionUtils.isEmpty(examDetail?.paperQuestionList)) return
            val examQuestion = ExamQuestion()
            examQuestion.numrow = index!! + 1
            val position = items?.indexOf(examQuestion)
            if (position == null || position == -1) return
            if (!CollectionUtils.isValidIndex(items, index)) return
            if (items!![position] is ExamQuestion) {
                if (isDo != null) {
                    (items!![position] as ExamQuestion).isDo = isDo
                    examDetail?.paperQuestionList?.get(index)?.isDo = isDo
                } else {
                    findViewById<ImageView>(R.id.ivFlag).setImageResource(if (isFlag == true) R.mipmap.ic_yellow_flag else R.mipmap.ic_blue_flag);
                    (items!![position] as ExamQuestion).isFlag = isFlag
                    examDetail?.paperQuestionList!![index].isFlag = isFlag
                    pagerAdapter?.setQuestionList(examDetail?.paperQuestionList)
                }
                // Only the changed grid cell is redrawn.
                multiAdapter?.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * 保存、提交
     */
    private fun saveExam() {
        // Builds the request from the current saveStatus. timeConsuming is examTime times 60 minus
        // remainSeconds, floored at 0: examTime 30 with 1680 seconds left gives "120".
        try {
            if (empId == null || answerMap == null) return

            val workParams = WorkParams()
            workParams.empId = empId
            workParams.userId = d1hruserid
            workParams.status = saveStatus
            workParams.examNo = examinations?.examNo
            workParams.paperNo = examinations?.paperNo
            workParams.empName = empName
            val duration = StringUtils.getDefaultNum(examinations?.examTime).toLong() * 60 - remainSeconds
            workParams.timeConsuming = if (duration < 0) "0" else "$duration"

            //提交
            if (!CollectionUtils.isEmpty(examDetail?.paperQuestionList)) {
                val answerArr = mutableListOf<CommitAnswerData>()
                val answerList = mutableListOf<String>()
                // Each question gets its answer from one of three places. A non-empty answerMap
                // entry is encoded by the first item's type: F01 all names; Q01 or J01 the first
                // name with the localized no and yes turned into "0" and "1"; M01 numbers joined,
                // so A and C give "A;C"; S01 the first number. An empty entry sends "", and an
                // untouched question resends an empAnswer longer than 2 characters.
                for (item in examDetail?.paperQuestionList!!) {
                    val questionNo = item.questionNo
                    if (!CollectionUtils.isEmpty(answerMap!![questionNo])) {
                        // One list is reused for every question; it is cleared first and
                        // serialized before the next question fills it.
                        answerList.clear()
                        val answers = answerMap!![questionNo]!!
                        val type = answers[0].questionType
                        if (TextUtils.equals(type, "F01")) {
                            answers.forEach {
                                answerList.add(StringUtils.getDefaultStr(it.name))
                            }
                        } else if (TextUtils.equals(type, "Q01") || TextUtils.equals(type, "J01")) {
                            answerList.add(StringUtils.getDefaultStr(answers[0].name).replace(getString(R.string.no_str), "0").replace(getString(R.string.yes_str), "1"))
                        } else if (TextUtils.equals(type, "M01")) {
                            val stringBuffer = StringBuffer()
                            answers.forEach {
                                stringBuffer.append(";${it.number}")
                            }
                            answerList.add(stringBuffer.substring(1))
                        } else if (TextUtils.equals(type, "S01")) {
                            answerList.add(StringUtils.getDefaultStr(answers[0].number))
                        }
                        answerArr.add(CommitAnswerData(questionNo, GsonUtil.t2Json2(answerList)))
                    } else if (answerMap!![questionNo] != null) {
                        answerArr.add(CommitAnswerData(questionNo, ""))
                    } else if (!TextUtils.isEmpty(item.empAnswer) && item.empAnswer?.length!! > 2) {
                        answerArr.add(CommitAnswerData(questionNo, item.empAnswer))
                    }
                }
                workParams.jsonAnswer = GsonUtil.t2Json2(answerArr)
                Log.i("jsonAnswer===", "${workParams.jsonAnswer}===")
            }

            progressDialog?.show()
            presenter?.saveExam(workParams)
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * Both maps come from JSON in AppPref. lastIndexMap maps examNo plus paperNo to a page index,
     * and in flagMap a non-null value under a questionNo means that question is flagged.
     */
    private var lastIndexMap: MutableMap<String?, Any?>? = null
    private var flagMap: MutableMap<String?, Any?>? = null//已标记的题号

    /**
     * On success the toast follows saveStatus. A submit tells the list with false and opens
     * ScoreActivity; a save tells the list with true and stores the current page. Both then
     * finish. On failure the message is toasted, and the activity finishes only if the message
     * ends with the over_str text.
     */
    override fun onSaveResult(it: YgzjResponse<Any>) {
        try {
            if (it.op == true) {
                ToastUtils.showShort(if (TextUtils.equals(saveStatus, "0")) R.string.save_success else R.string.commit_success)
                if (TextUtils.equals(saveStatus, "1")) {
                    RxBus.send(ExaminationListEvent(false, examinations))
                    ScoreActivity.start(getContext(), examinations, examDetail?.scoreMap, empId, empNo, d1hruserid, empName)
                } else {
                    RxBus.send(ExaminationListEvent(true, examinations))
                    //保存
                    if (!StringUtils.b(examinations?.examNo) && !StringUtils.b(examinations?.paperNo)) {
                        val lastStr = AppPref.getString(getContext(), "LAST_QUESTION_INDEX")
                        // Entries for other exams already in the stored map are kept, and only
                        // this exam's key is overwritten.
                        val strMap: MutableMap<String?, Any?> = (if (!TextUtils.isEmpty(lastStr)) GsonUtil.getMapForJson(lastStr) else null)
                                ?: HashMap()
                        strMap["${examinations?.examNo}${examinations?.paperNo}"] = findViewById<RecycleViewPager?>(R.id.mViewPager)?.currentItem
                                ?: 0
                        AppPref.putString(getContext(), "LAST_QUESTION_INDEX", GsonUtil.t2Json2(strMap))
                    }
                }
                finish()
            } else {
                ToastUtils.showLong(it.message)
                if (StringUtils.getDefaultStr(it.message).endsWith(getString(R.string.over_str))) {
                    finish()
                }
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * Rebuilds the grid in the fixed order S01, M01, J01, F01, Q01; other types never enter the
     * grid. It records the count per type and returns the scores in the same order. A completion
     * question scores per blank, so score 2 with 3 options adds 6. Without items or questions it
     * returns five zeros and leaves typeCounts unchanged.
     */
    private fun computeScores(): DoubleArray {
        answerIndexProvider?.setState(examinations?.status)
        if (items != null && examDetail != null && !CollectionUtils.isEmpty(examDetail?.paperQuestionList)) {
            items?.clear()
            val singleChoiceTopics = ArrayList<ExamQuestion>()

            val multipleChoiceTopics = ArrayList<ExamQuestion>()

            val trueOrFalseTopics = ArrayList<ExamQuestion>()

            val completionTopics = ArrayList<ExamQuestion>()

            //问答题
            val essayQuestionTopics = ArrayList<ExamQuestion>()

            examDetail?.paperQuestionList!!.forEach {

                when {
                    TextUtils.equals(it.questionType, "S01") -> singleChoiceTopics.add(it)
                    TextUtils.equals(it.questionType, "M01") -> multipleChoiceTopics.add(it)
                    TextUtils.equals(it.questionType, "J01") -> trueOrFalseTopics.add(it)
                    TextUtils.equals(it.questionType, "F01") -> completionTopics.add(it)
                    TextUtils.equals(it.questionType, "Q01") -> essayQuestionTopics.add(it)
                }

            }

            // Headers are numbered from the start of chinese_num_str, and only non-empty types
            // take a number: with just S01 and J01 present, the judgment section takes the second
            // entry.
            typeIndex = 0
            val chineseNumArr = resources.getStringArray(R.array.chinese_num_str)
            addTypeSection(R.string.type_radio, chineseNumArr, singleChoiceTopics)
            addTypeSection(R.string.type_multiselect, chineseNumArr, multipleChoiceTopics)
            addTypeSection(R.string.type_opinion, chineseNumArr, trueOrFalseTopics)
            addTypeSection(R.string.type_text, chineseNumArr, completionTopics)
            addTypeSection(R.string.type_essay_question, chineseNumArr, essayQuestionTopics)
            multiAdapter?.notifyDataSetChanged()

            var completionTopicsScore = 0.0
            completionTopics.filter {
                !CollectionUtils.isEmpty(it.optionList)
            }.forEach {
                completionTopicsScore += it.score!! * it.optionList!!.size
            }

            //各题型数量
            typeCounts = intArrayOf(singleChoiceTopics.size, multipleChoiceTopics.size, trueOrFalseTopics.size, completionTopics.size, essayQuestionTopics.size)

            return doubleArrayOf(sumScores(singleChoiceTopics), sumScores(multipleChoiceTopics), sumScores(trueOrFalseTopics), completionTopicsScore, sumScores(essayQuestionTopics))
        } else return doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0)
    }

    /**
     * 当前各题型总分数
     */
    private fun sumScores(list: List<ExamQuestion>?): Double {
        // A null score counts as 0, unlike the completion total, which dereferences it directly.
        var score = 0.0
        if (!CollectionUtils.isEmpty(list)) {
            for (item in list!!) {
                score += item.score ?: 0.0
            }
        }
        return score
    }

    private fun initRecyclerView() {
        try {
            items = Items()
            // Five columns; AnswerType headers span all 5, so each section starts on a new row and
            // questions fill one cell each.
            val mLayoutManager = GridLayoutManager(this, 5)
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (items?.get(position) is AnswerType) 5 else 1
                }
            }
            findViewById<RecyclerView>(R.id.mRecyclerView)!!.layoutManager = mLayoutManager
            findViewById<RecyclerView>(R.id.mRecyclerView)!!.setHasFixedSize(true)
            multiAdapter = MultiTypeAdapter()
            multiAdapter?.register(AnswerType::class.java, ReTitleItemViewProvider(getContext()!!, object : ReTitleItemViewProvider.TitleHolderCallBack {
                override fun onItemClick(view: View, answerType: AnswerType?) {}
            }))
            answerIndexProvider = ReAnswerIndexitemViewProvider(getContext()!!, examinations?.status, object : ReAnswerIndexitemViewProvider.ExamQuestionHolderCallBack {
                override fun onItemClick(v: View, item: ExamQuestion?) {
                    // numrow is 1-based, so question 4 opens page 3; the sheet then closes to show
                    // it.
                    findViewById<RecycleViewPager>(R.id.mViewPager).setCurrentItem(item?.numrow?.minus(1)
                            ?: currentPage)
                    showAnswerSheet()
                }
            })
            multiAdapter?.register(ExamQuestion::class.java, answerIndexProvider!!)
            multiAdapter?.setItems(items!!)
            multiAdapter?.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.mRecyclerView).adapter = multiAdapter
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    private var typeIndex: Int = 0
    /**
     * Per-type question counts in the computeScores order, read by showScoreInfo; it stays null
     * until a paper with questions is processed.
     */
    private var typeCounts: IntArray? = null

    /**
     * 根据题型添加到列表
     */
    private fun addTypeSection(titleRes: Int, chineseNumArr: Array<String>, list: ArrayList<ExamQuestion>) {
        try {
            // An empty type adds no header and uses no number.
            if (!CollectionUtils.isEmpty(list)) {
                items?.add(AnswerType("${chineseNumArr[typeIndex]}、${getString(titleRes)}"))
                items?.addAll(list)
                typeIndex++
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }


    /**
     * 显示考试信息UI
     */
    private fun showScoreInfo(scores: DoubleArray?) {
        try {
            // Shows the info panel with the full mark (sum of all five type scores), the pass mark
            // and the time limit. Each type row is shown with its count and score, or hidden when
            // the type has no questions. The begin button starts the countdown.
            if (scores == null || typeCounts == null) return
            Log.i("initScoreInfo===", "$examDetail==")
            centerChooseView?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            val totalScore = scores[0] + scores[1] + scores[2] + scores[3] + scores[4]
            findViewById<RelativeLayout>(R.id.rlScoreInfo).visibility = View.VISIBLE
            setCenterTitle(StringUtils.getDefaultStr(examinations?.examName))
            findViewById<TextView>(R.id.tvFullMarks).text = StringUtils.U(StringUtils.e(totalScore).toString())
            findViewById<TextView>(R.id.tvPassMarks).text = StringUtils.U(StringUtils.e(examinations?.passmark).toString())
            findViewById<TextView>(R.id.tvExaminationTime).text = ToolsManager.getFormattedString(getContext(), R.string.how_many_minute, StringUtils.getDefaultStr(examinations?.examTime))

            val llRadio = findViewById<LinearLayout>(R.id.llRadio)
            val tvRadioScroe = findViewById<TextView>(R.id.tvRadioScore)
            val lineRadio = findViewById<View>(R.id.line1)
            showTypeScore(llRadio, tvRadioScroe, lineRadio, typeCounts!![0], scores[0])

            val llMultiselect = findViewById<LinearLayout>(R.id.llMultiselect)
            val tvMultiselectScore = findViewById<TextView>(R.id.tvMultiselectScore)
            val lineMultiselect = findViewById<View>(R.id.line2)
            showTypeScore(llMultiselect, tvMultiselectScore, lineMultiselect, typeCounts!![1], scores[1])

            val llOpinion = findViewById<LinearLayout>(R.id.llOpinion)
            val tvOpinionScore = findViewById<TextView>(R.id.tvOpinionScore)
            val lineOpinion = findViewById<View>(R.id.line3)
            showTypeScore(llOpinion, tvOpinionScore, lineOpinion, typeCounts!![2], scores[2])

            val llText = findViewById<LinearLayout>(R.id.llText)
            val tvTextScore = findViewById<TextView>(R.id.tvTextScore)
            val lineText = findViewById<View>(R.id.line4)
            showTypeScore(llText, tvTextScore, lineText, typeCounts!![3], scores[3])

            val llEssayQuestion = findViewById<LinearLayout>(R.id.llEssayQuestion)
            val tvEssayQuestionScore = findViewById<TextView>(R.id.tvEssayQuestionScore)
            val lineEssayQuestion = findViewById<View>(R.id.line5)
            showTypeScore(llEssayQuestion, tvEssayQuestionScore, lineEssayQuestion, typeCounts!![4], scores[4])

            findViewById<CommonButton>(R.id.commonButton).setText(R.string.begin_answer)
            findViewById<CommonButton>(R.id.commonButton).setClickListener(View.OnClickListener {
                startCountdown()
            })
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }
    /**
     * 显示考试倒计时信息UI
     */
    private fun startCountdown() {
        try {
            // Hides the info panel and shows the timer in the toolbar before the first tick. With
            // remainSeconds 0 or less nothing is scheduled, and no automatic submit happens.
            hideExamInfo()
            if (remainSeconds > 0) {
                if (sheetVisible)
                    setRightText("${remainSeconds / 60}:${if (remainSeconds % 60 < 10) "0" else ""}${remainSeconds % 60}")
                else setCenterTitle("${remainSeconds / 60}:${if (remainSeconds % 60 < 10) "0" else ""}${remainSeconds % 60}")
                mHandler.postDelayed(countdownTask, 1000)
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    private fun hideExamInfo() {
        // Setting sheetVisible to true first makes the toggle in showAnswerSheet close the sheet.
        // The toolbar ends in question mode and overwrites the "00:00" set by showExamStatus.
        sheetVisible = true
        setCenterTitle("")
        showExamStatus()
        showAnswerSheet()
        findViewById<RelativeLayout>(R.id.rlScoreInfo).visibility = View.GONE
    }

    private fun showTypeScore(lineLayout: LinearLayout, tvSroce: TextView, lineView: View, num: Int?, score: Double?) {
        // A count above zero fills the score text; otherwise the row and its divider are hidden.
        if (StringUtils.b(num).toInt() > 0) tvSroce.text = ToolsManager.getFormattedString(getContext(), R.string.score_info, StringUtils.U(StringUtils.b(num).toString()), StringUtils.U(StringUtils.e(score).toString()))
        else {
            lineLayout.visibility = View.GONE
            lineView.visibility = View.GONE
        }
    }

    private var remainSeconds: Long = 0//剩余倒计时

    private var sheetVisible: Boolean = false//答题卡显示、隐藏
    /**
     * Lets onStart skip scheduling on the first start, since the first run of the countdown comes
     * from showExamDetail or the begin button.
     */
    private var firstLoad: Boolean = true
    private var inTime: Boolean = true//未过考试截止时间
    private var answerChanged: Boolean = false//作答过
    private var timeUp: Boolean = false//倒计时结束
    private var readOnly: Boolean = false//不可再作答
    /**
     * True means the user chose to leave without saving through this dialog flow, and onDestroy
     * then skips storing flags; the positive button sets it back to false.
     */
    private var exitFlag: Boolean = false//返回、退出标识
    private var exitHintShown: Boolean = false
    private var materialDialog: CustomMaterialDialog? = null

    /**
     * Each call builds a new dialog that replaces the previous one. The positive button clears
     * exitFlag and saves or submits according to saveStatus. The negative button finishes only
     * when exitFlag is set before time-out, and locks the answers after time-out. Dismissal clears
     * exitHintShown so the exit prompt can appear again.
     */
    private fun showMaterialDialog(content: String) {
        materialDialog = CustomMaterialDialog(MaterialDialog.Builder(this)
                .title(R.string.warn_info)
                .content(content)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(getContext()!!, R.color.colorPrimary))
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                    exitFlag = false
                    saveExam()
                })
                .onNegative(MaterialDialog.SingleButtonCallback { _, _ ->
                    if (!timeUp) {
                        if (exitFlag) finish()
                    } else lockAnswers()
                }))
        materialDialog?.getBuilder()?.dismissListener(DialogInterface.OnDismissListener {
            exitHintShown = false
        })
    }

    override fun showError() {
        // A failed load dismisses the progress dialog and swaps the content for the empty layout.
        hideLoading()
        showEmpty()
    }

    override fun hideLoading() {
        if (progressDialog != null && progressDialog?.isShowing()!!) {
            progressDialog?.dismissDialog()
        }
    }

    fun showEmpty() {
        try {
            findViewById<RelativeLayout>(R.id.rlContent).visibility = View.GONE
            findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    private val countdownTask = object : Runnable {
        override fun run() {
            // Decrements before checking. While time remains it refreshes whichever view holds the
            // timer. Reaching 0 (from 1) marks timeUp, sets saveStatus to "1", toasts and submits.
            // It reschedules itself only while time remains.
            if (--remainSeconds > 0) {
                if (sheetVisible) {
                    setRightText("${remainSeconds / 60}:${if (remainSeconds % 60 < 10) "0" else ""}${remainSeconds % 60}")
                } else {
                    setCenterTitle("${remainSeconds / 60}:${if (remainSeconds % 60 < 10) "0" else ""}${remainSeconds % 60}")
                }
            } else {
                saveStatus = "1"
                timeUp = true
                mHandler.removeCallbacks(this)
                ToastUtils.showLong(R.string.commit_test_paper_hint)
                saveExam()
            }
            if (remainSeconds > 0) {
                mHandler.postDelayed(this, 1000)
            } else mHandler.removeCallbacks(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticks while paused; onStart schedules them again.
        mHandler.removeCallbacks(countdownTask)
    }

    override fun onStart() {
        super.onStart()
        // Resumes only when the score-info page is hidden, meaning the exam was started, and only
        // on starts after the first.
        if (findViewById<RelativeLayout>(R.id.rlScoreInfo).visibility != View.VISIBLE) {
            if (!firstLoad && remainSeconds > 0) {
                mHandler.postDelayed(countdownTask, 1000)
            }
            firstLoad = false
        }
    }

    override fun onBackPressed() {
        // Matches the toolbar navigation: close an open sheet, leave directly unless the open exam
        // has unsaved changes and time remains, and otherwise show one exit prompt whose confirm
        // saves.
        if (!sheetVisible) {
            var flag = if (examinations != null && inTime && !TextUtils.equals(examinations?.examStatus, getString(R.string.examination_alreadyOver)) && !TextUtils.equals(examinations?.status, getString(R.string.examination_alreadyfinished))) true else false
            if (examDetail == null || !flag || !answerChanged || timeUp) {
                exitFlag = true
                super.onBackPressed()
            } else {
                if (!exitHintShown) {
                    saveStatus = "0"
                    exitFlag = true
                    showMaterialDialog(getString(R.string.exit_exam_hint))
                    materialDialog?.show()
                    exitHintShown = true
                }
            }//判断是否打开过eventBus.post(new TestPaperEvent())，只有打开过考试才弹出对话框
        } else {
            showAnswerSheet()
        }
    }

    companion object {

        /**
         * Passes the summary as a parcelable under "common_key" with the employee fields and the
         * current language code.
         */
        fun start(context: Context, examinations: Examinations?, empId: String?, empNo: String?, d1hruserid: String?, empName: String?) {
            val intent = Intent(context, TestPaperActivity::class.java)
            intent.putExtra("common_key", examinations as Parcelable?)
            intent.putExtra("empId", empId)
            intent.putExtra("empNo", empNo)
            intent.putExtra("d1hruserid", d1hruserid)
            intent.putExtra("empName", empName)
            intent.putExtra("language", LanguageUtil.getLanguageCode(context))
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        try {
            // Unless the exit dialog flow was used, stores every flagged questionNo mapped to true
            // under the same key that showExamDetail reads. With exitFlag set, whatever was stored
            // earlier remains.
            if (!exitFlag) {
                val flagMap: MutableMap<String, Boolean> = HashMap()
                if (examDetail != null && !CollectionUtils.isEmpty(examDetail?.paperQuestionList)) {
                    examDetail?.paperQuestionList!!.filter {
                        it.isFlag == true && !TextUtils.isEmpty(it.questionNo)
                    }.forEach {
                        flagMap[it.questionNo!!] = true
                    }
                }
                AppPref.putString(getContext(), "TEST_PAPER_FLAG${examinations?.examNo}${examinations?.paperNo}", GsonUtil.t2Json2(flagMap))
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }
        disposable?.dispose()
        super.onDestroy()
    }
}
