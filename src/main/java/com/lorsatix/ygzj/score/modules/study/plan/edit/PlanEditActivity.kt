/*
 * Lets a user create a study plan for one course, or edit an existing one. start() puts the
 * course, input system, user, client, date and plan extras on the Intent. When token and phone are
 * present, loginWithToken swaps the global Auth and the API host. initData asks the details
 * presenter for the stored plan, and showPlanDetails fills the form and course header from it. The
 * confirm button builds a LifeParams from the form and the shared DataManager bottom-dialog
 * selection, then hands it to the edit presenter, whose answer arrives in onSavePlanResult.
 */
package com.lorsatix.ygzj.score.modules.study.plan.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.LifeResultReponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.common.UserHeadVo
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.template.data.api.LifeApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.common.constants.DataManager
import com.lorsatix.ygzj.score.common.utils.UrlUtils
import com.lorsatix.ygzj.score.modules.study.plan.details.PlanDetailsContract
import com.lorsatix.ygzj.score.modules.study.plan.details.PlanDetailsPresenter
import com.lorsatix.ygzj.score.modules.study.plan.details.event.PlanDetailsEvent
import com.lorsatix.ygzj.score.modules.study.plan.edit.model.CourseInfo
import com.lorsatix.ygzj.score.modules.study.plan.edit.model.PlanRequest
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.widget.CommonGressDialog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule

import kotlinx.android.synthetic.main.activity_plan_edit.*

@RouterRule("study/planEdit")
class PlanEditActivity : BaseToolbarActivity(), PlanDetailsContract.View, PlanEditContract.View {

    // The @Arg fields hold the screen's launch arguments; start() puts only courseId, inputSystem,
    // userId, clientId, comeDate and studyPlan on the Intent.
    @Arg
    var userId: String? = null
    @Arg
    var clientId: String? = null
    @Arg
    var studyPlan: StudyPlan? = null
    @Arg
    var comeDate: String? = null
    @Arg
    var planId: String? = null
    // Copied into the save request unchanged.
    @Arg
    var inputSystem: String? = null
    // courseName, currentProgress, totalLesson, learningLessonNum and imageUrl feed the course
    // header in bindCourseInfo, which overwrites them from studyPlan when a plan was passed.
    @Arg
    var courseName: String? = null
    @Arg
    var currentProgress: String? = null
    @Arg
    var totalLesson: String? = null
    @Arg
    var learningLessonNum: String? = null
    @Arg
    var courseId: String? = null

    // Together with verifyPhone, diffTime and deviceId, this builds the Auth that loginWithToken
    // stores in Constant.auth.
    @Arg
    var lorsatixToken: String? = null

    /**
     * 设备ID
     */
    @Arg
    var deviceId: String? = null

    @Arg
    //时间差
    var diffTime: Long? = null

    /**
     * 手机验证码
     */
    @Arg
    var verifyPhone: String? = null
    @Arg
    var imageUrl: String? = null

    // Host handed to LifeApi.setHostUrl during token login.
    @Arg
    //学习中心的路径
    var lifeUrl: String? = null

    // The edit presenter saves the plan and the details presenter loads the existing one; both are
    // created in initPresenter.
    private var editPresenter: PlanEditContract.Presenter? = null
    private var detailsPresenter: PlanDetailsContract.Presenter? = null

