/*
 * Screen, reached through the router path study/learn, where an employee submits a course they
 * want to learn. onCreate fills the @Arg fields from the intent, sets the shared auth and API base
 * URL, then builds the toolbar. initData requests the list of system types for the learning-style
 * popup and wires the commit button to submitLearn, which sends WorkParams through the learn
 * presenter; onSaveResult either finishes or re-enables the button. A course picked on another
 * screen is shared through DataManager's learn list item, read in onResume and cleared on back,
 * toolbar navigation, successful save and destroy.
 */
package com.lorsatix.ygzj.score.modules.study.learn

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.view.WindowManager

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.common.SysType
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.common.constants.DataManager
import com.lorsatix.ygzj.score.modules.common.sysType.SysTypeContract
import com.lorsatix.ygzj.score.modules.common.sysType.SysTypePresenter
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.WindowsUtil
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.CommonGressDialog
import com.evrotia.common.widget.ExtendTextView
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.Router
import com.garrotra.nonview.router.anno.RouterRule

import kotlinx.android.synthetic.main.activity_learn.*

@RouterRule("study/learn")
class LearnActivity : BaseToolbarActivity(), SysTypeContract.View, LearnContract.View {
    @Arg
    var empId: String? = null
    @Arg
    var empNo: String? = null
    @Arg
    var lorsatixToken: String? = null
    @Arg
    var verifyPhone: String? = null
    @Arg
    var diffTime: Long? = null
    @Arg
    var deviceId: String? = null
    @Arg
    var clientId: String? = null
    @Arg
    var d1hrUrl: String? = null

    var state = 0

    var mode = 1


    private var sysTypePresenter: SysTypeContract.Presenter? = null
    private var learnPresenter: LearnContract.Presenter? = null
    private var progressDialog: CommonGressDialog? = null

    override fun showMessage(msg: String) {

    }

    // Both presenters are nullable and called with ?., so if either is not created its request is
    // skipped.
    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        learnPresenter = presenterFactory.create(LearnPresenter::class.java)
        sysTypePresenter = presenterFactory.create(SysTypePresenter::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn)
        //设置参数
        Parceler.a(this, intent)
        // 获取token
        initAuth()
        // findViews runs after initAuth, so the toolbar's history route is built once the auth
        // fields are in place.
        findViews()

    }

    /**
     * 初始化权限
     */
    private fun initAuth() {
        try {

            // Constant.auth and the base URL are replaced only when both token and phone pass the
            // check; otherwise they keep whatever values they already held.
            if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {
                Constant.auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
                WorkApi.setBaseUrl(d1hrUrl)
            }


        } catch (e: Exception) {
            // Any failure while building auth is only logged, and the screen still opens.
            AppLog.logException(e)
        }


    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.learn_title)
                .setRightTitleRes(R.string.history_record)
                .setRightCallBack(object : ExtendTextView.ExtendTextViewCallback {
                    override fun onComplete() {
                        // Kotlin string templates insert a null empId or empNo as the text null in
                        // the route.
                        Router.create("score://study/historyRecord?empId=${empId}&empNo=${empNo}&language=${LanguageUtil.getLanguageCode(context)}").open(context)
                    }

                })
        setTitleStyle(0)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        //返回按钮添加自定义点击事件
        val toolbar: Toolbar? = this.toolbar
        if (toolbar != null) {
            // The toolbar's back arrow gets the same clearing step as the hardware back key, so a
            // course picked earlier does not carry over to the next visit.
            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clearSavedCourse()
                    finish()
                }

            })
        }
    }

    override fun onBackPressed() {
        clearSavedCourse()
        super.onBackPressed()
    }

    /**
     * 清除已保存的想学课程
     */
    fun clearSavedCourse() {
        DataManager.setLearnListItem(null)
    }


    override fun initData() {
        Log.i("上次保存的想学课程===", "${DataManager.getLearnListItem()}---")
        progressDialog = CommonGressDialog(context, 2)
        prepareData()
        commonButton.setText(getString(R.string.commit))
        commonButton.setClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The button is disabled to block repeat taps; it is enabled again when the course
                // name fails validation or the save fails, while a successful save finishes the
                // screen.
                commonButton.isEnabled = false

                submitLearn()
            }

        })
        try {
            WindowsUtil.hideSoftInput(context)
            setSwipeBackEnabled(false)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * 提交数据
     */
    fun submitLearn() {
        val learnRequest = learnView.getLearnRequest()
        // A course name is required; without it no request is built and no progress dialog
        // appears.
        if (StringUtils.b(learnRequest.lessonName)) {
            ToastUtils.showToast(R.string.learn_course_hint)
            commonButton.isEnabled = true
            return
        }
        if (progressDialog != null) {
            // The dialog stays open until hideProgress dismisses it.
            progressDialog!!.show()
        }
        Log.i("保存想学课程===", "${learnView.getLearnRequest()}---")
        val request = WorkParams()
        request.empId = empId
        request.empNo = empNo
        request.studyInterval = learnRequest.studyInterval
        request.studyType = learnRequest.studyType
        request.remark = learnRequest.remark
        // courseId is sent only when a saved course carries a lessonNo.
        if (!StringUtils.b(learnRequest.courseId)) {
            request.courseId = learnRequest.courseId
        }
        // Because submitLearn already returned when the name failed this same check, this branch
        // always runs and lessonName is always sent.
        if (!StringUtils.b(learnRequest.lessonName)) {
            request.lessonName = learnRequest.lessonName!!
        }
        learnPresenter?.saveLearnRecord(request)

    }

    fun prepareData() {
        // clientId is saved to DataManager before the system-type request is sent.
        DataManager.setClientId(clientId)
        requestSysTypes()
    }


    fun requestSysTypes() {
        val request = WorkParams()
        request.typeId = "PX23"
        sysTypePresenter?.fetchSysSetList(request)

    }

    override fun onSaveResult(response: YgzjResponse<Any>?) {
        // Comparing with true makes a null response or a null op count as a failure.
        if (true == response?.op) {
            ToastUtils.showToast(R.string.save_learn_success)
            DataManager.setLearnListItem(null)
            finish()
        } else {
            ToastUtils.showToast(StringUtils.c(response?.message, getString(R.string.save_learn_failed)))
            // Re-enabling the button after a failed save lets the user retry.
            commonButton.isEnabled = true
        }
    }

    override fun showSysTypes(response: YgzjResponse<YgzjList<SysType>>?) {
        if (true == response?.op) {
            val result = response.result
            // The fetched list is cached in DataManager and also used to fill learnView's popup.
            DataManager.setSysTypes(result?.resultList)
            learnView.initCommonPopup(result?.resultList)
        } else {
            ToastUtils.showToast(R.string.load_learning_styles_failed)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again after returning from another screen, so a course saved there in
        // DataManager is copied into the form here.
        if (!StringUtils.b(DataManager.getLearnListItem()?.lessonName)) {
            learnView.setCourseName(DataManager.getLearnListItem()?.lessonName!!)
        }
    }


    override fun hideProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismissDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here also covers finishing after a successful save and the system destroying
        // the screen.
        DataManager.setLearnListItem(null)
    }
}
