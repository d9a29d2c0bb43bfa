/*
 * Shows a paged, pull-to-refresh list of sign records and starts the sign-in for a record the
 * presenter passes back. onCreate fills the @Arg fields, may install a global Auth, and sets the
 * title. initData wires the list, whose refresh and load-more listeners call loadSignRecords.
 * loadSignRecords sends the current page to the presenter. The View callbacks then show the
 * adapter, end the spinner, or roll the page back. The page counter, the loading flag and the
 * static SignPresenter flags (loaded, pageCount, needRefresh) decide when onResume reloads the
 * list.
 */
package com.lorsatix.ygzj.score.modules.study.sign

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.CaptureActivity
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.BluetoothListActivity
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.RadarScanningActivity
import com.lorsatix.ygzj.score.modules.study.sign.item.SignItem
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.CommonGressDialog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.study_activity_sign_list.*

import java.util.Date

@RouterRule("study/sign")
class SignActivity : BaseToolbarActivity(), SignContract.View {

    /**
     * Assigned only in initPresenter; every call goes through ?. so nothing is sent before it is
     * set.
     */
    private var presenter: SignContract.Presenter? = null
    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(SignPresenter::class.java)
    }
    /**
     * 加载中为 true
     */
    private var loading: Boolean? = null
    private var handler: Handler? = null
    /**
     * 页数
     */
    var page: Int = 1
    private var signRecord: SignRecordVo? = null

    private var progressDialog: CommonGressDialog? = null

    /**
     * 蓝牙
     */
    private var bluetoothAdapter: BluetoothAdapter? = null

    @Arg
    private var empId: String? = null
    @Arg
    private var empNo: String? = null

    @Arg
    var diffTime: Long? = null

    @Arg
    var lorsatixToken: String? = null

    @Arg
    var verifyPhone: String? = null

    @Arg
    var d1hrUrl: String? = null

    @Arg
    var deviceId: String? = null

    private var selectedItem: SignItem.VO? = null

    var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_sign_list)
        message = ""
        // Must run before loginWithToken, which reads the @Arg fields.
        Parceler.a(this, intent)
        loginWithToken()
        findViews()
    }

    /**
     * 登录
     */
    fun loginWithToken() {
        // The global Auth and base URL are replaced only when StringUtils.b returns false for both
        // the token and the phone; otherwise the existing Constant.auth stays in place.
        if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)){
            Constant.auth = Auth(lorsatixToken, verifyPhone,diffTime, deviceId)
            WorkApi.setBaseUrl(d1hrUrl)
        }
    }

    override fun findViews() {
        super.findViews()
        setTitleRes(R.string.study_sign)
        setTitleStyle(0)
    }

    override fun initData() {
        // The handler is created before initRecyclerView, which posts on it; if it were still
        // null, the ?. call would silently skip setting needRefresh.
        handler = Handler()
        progressDialog = CommonGressDialog(getContext())
        initRecyclerView()
        setSwipeBackEnabled(false)
    }

    fun initRecyclerView() {
        try {
            mRecyclerView.layoutManager = object : LinearLayoutManager(getContext()) {
                override fun canScrollVertically(): Boolean {
                    // Vertical scrolling stays blocked while SignPresenter.loaded is false.
                    return SignPresenter.loaded && super.canScrollVertically()
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        mSwipeRefreshLayout.setOnRefreshListener {
            page = 1
            mSwipeRefreshLayout.resetNoMoreData()
            loadSignRecords()
        }
        mSwipeRefreshLayout.setEnableAutoLoadmore(true)
        mSwipeRefreshLayout.setOnLoadmoreListener {
            // The page is incremented before the check. For example, with pageCount 3, page 2
            // becomes 3 and loads, while page 3 becomes 4 and only marks no more data.
            page++
            if (page > SignPresenter.pageCount) {
                mSwipeRefreshLayout.finishLoadmoreWithNoMoreData()
            } else {
                loadSignRecords()
            }
        }
        // Starts the first load through the refresh listener above, which sets page to 1.
        mSwipeRefreshLayout.autoRefresh()
        handler?.postDelayed({
            // After two seconds this forces the next onResume to reload even if a load is still in
            // flight.
            SignPresenter.needRefresh = true
        }, 2000)
    }

    fun loadSignRecords() {
        // Without an empId nothing is requested, and the loading flag is left unchanged.
        if (empId == null) {
            return
        }
        // Stays true until finishLoading; onResume reads it to avoid starting a second load.
        loading = true
        showLoading()
        val params = WorkParams().apply {
            this.empId = this@SignActivity.empId
            this.page = this@SignActivity.page
            pageSize = Api.pageSize
        }
        presenter?.loadRecords(params)
    }

    override fun showRecords(page: Int?, response: YgzjResponse<YgzjList<SignRecordVo>>?) {
        presenter?.onRecordsLoaded(page, response)
    }

    override fun showAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        mRecyclerView.adapter = adapter
    }

    override fun finishLoading() {
        try {
            loading = false
            // Page 1 came from a refresh, so the refresh indicator is ended; any other page ends
            // the load-more indicator.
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
        // msg is not shown. On a failed load-more, the page is stepped back so the next attempt
        // asks for the same page again: page 3 fails, page becomes 2, and the next load-more
        // requests 3. A failed first page switches to the empty layout instead.
        finishLoading()
        if (page > 1) {
            page--
        } else {
            hideLoading()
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

    override fun showSignRecord(signRecord: SignRecordVo?) {
        try {
            this.signRecord = signRecord
            // The allowed window is widened by paramValue minutes on each side. With paramValue
            // 10, it opens 600 before the DateUtils.a value of beginDate divided by 1000 and
            // closes 600 after that of endDate. A null paramValue adds nothing.
            val beginTimeInSecond: Long =
                DateUtils.a(this.signRecord?.beginDate ?: "") / 1000 -
                        ((this.signRecord?.paramValue ?: 0) * 60)
            val endTimeInSecond: Long =
                DateUtils.a(this.signRecord?.endDate ?: "") / 1000 +
                        ((this.signRecord?.paramValue ?: 0) * 60)
            val currentTimeInSecond: Long = Date().time / 1000
            // Outside the window, a toast shows paramValue and no sign-in starts.
            if (beginTimeInSecond > currentTimeInSecond || endTimeInSecond < currentTimeInSecond) {
                ToastUtils.showShort(String.format(
                    getString(R.string.not_sign_time),
                    this.signRecord?.paramValue.toString()))
                return
            }
            //开始打卡
            if (1 == this.signRecord?.signInWay) {
                //二维码
                launchSignScanner()
            } else {
                //蓝牙
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0才用动态权限
                    requestLocationPermission()
                } else {
                    enableBluetooth()
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    @TargetApi(23)
    private fun requestLocationPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.c(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_ADMIN
        ).subscribe { granted ->
            Log.i("定位授权===", "$granted" + "---")
            // When permission is refused, the flow stops silently and Bluetooth is never touched.
            if (!granted) {
                return@subscribe
            }
            enableBluetooth()
        }
    }

    private fun enableBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Only a present but disabled adapter is switched on. A null adapter or one that is
        // already on goes straight to the scanner.
        if (bluetoothAdapter != null && bluetoothAdapter?.isEnabled == false) {
            if (bluetoothAdapter?.enable() == true) {
                progressDialog?.show()
                // Waits two seconds with the dialog shown before launching. If enable() returns
                // false, nothing is launched.
                Handler().postDelayed({
                    progressDialog?.dismissDialog()
                    launchSignScanner()
                }, 2000)
            }
        } else {
            launchSignScanner()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from BluetoothListActivity relaunches the scanner; all other results
        // are ignored.
        if (requestCode == BluetoothListActivity.requestCode && resultCode == Activity.RESULT_OK) {
            launchSignScanner()
        }
    }

    private fun launchSignScanner() {
        try {
            if (1 == signRecord?.signInWay) {
                // A null context makes !! throw; the catch below logs it and nothing is launched.
                CaptureActivity.start(getContext()!!, signRecord, empId, empNo)
            } else {
                //蓝牙
                RadarScanningActivity.launch(getContext()!!, signRecord, empId, empNo)
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 when a refresh was flagged or no load is running, then clears the flag so
        // the next resume does not reload again unless it is set once more.
        if (SignPresenter.needRefresh == true || loading != true) {
            page = 1
            mSwipeRefreshLayout.resetNoMoreData()
            loadSignRecords()
            SignPresenter.needRefresh = false
        }
    }
}
