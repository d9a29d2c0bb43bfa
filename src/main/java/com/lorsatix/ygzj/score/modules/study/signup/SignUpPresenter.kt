/*
 * Loads pages of training registrations into one ItemPool, whose adapter is handed to the view
 * once the host is ready. loadRegistrations keeps the employee ids from the request, so the row
 * click handler can pass them, with the tapped row's StudyRegistration, to the details screen.
 * Each answer goes to onRegistrationsLoaded. That method replaces or extends the rows and stores
 * the page count in the companion object, which every instance shares.
 */
package com.lorsatix.ygzj.score.modules.study.signup

import android.os.Bundle
import android.util.Log

import cn.nekocode.itempool.Item
import cn.nekocode.itempool.ItemEventHandler
import cn.nekocode.itempool.ItemPool

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.work.study.StudyRegistration
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.study.signup.details.SignUpDetailsActivity
import com.lorsatix.ygzj.score.modules.study.signup.item.SignUpItem
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils

/**
 * Pages the employee's training registrations (listTrainImplementations); a tap opens one in
 * SignUpDetailsActivity.
 */
class SignUpPresenter : BasePresenter<SignUpContract.View>(), SignUpContract.Presenter {

    /**
     * Holds the rows for the presenter's whole life. The view's adapter reads from this pool, so
     * changes appear only after notifyDataSetChanged.
     */
    var itemPool = ItemPool()
    var empId: String? = null
    var empNo: String? = null

    override fun onHostReady(host: SignUpContract.View, savedInstanceState: Bundle?) {
        itemPool.addType(SignUpItem::class.java)
        // Only click events open the details screen. The event data is the row's VO, and its
        // source is the full registration that is put in the next screen's intent.
        itemPool.onEvent(SignUpItem::class.java, ItemEventHandler { event ->
            if (event.type == Item.CLICK_EVENT_TYPE) {
                val vo = event.data as SignUpItem.VO
                SignUpDetailsActivity.start(context!!, empId, empNo, vo.source)
            }
        })
        host.showAdapter(itemPool.adapter)
    }

    override fun loadRegistrations(params: WorkParams) {
        // Kept here because the row's VO carries no employee ids, and the click handler needs
        // them.
        empId = params.empId
        empNo = params.empNo
        val map = WorkUtils.buildRequestParams(SERVICE, "listTrainImplementations", params,
                LanguageUtil.getLanguageCode(context))
        disposable = WorkService.listTrainImplementations(map)
                .compose(RxUtils.getDefaultTransformer<YgzjResponse<YgzjList<StudyRegistration>>>())
                .doOnComplete { getHostView()?.finishLoading() }
                .subscribe({
                    Log.i("培训报名列表===", "$it---")
                    onRegistrationsLoaded(params.page, it)
                }, { onError(it) })
    }

    fun onRegistrationsLoaded(page: Int?, response: YgzjResponse<YgzjList<StudyRegistration>>?) {
        // op must be exactly true. False, null or a null response takes the toast branch and
        // leaves the rows as they were.
        if (response?.op == true) {
            // A missing page count falls back to 1.
            pageCount = response.pageCount ?: 1
            // Page 1 replaces every row; later pages append.
            if (page == 1) {
                itemPool.clear()
            }
            // A null result or a null list adds no rows.
            response.result?.resultList?.forEach { itemPool.add(SignUpItem.VO.from(it)) }
        } else {
            getHostView()?.showToast(response?.message ?: getString(R.string.d1hr_error))
        }
        // For example, if page 1 comes back with an empty list, the pool is cleared and stays
        // empty, so loading is hidden here. An empty page 2 changes nothing. A null page is not 1,
        // so its rows are appended and loading is not hidden.
        if (page == 1 && itemPool.isEmpty()) {
            getHostView()?.hideLoading()
        }
        itemPool.notifyDataSetChanged()
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        getHostView()?.showMessage(err.message ?: "Unknown Error")
    }

    companion object {
        /**
         * The backend service of the three training sign-up calls.
         */
        const val SERVICE = "ygzjPxTrainImplementationService"

        /**
         * Page count of the last answer, shared with SignUpActivity's load-more.
         */
        var pageCount = 1
    }
}
