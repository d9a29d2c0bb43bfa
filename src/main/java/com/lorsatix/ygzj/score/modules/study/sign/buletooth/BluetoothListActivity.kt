/*
 * Shows nearby Bluetooth devices found by a classic discovery scan and uploads the one the user
 * picks for sign-in. On creation it may install a global Auth and API base URL from intent
 * arguments; initData then wires the list, search box and submit button to the presenter. Scanning
 * goes from requestPermissionsAndScan to enableBluetooth to startDiscovery, whose registered
 * receiver collects found devices, deduplicated by address, into deviceList and hands the whole
 * list to updateDeviceList. The selected device and a scroll flag live in BluetoothPresenter's
 * shared static fields, which both classes read and write. Submit disables the button and shows a
 * progress dialog until onSaveResult and hideLoading3 are called back.
 */
package com.lorsatix.ygzj.score.modules.study.sign.buletooth

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.finalteam.toolsfinal.StringUtils
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.study.TBlueToothInfo
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.CommonButton
import com.evrotia.common.widget.CommonGressDialog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList

/**
 * 蓝牙列表签到
 */
@RouterRule("study/bluetooth")
class BluetoothListActivity : BaseToolbarActivity(), BluetoothContract.View {

    companion object {

        /**
         * Compared in onActivityResult, where a RESULT_OK result with this code hides the
         * open-Bluetooth banner and restarts discovery.
         */
        var requestCode = 1001

        /**
         * Puts only the d1hrUserId and clientId extras on the intent; no token, phone or URL
         * extras are added here.
         */
        fun start(context: Context, d1hrUserId: String?, clientId: String?) {
            val intent = Intent(context, BluetoothListActivity::class.java)
            intent.putExtra("d1hrUserId", d1hrUserId)
            intent.putExtra("clientId", clientId)
            context.startActivity(intent)
        }
    }

    /**
     * Created in initPresenter and null before that, which is why every call on it in this class
     * goes through a safe call.
     */
    private var presenter: BluetoothContract.Presenter? = null
    // 请求上传的进度
    private var progressDialog: CommonGressDialog? = null
    var hint: String? = null
    private var cachedFlag: Boolean? = null
    //蓝牙的适配器
    var bluetoothAdapter: BluetoothAdapter? = null
    //蓝牙设备的列表
    var deviceList: ArrayList<TBlueToothInfo>? = null
    /**
     * Created in initData; every delayed task posted on it is dropped in onDestroy by
     * removeCallbacksAndMessages(null).
     */
    private var handler: Handler? = null
    var bluetoothDevice: BluetoothDevice? = null
    /**
     * Set once startDiscovery has registered bluetoothReceiver, so onDestroy unregisters only a
     * receiver that was registered; unregistering one that never was throws
     * IllegalArgumentException.
     */
    var receiverRegistered = false


