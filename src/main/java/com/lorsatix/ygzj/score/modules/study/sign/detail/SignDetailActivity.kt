/*
 * Shows one sign-in record with its paged history and starts either the QR-code or the Bluetooth
 * sign-in flow. onCreate passes the intent to Parceler.a and may store an Auth; initData reads the
 * record, sets up the sign button and builds the list. Pages are requested through the presenter,
 * and hideLoading4 and showMessage close each request. Refresh, load-more and the failure rollback
 * all share the page field. Bluetooth sign-in asks for location permission on API 23+, then
 * enables the adapter before launchSignInternal runs. SignPresenter's static loaded, pageCount and
 * needRefresh flags gate scrolling, paging and reloads on resume.
 */
package com.lorsatix.ygzj.score.modules.study.sign.detail

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View

import cn.finalteam.toolsfinal.DateUtils
import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.work.study.SignRecordVo
import com.lorsatix.template.data.api.Api
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.CaptureActivity
import com.lorsatix.ygzj.score.modules.study.sign.SignPresenter
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.BluetoothListActivity
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.RadarScanningActivity
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.CommonGressDialog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.study_activity_sign_detail.*

import java.util.Date

@RouterRule("study/signDetail")
class SignDetailActivity : BaseToolbarActivity(), SignDetailContract.View {
    /**
     * Set only in initPresenter; every call goes through ?., so a missing presenter silently skips
     * the call.
     */
    private var presenter: SignDetailContract.Presenter? = null
    /**
     * Token, phone, diffTime and deviceId are used together only by saveAuth to build an Auth.
     */
    @Arg
    var lorsatixToken: String? = null
    @Arg
    var verifyPhone: String? = null
    @Arg
    var diffTime: Long? = null
    @Arg
    var deviceId: String? = null
    @Arg
    private var empId: String? = null
    @Arg
    private var empNo: String? = null
    /**
     * signInWay 1 selects the QR-code path; any other value, including a null record, selects
     * Bluetooth.
     */
    var record: SignRecordVo? = null
    /**
     * Null until the first request; onResume treats null the same as false.
     */
    private var loading: Boolean? = null
    private var handler: Handler? = null

    /**
     * Page 1 means a refresh and any higher page means load-more; hideLoading4 and showMessage
     * both branch on this.
     */
    var page: Int = 1

