/*
 * Presents a study plan's details as a two-item list: a course card built from the plan passed in,
 * and a plan-details item built from a later server response. onHostReady registers both item
 * types, builds the course card through handlePlan and gives the pool's adapter to the view.
 * requestPlan fetches the plan through LifeService and hands the result to the view's
 * showPlanDetails; handleResponse then swaps in a new details item. State the presenter keeps is
 * saved and restored through the Pikkel delegate, and a refresh-pending flag is shared across
 * instances through the companion object.
 */
package com.lorsatix.ygzj.score.modules.study.plan.details

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log

import cn.nekocode.itempool.ItemPool

import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.LifeResultReponse
import com.lorsatix.template.data.DO.common.UserHeadVo
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.template.data.service.LifeService
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.common.utils.UrlUtils
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.lorsatix.ygzj.score.modules.study.myCourse.item.MyCourseItem
import com.lorsatix.ygzj.score.modules.study.plan.details.item.PlanDetailsItem
import com.lorsatix.ygzj.score.modules.study.plan.edit.model.CourseInfo
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.RxUtils
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg

import io.reactivex.processors.BehaviorProcessor

import kotlin.text.startsWith

class PlanDetailsPresenter : BasePresenter<PlanDetailsContract.View>(), PlanDetailsContract.Presenter, Pikkel by PikkelDelegate() {

    var itemPool = ItemPool()

    @Arg
    var studyPlan: StudyPlan? = null

    var viewProcessor = BehaviorProcessor.create<PlanDetailsContract.View>()
    private val handler = Handler()
    companion object {

        // The flag lives in the companion object, so it is one value for every presenter instance
        // and outlasts any single screen; it is not part of the saved Bundle state.
        private var isRefreshPending = false
        fun setRefreshPending(isRefreshPending: Boolean) {
            PlanDetailsPresenter.isRefreshPending = isRefreshPending
        }

        fun getRefreshPending(): Boolean {
            return isRefreshPending
        }
    }

    var planItem: PlanDetailsItem.VO? = null
    var courseItem: MyCourseItem.VO? = null

    override fun onHostReady(view: PlanDetailsContract.View, bundle: Bundle?) {
        viewProcessor.onNext(view)
        // studyPlan is read just after this call, so handlePlan must not move above it.
        Parceler.a(this, arguments)
        // Both item types are registered before handlePlan adds the first item.
        itemPool.addType(MyCourseItem::class.java)
        itemPool.addType(PlanDetailsItem::class.java)
        handlePlan(studyPlan)
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =  itemPool.getAdapter()
        view.showAdapter(adapter)
        // Scrolling is re-enabled on the course list presenter after a 200 ms delay.
        handler.postDelayed(Runnable { MyCoursePresenter.setScrollEnabled(true) }, 200)

    }

    override fun handleResponse(response: LifeResponse<LifeResultReponse<StudyPlan>>?) {
        if (response != null && response.success == true) {
            if (response.models?.resultVO != null) {
                // The old details item is removed first, so repeated responses keep at most one
                // details item in the pool; a failed response or a null resultVO leaves the list
                // unchanged.
                if (null != planItem) itemPool.remove(planItem)
                planItem = PlanDetailsItem.VO.fromStudyPlan(response.models?.resultVO!!)
                itemPool.add(planItem)
                itemPool.notifyDataSetChanged()
            }
        }
    }

    override fun handlePlan(plan: StudyPlan?) {
        if (plan == null) return
        // This removes the earlier course card so a repeated call replaces it rather than adding a
        // second one.
        if (-1 != itemPool.indexOf(courseItem)) {
            itemPool.remove(courseItem)
        }
        val courseInfo = CourseInfo()
        courseInfo.courseName = plan.courseName
        courseInfo.currentProgress = plan.coursePercentage.toString()
        courseInfo.totalLesson = plan.courseWareCount.toString()
        courseInfo.learningLessonNum = plan.learningCourseWareCount.toString()
        // "yun" courses build the cover from coursePic; otherwise a relative pic is prefixed with the video server URL
        if (!CollectionUtils.isListEmpty(plan.coursePic) &&
                TextUtils.equals("yun", plan.inputSystem)) {
            plan.pic = UrlUtils.buildHeadImageUrl(plan.coursePic as ArrayList<UserHeadVo>)
            plan.coursePic = null
        } else {
            val pic = plan.pic
            // The scheme check keeps an already absolute URL untouched, so calling this again on
            // the same plan does not prefix it twice.
            if (null != pic && !pic.startsWith("http://") && !pic.startsWith("https://")) {
                plan.pic = plan.videoServerUrl + plan.pic
            }
        }
        courseInfo.imageUrl = plan.pic
        courseItem = MyCourseItem.VO(courseInfo)
        // Inserting at index 0 keeps the course card above the details item, whatever the order of
        // the calls.
        itemPool.add(0, courseItem)
    }

    override fun requestPlan(params: LifeParams) {
        // finishRefresh2 runs from doOnComplete, which fires only when the stream completes
        // normally; an error goes to onError instead.
        LifeService.getStudyPlanResult(params).compose(RxUtils.getDefaultTransformer()).doOnComplete { getHostView()?.finishRefresh2() }.subscribe(
                {
                    Log.i("获取学习计划详情===", it.toString() + "---")
                    getHostView()?.showPlanDetails(it)
                },
                {
                    onError(it)
                }
        )
    }

    override fun onError(err: Throwable) {
        // The super call must name PlanDetailsContract.Presenter because more than one supertype
        // provides onError.
        super<PlanDetailsContract.Presenter>.onError(err)
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

}