    /**
     * Declared lateinit, so reading clientId before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Arg
    private lateinit var clientId: String
    @Arg
    var deviceId: String? = null
    @Arg
    private var d1hrUserId: String? = null
    @Arg
    var verifyPhone: String? = null
    @Arg
    var d1hrUrl: String? = null
    @Arg
    var diffTime: Long? = null
    @Arg
    var lorsatixToken: String? = null
    var scanState = 1

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create<BluetoothPresenter>(BluetoothPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_bluetooth_list)
        hint = ""

        Parceler.a(this, intent)
        loginWithToken()

        findViews()
    }

    fun loginWithToken() {
        // Only when StringUtils.b is false for both the token and the phone does this replace the
        // global Constant.auth and point WorkApi at d1hrUrl; otherwise the existing auth and base
        // URL are left as they are.
        if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {
            Constant.auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
            WorkApi.setBaseUrl(d1hrUrl)
        }
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.bluetooth_device)
        setTitleStyle(0)
    }

    override fun initData() {
        // The whole setup sits in one try block, so an exception at any step is only logged and
        // every later step is skipped, including the permission request and the scan.
        try {
            progressDialog = CommonGressDialog(context)
            findViewById<TextView>(R.id.txt_empty_hint).text = getString(R.string.not_bluetooth_device)
            // Must be created before setupRecyclerView, because that method posts its delayed
            // scroll-enable through handler?. and the post is silently skipped while handler is
            // null.
            handler = Handler()

            setupRecyclerView()
            findViewById<CommonButton>(R.id.cbCommit).text = getString(R.string.upload_str)
            // Submit stays disabled until the presenter calls enableSubmitButton or a save result
            // arrives.
            findViewById<CommonButton>(R.id.cbCommit).setBtnEnabled(false)
            findViewById<CommonButton>(R.id.cbCommit).setClickListener {
                // The selection is read from BluetoothPresenter's shared static selectedItem
                // rather than from the adapter; a selection with an empty or null name counts as
                // none and only shows a toast.
                val device = BluetoothPresenter.selectedItem
                if (!TextUtils.isEmpty(device?.name)) {
                    // Disabling before the request keeps repeated taps from sending a second
                    // upload; onSaveResult enables the button again, and the dialog shown below is
                    // closed through hideLoading3.
                    findViewById<CommonButton>(R.id.cbCommit).setBtnEnabled(false)
                    val params = WorkParams()
                    params.userId = d1hrUserId
                    params.bluetoothName = BluetoothPresenter.selectedItem?.name
                    params.bluetoothMacAddress = BluetoothPresenter.selectedItem?.address
                    presenter?.submitWork(params)
                    progressDialog?.show()
                } else {
                    ToastUtils.show(getString(R.string.selected_bluetooth_device))
                }
            }

            findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke passes the full current text to the presenter; a null s
                    // would be sent as the string "null" by Kotlin's toString on a nullable.
                    presenter?.searchDevice(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            })

            deviceList = ArrayList()
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // The open-Bluetooth banner shows when there is no adapter or it is off; only an
            // already enabled adapter starts the scan at once, otherwise tapping tvOpen starts the
            // same path.
            findViewById<RelativeLayout>(R.id.rl_open_bluetooth).visibility =
                if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) View.GONE else View.VISIBLE
            if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
                requestPermissionsAndScan()
            }

            findViewById<TextView>(R.id.tvOpen).setOnClickListener {
                requestPermissionsAndScan()
            }

            setSwipeBackEnabled(false)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    fun requestPermissionsAndScan() {
        // On API 23 and later, enableBluetooth runs only after the runtime permission request
        // grants; earlier versions use install-time permissions and go straight to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestLocationPermission()
        } else {
            enableBluetooth()
        }
    }

    fun setupRecyclerView() {
        try {
            val layout = object : LinearLayoutManager(context) {
                // Vertical scrolling is blocked until BluetoothPresenter.scrollEnabled becomes
                // true 2000 ms after setup; the flag is static and nothing in this class sets it
                // back to false.
                override fun canScrollVertically() = BluetoothPresenter.scrollEnabled && super.canScrollVertically()
            }
            findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layout
        } catch (e: Exception) {
            AppLog.logException(e)
        }

        handler?.postDelayed({
            BluetoothPresenter.scrollEnabled = true
        }, 2000)

    }

    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }


    /**
     * The message text is ignored; the only effect is hiding the device list through hideLoading.
     */
    override fun showMessage(msg: String) {
        hideLoading()
    }