    companion object {
        fun start(context: Context, record: SignRecordVo?, empId: String?, empNo: String?) {
            val intent = Intent(context, SignDetailActivity::class.java)
            intent.putExtra("detailData", record)
            intent.putExtra("empId", empId)
            intent.putExtra("empNo", empNo)
            intent.putExtra("language", LanguageUtil.getLanguageCode(context))
            context.startActivity(intent)
        }

    }

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(SignDetailPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_sign_detail)
        // saveAuth reads the @Arg fields, so it runs only after Parceler.a(this, intent).
        Parceler.a(this, intent)
        saveAuth()
        findViews()
    }

    fun saveAuth() {
        // An Auth is stored only when StringUtils.b is false for both the token and the phone;
        // otherwise Constant keeps its existing auth.
        if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {//验证签到来源，外部签到auth自己保存
            val auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
            Constant.setAuth(auth)
        }
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.study_sign_detail)
        setTitleStyle(0)
    }

    override fun initData() {
        // Must exist before enableBluetoothInternal calls show; while it is null, show is skipped
        // through ?.
        progressDialog = CommonGressDialog(context)

        // A missing extra leaves record null; the screen then shows the Bluetooth label and sends
        // a null id.
        record = intent.getParcelableExtra<Parcelable>("detailData") as SignRecordVo?

        presenter?.addRecordHeader(record)
        tv_sign.text =
                getString(
                        if (record?.signInWay == 1)
                            R.string.qrcode_sign
                        else
                            R.string.bluetooth_sign)
        tv_sign.setCompoundDrawablesRelativeWithIntrinsicBounds(resources.getDrawable(if (record?.signInWay == 1) R.mipmap.ic_qr_code else R.mipmap.ic_buletooth), null, null, null)

        //签到按钮是否显示（根据签到时间）
        updateSignButtonVisibility()
        rl_sign_btn.setOnClickListener {
            // The window runs from begin minus paramValue*60 to end plus paramValue*60, compared
            // with nowTime in seconds. For example, paramValue 15 widens each side by 900, and a
            // null paramValue gives 0. updateSignButtonVisibility repeats the same formula, so
            // change both together.
            val signBeginTimestamp = DateUtils.a(record?.beginDate ?: "") / 1000 - (60 * (record?.paramValue
                    ?: 0))
            val signEndTimestamp = DateUtils.a(record?.endDate ?: "") / 1000 + (60 * (record?.paramValue
                    ?: 0))
            val nowTime = Date().time / 1000

            // The button may still be visible after the window passes while the page stays open,
            // so the time is checked again on every click.
            if (signBeginTimestamp > nowTime || signEndTimestamp < nowTime) {
                ToastUtils.showToast(String.format(getString(R.string.not_sign_time), record?.paramValue.toString()))

            } else {
                if (record?.signInWay == 1) {
                    launchSignInternal()
                } else {
                    // On API 23+ the permission request must succeed before Bluetooth is enabled;
                    // older versions enable Bluetooth directly.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        requestLocationPermissionInternal()
                    } else {
                        enableBluetoothInternal()
                    }
                }
            }



        }
        // Must be assigned before initRecyclerView, otherwise its delayed needRefresh post is
        // skipped through ?.
        handler = Handler()
        initRecyclerView()
    }

    private fun updateSignButtonVisibility() {
        try {
            val signBeginTimestamp = DateUtils.a(record?.beginDate ?: "") / 1000 - (60 * (record?.paramValue
                    ?: 0))
            val signEndTimestamp = DateUtils.a(record?.endDate ?: "") / 1000 + (60 * (record?.paramValue
                    ?: 0))
            val nowTime = Date().time / 1000
            // If parsing throws, the catch leaves the visibility unchanged.
            rl_sign_btn.visibility = if (signBeginTimestamp > nowTime || signEndTimestamp < nowTime) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    fun initRecyclerView() {
        try {
            mRecyclerView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    // The list scrolls vertically only while SignPresenter.loaded is true.
                    return SignPresenter.loaded && super.canScrollVertically()
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

        mSwipeRefreshLayout.setOnRefreshListener {
            // A refresh always restarts at page 1 and clears the no-more-data state left by
            // load-more.
            page = 1
            mSwipeRefreshLayout.resetNoMoreData()
            requestSignRecords()
        }
        mSwipeRefreshLayout.setEnableAutoLoadmore(true)
        mSwipeRefreshLayout.setOnLoadmoreListener {
            // Page is incremented before the check. With pageCount 3, pages 2 and 3 load, and the
            // next attempt at page 4 only ends the footer with no more data.
            page++
            if (page > SignPresenter.pageCount) {
                mSwipeRefreshLayout.finishLoadmoreWithNoMoreData()

            } else {
                requestSignRecords()

            }
        }

        // Fires the refresh listener above, so the first page loads without any user action.
        mSwipeRefreshLayout.autoRefresh()

        handler?.postDelayed({
            // Two seconds after setup the flag is raised, so the next onResume reloads page 1.
            SignPresenter.needRefresh = true
        }, 2000)
    }

    fun requestSignRecords() {
        try {
            // Without empId nothing is requested and loading keeps its previous value.
            if (empId == null) {
                return
            }
            loading = true
            showLoading()
            val params = WorkParams()
            params.empId = empId
            params.id = record?.id
            params.page = page
            params.pageSize = Api.pageSize
            // Responses come back through showRecords, which forwards them to
            // presenter.onRecordsLoaded.
            presenter?.loadRecords(params)
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun showRecords(page: Int?, response: YgzjResponse<YgzjList<SignRecordVo>>?) {
        presenter?.onRecordsLoaded(page, response)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter

    }

    override fun hideLoading4() {
        try {
            loading = false
            // Page 1 ends the pull-to-refresh indicator, and any other page ends the load-more
            // footer.
            if (1 == page) {
                mSwipeRefreshLayout.finishRefresh()
            } else {
                mSwipeRefreshLayout.finishLoadmore()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun showMessage(msg: String) {
        hideLoading4()
        // If page 1 fails, the empty layout is shown. A later page is rolled back so the next
        // load-more asks for the same page again.
        if (1 == page) {
            hideLoading()
        } else {
            page--
        }

    }

    override fun showLoading() {
        try {
            emptyLayout.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun hideLoading() {
        try {
            mRecyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun onResume() {
        super.onResume()
        try {
            Log.i("onResume===", SignPresenter.needRefresh.toString() + "===")
            //标记需要刷新或当前未在加载时，重新加载第一页
            if (SignPresenter.needRefresh == true || loading != true) {
                page = 1
                requestSignRecords()
                updateSignButtonVisibility()

                // The flag is cleared after the reload starts, so only a new post from
                // initRecyclerView raises it again.
                SignPresenter.needRefresh = false
            }

        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    @TargetApi(23)
    private fun requestLocationPermissionInternal() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_ADMIN
        ).subscribe { granted ->
            Log.i("定位授权===", granted.toString() + "---")
            // RxPermissions emits true only when all three permissions are granted; on any denial
            // nothing happens.
            if (granted == true) {
                enableBluetoothInternal()
            }
        }
    }

    private var progressDialog: CommonGressDialog? = null
    private var bluetoothAdapter: BluetoothAdapter? = null

    private fun enableBluetoothInternal() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter.let {
            // With no adapter or Bluetooth already on, sign-in launches at once.
            if (it == null || it.isEnabled) {
                launchSignInternal()
                return
            }
            //未开启时
            val enabled = it.enable()
            // If enable() returns false, nothing happens and no dialog is shown.
            if (enabled) {
                //等待蓝牙开启
                progressDialog?.show()
                // The code waits a fixed 2000 ms for the radio to come up, not for a state change,
                // then launches sign-in.
                Handler().postDelayed({
                    progressDialog?.dismissDialog()
                    launchSignInternal()
                }, 2000)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from BluetoothListActivity restarts the same sign-in flow.
        if (requestCode == BluetoothListActivity.requestCode && resultCode == Activity.RESULT_OK) {
            launchSignInternal()
        }

    }

    private fun launchSignInternal() {
        try {
            if (record?.signInWay == 1) {
                // If context is null, the !! throws; the catch logs it and no screen opens.
                CaptureActivity.start(context!!, record, empId, empNo)
            } else {
                RadarScanningActivity.launch(context!!, record, empId, empNo)
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }
}