    var pageSize: Int = 0
    var page = 1
    // Set only by showPlanDetails; when its id is present, savePlan sends that id and also sets
    // status.
    var currentPlan: StudyPlan? = null
    // Shown at the start of savePlan and dismissed in finishRefresh2.
    private var loadingDialog: CommonGressDialog? = null


    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        editPresenter = presenterFactory.create(PlanEditPresenter::class.java)
        detailsPresenter = presenterFactory.create(PlanDetailsPresenter::class.java)
    }


    companion object {

        /**
         * The cast makes Kotlin pick the Parcelable overload of putExtra, so a non-null studyPlan
         * must implement Parcelable or the cast throws.
         */
        fun start(context: Context, courseId: String?, inputSystem: String?, userId: String?, clientId: String?, comeDate: String?, studyPlan: StudyPlan?) {
            val intent = Intent(context, PlanEditActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("inputSystem", inputSystem)
            intent.putExtra("userId", userId)
            intent.putExtra("clientId", clientId)
            intent.putExtra("comeDate", comeDate)
            intent.putExtra("studyPlan", (studyPlan as Parcelable?))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_edit)

        Parceler.a(this, intent)
        // Login runs before the views are set up, so requests sent from this screen later use the
        // Auth and host set here.
        loginWithToken()
        findViews()
    }


    //切换用户
    fun loginWithToken() {
        // When the guards on token and phone pass, a new Auth replaces Constant.auth and LifeApi
        // is pointed at lifeUrl; otherwise the current global auth and host stay in place.
        if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {
            Auth(lorsatixToken, verifyPhone, diffTime, deviceId).apply {
                Constant.auth = this
            }
            LifeApi.setHostUrl(lifeUrl)
        }
    }

    override fun findViews() {
        super.findViews()
        // Add mode needs the planId check to hold and no passed plan; it also clears the shared
        // bottom-dialog selection, so an earlier choice does not end up in the new plan's
        // taskExpression.
        if (StringUtils.b(planId) && studyPlan == null) {
            DataManager.setBottomDialogItems(null)
            setCenterTitleRes(R.string.plan_add_title)
        } else {
            setCenterTitleRes(R.string.plan_edit_title)
        }
        setTitleStyle(0)
    }

    override fun initData() {
        loadingDialog = CommonGressDialog(context, 2)

        // The header filled here from arguments is replaced by bindCourseHeader if showPlanDetails
        // later receives the plan.
        refreshPlan()
        bindCourseInfo()

        this.commonButton.text = getString(R.string.ensure)
        this.commonButton.setClickListener(View.OnClickListener {
            // Disabled so a second tap cannot send another save; only the failure branch of
            // onSavePlanResult enables it again.
            this.commonButton.setEnabled(false)
            savePlan()
        })

    }

    //根据StudyPlan绑定课程Header
    fun bindCourseInfo() {
        // A passed studyPlan's course fields overwrite the launch arguments and also fill the
        // form; in both cases the header shows the activity fields, e.g. a coursePercentage of 40
        // shows currentProgress "40".
        var courseInfo = CourseInfo()
        studyPlan?.apply {
            this@PlanEditActivity.courseName = this.courseName
            this@PlanEditActivity.currentProgress = this.coursePercentage.toString()
            this@PlanEditActivity.totalLesson = this.courseWareCount.toString()
            this@PlanEditActivity.learningLessonNum = this.learningCourseWareCount.toString()
            this@PlanEditActivity.imageUrl = this.pic.toString()
            planEditView.setData(studyPlan)
        }

        courseInfo.courseName = this.courseName
        courseInfo.currentProgress = this.currentProgress
        courseInfo.totalLesson = this.totalLesson
        courseInfo.learningLessonNum = this.learningLessonNum
        courseInfo.imageUrl = this.imageUrl
        courseHeaderView.setData(courseInfo)
        // comeDate reaches the form whether or not a plan was passed.
        planEditView.comeDate = comeDate
    }

    //根据StudyPlan绑定课程Header
    fun bindCourseHeader(studyPlan: StudyPlan?) {
        // Unlike bindCourseInfo, the image url depends on inputSystem: "yun" builds it from
        // coursePic, and any other value joins videoServerUrl and pic; the cast throws if
        // coursePic is not an ArrayList.
        if (studyPlan == null) return
        var courseInfo = CourseInfo()
        courseInfo.courseName = studyPlan.courseName
        courseInfo.currentProgress = studyPlan.coursePercentage.toString()
        courseInfo.totalLesson = StringUtils.b(studyPlan.courseWareCount).toString()
        courseInfo.learningLessonNum = StringUtils.b(studyPlan.learningCourseWareCount).toString()
        if (TextUtils.equals("yun", studyPlan.inputSystem)) {
            courseInfo.imageUrl = UrlUtils.buildHeadImageUrl(studyPlan.coursePic as ArrayList<UserHeadVo>)
        } else {
            courseInfo.imageUrl = studyPlan.videoServerUrl + studyPlan.pic
        }

        courseHeaderView.setData(courseInfo)
    }


    //保存学习计划

    fun savePlan() {
        // The dialog is dismissed only through finishRefresh2, which showMessage calls.
        loadingDialog?.show()

        val lifeParams = LifeParams()
        // Dates, frequency type, time and date all come from planEditView.
        val request: PlanRequest = planEditView.getPlanRequest()

        //课件信息

        var pxCourseManagerVO: HashMap<String, Any> = hashMapOf()
        // The id comes from currentPlan, which only showPlanDetails sets, not from the passed
        // studyPlan; if no plan was loaded, the request carries no id.
        if (currentPlan?.id != null) {
            lifeParams.id = currentPlan?.id
        }
        pxCourseManagerVO.put("id", StringUtils.P(courseId))
        lifeParams.pxCourseManagerVO = pxCourseManagerVO
        lifeParams.userId = userId
        lifeParams.inputSystem = inputSystem
        lifeParams.startDate = request.startDate
        lifeParams.endDate = request.endDate

        //编辑已有计划时需带上status字段
        if (!TextUtils.isEmpty(currentPlan?.id)) {
            lifeParams.status = ""
        }


        //扩展参数
        var extendParams: HashMap<String, Any> = hashMapOf()
        extendParams.put("clientId", StringUtils.P(clientId))

        //taskExpression
        var weekIds: StringBuilder = StringBuilder()
        // Sorts the shared selection by id and joins the ids with commas, e.g. ids 3, 1, 5 give
        // "1,3,5,", and the trailing comma is cut below to "1,3,5"; a null list leaves the builder
        // empty, so the substring step is skipped.
        DataManager.getBottomDialogItems()?.sortedBy { it.id }?.forEach { weekIds.append(it.id).append(",") }

        var taskExpression = ""
        if (weekIds.isNotEmpty())
            taskExpression = weekIds.substring(0, weekIds.length - 1)
        Log.i("taskExpression===", "$taskExpression---")
        if (!StringUtils.b(taskExpression)) {
            extendParams.put("taskExpression", taskExpression)
        }

        //学习频率类型
        if (!StringUtils.b(request.type)) {
            extendParams.put("type", request.type!!)
        }

        // When the date passes its guard, it replaces the taskExpression built from the selection,
        // because HashMap.put keeps the last value for a key.
        if (!StringUtils.b(request.time)) {
            if (!StringUtils.b(request.date)) {
                extendParams.put("taskExpression", request.date!!)
            }
            extendParams.put("time", request.time!!)
        }
        // extendPatames is the field name as LifeParams spells it.
        lifeParams.extendPatames = extendParams
        editPresenter?.saveLearningPlan(lifeParams)
    }


    override fun onSavePlanResult(response: LifeResponse<Any>?) {
        // Comparing with true sends a null response or a null flag to the failure branch.
        if (true == response?.success) {
            var message = getString(R.string.save_plan_successed)
            if (!CollectionUtils.isListEmpty(response?.error)) {
                message = StringUtils.c(response?.error?.get(0).toString(), message)
            }
            ToastUtils.showShort(message)
            // Clearing the shared selection keeps it from seeding the next plan edit.
            DataManager.setBottomDialogItems(null)
            RxBus.send(PlanDetailsEvent())  //刷新详情界面
            finish()
        } else {
            var message = getString(R.string.save_plan_failed)
            if (!CollectionUtils.isListEmpty(response?.error)) {
                message = StringUtils.c(response?.error?.get(0).toString(), message)
                // Server texts containing "current time" or "already exist" are swapped for
                // localized hints; any other text is shown as computed.
                if (message.contains("current time"))
                    message = getString(R.string.remind_time_hint)
                else if (message.contains("already exist"))
                    message = getString(R.string.plan_exist_hint)
            }
            ToastUtils.showShort(message)
            // Re-enabling lets the user change the form and try again.
            this.commonButton.setEnabled(true)
        }
    }


    //刷新学习计划
    fun refreshPlan() {
        requestPlanDetails()
    }


    //申请学习计划
    fun requestPlanDetails() {
        // Nothing is requested in add mode; the id sent is picked by StringUtils.c from the passed
        // plan's id and planId.
        if (studyPlan == null && StringUtils.b(planId)) return
        var params = LifeParams()

        params.id = StringUtils.c(studyPlan?.id, planId)
        params.userId = userId

        var extendParams = hashMapOf<String, Any>()
        // clientId goes in only when non-null, while savePlan always puts it.
        clientId?.let { extendParams.put("clientId", it) }
        params.extendPatames = extendParams

        detailsPresenter?.requestPlan(params)
    }


    override fun showPlanDetails(response: LifeResponse<LifeResultReponse<StudyPlan>>?) {
        Log.i("编辑加载详情数据===", "$response---")

        // Only a successful response updates currentPlan, the form and the header; a failure keeps
        // the header built from arguments.
        if (true == response?.success) {
            currentPlan = response.models?.resultVO

            planEditView.setData(response?.models?.resultVO)
            bindCourseHeader(currentPlan)

        }


    }

    // Any presenter message just dismisses the loading dialog; the text is not displayed.
    override fun showMessage(message: String) {
        finishRefresh2()
    }

    override fun finishRefresh2() {
        loadingDialog?.dismissDialog()

    }


    override fun onDestroy() {
        super.onDestroy()

        // Cleared on destroy as well, so leaving without saving drops the selection.
        DataManager.setBottomDialogItems(null)
    }

    // showLoading, hideLoading and showAdapter are empty; loading is shown through loadingDialog
    // instead.
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
    }


}