    /**
     * Here loading state only toggles the RecyclerView visibility: shown by showLoading, gone
     * after hideLoading.
     */
    override fun showLoading() {
        try {
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * Dismisses the progress dialog shown on submit.
     */
    override fun hideLoading3() {
        progressDialog?.dismissDialog()
    }


    override fun enableSubmitButton() {
        findViewById<CommonButton>(R.id.cbCommit).setBtnEnabled(true)
    }

    override fun hideLoading() {
        try {
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    override fun onSaveResult(response: YgzjResponse<Any>?) {

        // The button is enabled first, so a null or failed response leaves it usable for another
        // try.
        findViewById<CommonButton>(R.id.cbCommit)?.setBtnEnabled(true)
        // On success the list is refreshed and the shared selection cleared, then the button is
        // disabled again until a new device is chosen.
        if (response?.op == true) {
            presenter?.refresh()
            BluetoothPresenter.selectedItem = null
            findViewById<CommonButton>(R.id.cbCommit).setBtnEnabled(false)
            ToastUtils.show(getString(R.string.save_success))
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestLocationPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.c(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_ADMIN
        )
            .subscribe { granted ->
                Log.i("定位授权===",granted.toString()+"---")
                if (granted) {
                    enableBluetooth()
                } else {
                    finish()
                }
            }
    }

    private fun enableBluetooth() {
        // With no adapter nothing happens; an enabled adapter scans at once.
        if (bluetoothAdapter == null) return
        if (bluetoothAdapter!!.isEnabled) {
            startDiscovery()
        } else {
            // BluetoothAdapter.enable() only starts switching the radio on and returns right away,
            // so the scan waits 2000 ms behind the progress dialog; if enable() returns false, the
            // banner stays and no scan starts.
            if (bluetoothAdapter!!.enable()){
                progressDialog?.show()
                handler?.postDelayed({
                    progressDialog?.dismissDialog()
                    findViewById<RelativeLayout>(R.id.rl_open_bluetooth).visibility = View.GONE
                    // 开始搜索蓝牙设备
                    startDiscovery()
                }, 2000)
            }
        }
    }

    private fun startDiscovery() {
        try {
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            // The receiver is registered before discovery starts, so ACTION_FOUND broadcasts from
            // this scan reach it.
            registerReceiver(bluetoothReceiver, filter)
            receiverRegistered = true
            // A running discovery is cancelled so the scan below starts from the beginning.
            if (bluetoothAdapter != null && bluetoothAdapter!!.isDiscovering) {
                bluetoothAdapter!!.cancelDiscovery()
            }

            // The list is emptied for fresh results, but the presenter is not told until the next
            // found device calls updateDeviceList.
            deviceList?.clear()

            if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
                bluetoothAdapter!!.startDiscovery()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }

    /**
     * Handles found devices, adapter on and off changes, and the end of discovery.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action

            if (BluetoothDevice.ACTION_FOUND == action) {

                //获取蓝牙设备
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // Devices with an empty name or a name containing "null" are dropped; a device is
                // added only when containsDevice finds no entry with the same deviceAddr.
                if (!TextUtils.isEmpty(device.name) && !device.name.orEmpty().contains("null")) {
                    val bluetoothInfo = TBlueToothInfo(device.name, device.address)

                    if (!containsDevice(bluetoothInfo)) {
                        deviceList?.add(bluetoothInfo)
                    }

                    // Even a duplicate device pushes the whole list to the presenter again, and a
                    // non-empty list hides both empty layouts.
                    if (!CollectionUtils.isListEmpty(deviceList)) {
                        runOnUiThread {
                            findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.fl_empty_layout).visibility = View.GONE
                        }
                        Log.e("蓝牙信息===", "===$deviceList")
                        //扫描到设备刷新
                        presenter?.updateDeviceList(deviceList)
                    }
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // A missing EXTRA_STATE reads as 0, which matches neither STATE_ON nor STATE_OFF,
                // so nothing changes. Turning the radio on restarts discovery and hides the
                // banner; turning it off shows the banner.
                if (BluetoothAdapter.STATE_ON == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    //再次扫描蓝牙设备
                    startDiscovery()
                    findViewById<RelativeLayout>(R.id.rl_open_bluetooth).visibility = View.GONE
                } else if (BluetoothAdapter.STATE_OFF == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    findViewById<RelativeLayout>(R.id.rl_open_bluetooth).visibility = View.VISIBLE
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                //如果列表为空
                if (CollectionUtils.isListEmpty(deviceList)) {
                    runOnUiThread {
                        findViewById<CommonButton>(R.id.cbCommit).setBtnEnabled(false)
                        BluetoothPresenter.selectedItem = null
                        findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.fl_empty_layout).visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BluetoothListActivity.requestCode && resultCode == Activity.RESULT_OK) {
            findViewById<RelativeLayout>(R.id.rl_open_bluetooth).visibility = View.GONE
            // The 500 ms delay runs on handler, so it is dropped if the screen is destroyed first.
            handler?.postDelayed({
                startDiscovery()
            }, 500)
        }
    }

    /**
     * 查询设备在数据集合中是否有重复
     *
     * @param info 查询信息
     * @return 是否有重复
     */
    private fun containsDevice(info: TBlueToothInfo): Boolean {
        if (!CollectionUtils.isListEmpty(deviceList)) {
            for (device in deviceList!!) {
                // Matching uses deviceAddr with ignoreCase false, so "AA:BB" and "aa:bb" count as
                // different devices; an empty or null list always returns false.
                if (info.deviceAddr.equals(device.deviceAddr, false)) return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending delayed tasks, including the 2000 ms Bluetooth start and the 500 ms rescan, are
        // removed so they cannot run after the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
        if (receiverRegistered) {
            unregisterReceiver(bluetoothReceiver)
        }
    }
}
