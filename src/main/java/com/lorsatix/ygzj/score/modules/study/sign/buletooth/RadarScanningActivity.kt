/*
 * Runs a Bluetooth proximity check-in. It waits for a scanned device whose address matches the
 * sign-in record's podMacAddress or lbdMacAddress, or the conference's macAddress, and then
 * submits a sign-in request to the server. Setup parses the @Arg extras and the optional
 * conference JSON. It refuses a repeat sign-in within the stored interval, arms a 60 s failure
 * dialog, starts a minute-aligned clock, and requests permissions before scanning. The
 * BroadcastReceiver filters the found devices and flips the shared signed flag, which stops both
 * the receiver and the timeout handler from acting again. signLearning checks the time window,
 * posts the request, stores the sign time and finishes the screen.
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
import android.os.Message
import android.os.Parcelable
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import cn.finalteam.toolsfinal.ActivityManager
import cn.finalteam.toolsfinal.DateUtils
import cn.finalteam.toolsfinal.StringUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.Auth
import com.lorsatix.template.data.DO.study.TBlueToothInfo
import com.lorsatix.template.data.DO.work.conferenceroom.ConferenceDetailVo
import com.lorsatix.template.data.DO.work.study.SignRecordVo
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.template.data.constants.Constant
import com.lorsatix.template.data.service.WorkService
import com.lorsatix.template.data.utils.json.GsonUtil
import com.lorsatix.template.data.utils.json.PaperUtil
import com.lorsatix.template.data.utils.work.WorkUtils
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseActivity
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.sign.detail.SignDetailActivity
import com.evrotia.common.easy.utils.ToastUtils
import com.evrotia.common.utils.AppPref
import com.evrotia.common.utils.CollectionUtils
import com.evrotia.common.utils.IntentUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import com.evrotia.common.utils.log.AppLog
import com.evrotia.common.widget.CustomMaterialDialog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap

@RouterRule("study/bluetoothscanning")
class RadarScanningActivity : BaseToolbarActivity() {
    @Arg
    var deviceId: String? = null

    @Arg
    var diffTime: Long? = null

    @Arg
    private var empId: String? = null

    @Arg
    private var empNo: String? = null

    @Arg
    private var userId: String? = null

    @Arg
    var lorsatixToken: String? = null

    @Arg
    var d1hrUrl: String? = null

    @Arg
    var verifyPhone: String? = null

    @Arg
    var detail: String? = null

    @Arg
    var isSign: String? = null

    //蓝牙适配器
    var bluetoothAdapter: BluetoothAdapter? = null
    var bluetoothDevice: BluetoothDevice? = null
    //设备列表
    var deviceList: ArrayList<TBlueToothInfo>? = null

    /**
     * Set only from the "detailData" parcelable extra; when non-null, it selects the learning
     * sign-in path over the conference path in both the match check and signLearning.
     */
    private var signRecord: SignRecordVo? = null
    /**
     * Becomes true at the first address match and never resets. Once true, the receiver skips
     * matching and the timeout handler no longer shows the failure dialog, so only one request is
     * sent.
     */
    private var signed: Boolean=false

    /**
     * Built once in showConnectFailDialog and shown by the handler; it stays null if initData
     * failed before that call.
     */
    private var dialog: CustomMaterialDialog? = null

    /**
     * Parsed from the detail JSON argument; when it is non-null, signLearning uses the conference
     * service instead of the learning one.
     */
    private var conferenceDetail: ConferenceDetailVo? = null
    /**
     * beginDate, endDate and paramValue come from signRecord when present, otherwise from
     * conferenceDetail, and stay null if neither exists.
     */
    private var beginDate: String? = null
    private var endDate: String? = null
    private var paramValue: Int? = null
    /**
     * The Parceler call must run before loadAuth, because loadAuth reads lorsatixToken,
     * verifyPhone, diffTime, deviceId and d1hrUrl from the injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_radar_scanning)
        Parceler.a(this, intent)
        loadAuth()

        findViews()
    }

    /**
     * Replaces the global Constant.auth and the WorkApi base URL only when both StringUtils.b
     * checks on the token and the phone fail; otherwise the existing global values stay in place.
     */
    fun loadAuth(){
        if (!StringUtils.b(lorsatixToken)&&!StringUtils.b(verifyPhone)){
            Constant.auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
            WorkApi.setBaseUrl(d1hrUrl)
        }
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.bluetooth_str)
        setTitleStyle(0)
    }

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {}

    /**
     * The whole setup sits in one try block, so any exception skips the remaining steps (scanning,
     * animation) and is only logged.
     */
    override fun initData() {
        try {
        if(!TextUtils.isEmpty(detail)){
            conferenceDetail = GsonUtil.jsonToObject(detail, ConferenceDetailVo::class.java)
            // The stored "intervalDuaByMin" value is treated as minutes. For example, "5" gives
            // 5*1000*60 = 300000 ms, and the toast then shows 300000/60000 = 5. A value that
            // cannot be parsed falls back to 60000 ms.
            var intervalTime: Int = try {
                val interval = StringUtils.Q(PaperUtil.getInstance(context).read("intervalDuaByMin"))
                if (!StringUtils.b(interval)){
                    interval.toInt()*1000*60
                }else{
                    1000*60
                }
            } catch (e: Exception) {
                AppLog.logException(e)
                1000*60
            }
            // The conference path keys the last sign time by billNo, which matches the key that
            // signLearning writes for conferences. If no time is stored, the outcome depends on
            // what StringUtils.S returns for it.
            val signTime = AppPref.getString(context, "SIGNTIME"+conferenceDetail?.billNo)
            val elapsedMillis = System.currentTimeMillis() - StringUtils.S(signTime)
            // A repeat attempt inside the interval leaves before the dialog, the clock or the scan
            // is set up, so there is nothing to cancel later.
            if(elapsedMillis<intervalTime){
                ToastUtils.showShort(String.format(context!!.getString(R.string.sign_repeat),(intervalTime/60000).toString()))
                finish()
                return
            }
        }
        // This must come before scanning, because it both builds the dialog and posts the 60 s
        // timeout message that the handler reacts to.
        showConnectFailDialog()
            // 获取签到详情
        signRecord = IntentUtils.getParcelableExtraSafe(this.intent, "detailData")
        if(signRecord!=null){
            beginDate = signRecord?.beginDate
            endDate = signRecord?.endDate
            paramValue = signRecord?.paramValue
        } else if(conferenceDetail!=null){
            beginDate = conferenceDetail?.beginDate
            endDate = conferenceDetail?.endDate
            paramValue = conferenceDetail?.paramValue
        }
        // The list is created here, before any receiver is registered, and onDestroy uses its
        // non-null state as the sign that registration may have happened.
        deviceList = ArrayList()
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        initCountdown()
        // On API 23 and above, scanning waits for the runtime permission result; older versions
        // scan straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestLocationPermission()
        } else {
            startScanIfEnabled()
        }
        //动画旋转雷达
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        // The pivot set above is the view's own left edge and bottom edge, so the image sweeps
        // around its lower-left corner, one full turn every 8000 ms, repeating without end.
        rotateAnimation.setInterpolator(LinearInterpolator())
        rotateAnimation.setDuration(8000)
        rotateAnimation.setRepeatCount(Animation.INFINITE)
        rotateAnimation.setFillAfter(true)
        rotateAnimation.setStartOffset(10)
        val view = findViewById<ImageView>(R.id.iv_radar_sacnning)
        view.setAnimation(rotateAnimation)
        findViewById<ImageView>(R.id.iv_radar_sacnning).startAnimation(rotateAnimation)
        }catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * The positive button restarts discovery and re-arms the same 60 s timeout. The negative
     * button closes the screen.
     */
    fun showConnectFailDialog() {
        handler.sendEmptyMessageDelayed(0,1000*60);
        dialog = CustomMaterialDialog(MaterialDialog.Builder(this)
                .title(R.string.warn_info).content(R.string.bluetooth_connect_fail)
                .positiveText(R.string.one_again).negativeText(R.string.back_str)
                .positiveColor(resources.getColor(R.color.colorPrimary))
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        bluetoothAdapter?.startDiscovery()
                        handler.sendEmptyMessageDelayed(0,1000*60);
                    }
                })
                .onNegative(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        finish()
                    }
                }))
    }
    /**
     * Overriding dispatchMessage means that every message, whatever its what value, triggers the
     * timeout check. It acts only while no device has matched.
     */
    var handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message?) {
            if(!signed){
                bluetoothAdapter?.cancelDiscovery()
                dialog?.show()
            }
        }
    }
    /**
     * Any denied permission in the group closes the screen; a full grant continues to
     * startScanIfEnabled.
     */
    @TargetApi(23)
    private fun requestLocationPermission() {
        val rxPermission = RxPermissions(this)
        rxPermission.request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_ADMIN)
            .subscribe(Consumer<Boolean> { granted ->
                Log.i("定位授权===",granted.toString()+"---")
                if (granted) {
                    startScanIfEnabled()
                } else {
                    finish()
                }
            })
    }

    private fun startScanIfEnabled() {
        if (bluetoothAdapter != null)
            // When the adapter is off, the system enable request is launched and startScan runs
            // anyway. Discovery then starts only after the STATE_CHANGED branch in the receiver
            // calls startScan again.
            if (bluetoothAdapter != null && !bluetoothAdapter!!.isEnabled) {
                startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                startScan()
            } else {
                startScan()
            }
    }

    /**
     * Each call registers the receiver again and clears deviceList, so devices found earlier must
     * be rediscovered before they can match.
     */
    private fun startScan() {
        try {
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_FOUND)//发现可配对蓝牙设备
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)//蓝牙搜索结束
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(receiver, filter)
            if (bluetoothAdapter != null && bluetoothAdapter!!.isDiscovering) {
                bluetoothAdapter!!.cancelDiscovery()
            }
            deviceList?.clear()
            if (bluetoothAdapter != null
                    && bluetoothAdapter!!.isEnabled) {
                bluetoothAdapter!!.startDiscovery()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }
    /**
     * Handles three actions. Found devices are collected and matched, a Bluetooth state change
     * rescans or closes the screen, and a finished discovery restarts when nothing usable was
     * found.
     */
    private val receiver = object : BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_FOUND == action) {//发现配对蓝牙
                //获取蓝牙设备
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val deviceName = device.name
                val deviceAddr = device.address
                //封装设备信息
                val bleDevice = TBlueToothInfo()
                bleDevice.deviceName=deviceName
                bleDevice.deviceAddr=deviceAddr
                //不添加重复的设备
                if (!isDeviceListed(bleDevice)) {
                    // Duplicates are detected by address alone through isDeviceListed, so a
                    // renamed device is not added twice.
                    deviceList?.add(bleDevice)
                }
                //清除蓝牙名称为空值或含'null'字符串的蓝牙设备
                if (!CollectionUtils.isListEmpty(deviceList)) {
                    // The loop iterates over a copy, because removing from deviceList while
                    // iterating it directly would throw ConcurrentModificationException.
                    val firstList = deviceList!!.toList()
                    for (t in firstList) {
                        // An entry with an empty name, or with a name containing "null", is
                        // removed. As a result, a device that reports no name can never reach the
                        // address match below.
                        if (TextUtils.isEmpty(t.deviceName)
                        ) {
                            deviceList!!.remove(t)
                            continue
                        }
                        if (!(t.deviceName ?: "").contains("null")) {
                            continue
                        }
                        deviceList!!.remove(t)
                    }
                }
                AppLog.debug("蓝牙信息===$deviceList")
                //找到地址与签到设备相同的蓝牙后停止搜索并签到
                if(!signed){
                    if(!CollectionUtils.isListEmpty(deviceList)){
                        for (t in deviceList!!) {
                            var deviceAddress = t.deviceAddr
                            // On the learning path, either of the record's two MAC addresses
                            // counts as a match; on the conference path, only macAddress does. The
                            // address comparison is exact and case-sensitive through
                            // TextUtils.equals.
                            if ((signRecord != null&&(TextUtils.equals(signRecord?.podMacAddress, deviceAddress)||TextUtils.equals(signRecord?.lbdMacAddress,deviceAddress))) ||
                                (conferenceDetail!=null&&TextUtils.equals(conferenceDetail?.macAddress, deviceAddress))) {
                                bluetoothAdapter?.cancelDiscovery()
                                 // Set before the request is sent, so later ACTION_FOUND
                                 // broadcasts and the timeout handler are ignored even while the
                                 // request is still pending.
                                 signed = true
                                signLearning(t.deviceAddr)
                                break
                            }
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED == action) { //(手机端)蓝牙状态发生改变
                if (12 == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    //蓝牙重新打开"点亮"，且已打开
                    startScan()
                } else if (10 == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    //蓝牙被关闭
                    finish()
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) { //搜索蓝牙结束
                //未发现设备时重新开始搜索
                if (CollectionUtils.isListEmpty(deviceList)) {
                    // Discovery restarts only when the filtered list is empty. Once any named
                    // device exists, a finished discovery with no match waits for the timeout
                    // dialog's retry.
                    bluetoothAdapter?.startDiscovery()
                }
            }
        }

    }
    //蓝牙信息添加重复过滤
    private fun isDeviceListed(deviceinfo: TBlueToothInfo): Boolean {
        // Returns false for an empty list, so the first device found is always added.
        if (!CollectionUtils.isListEmpty(deviceList)) {
            for (bt in deviceList!!) {
                if (deviceinfo.deviceAddr.equals(bt.deviceAddr)) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Created eagerly; startTimer builds a new one only if onDestroy has already nulled this one.
     */
    var timer: Timer? = Timer()

    /**
     * Aligns the clock updates to minute boundaries. If the current second is "45", the first
     * update runs after 60-45 = 15 s and then every 60 s.
     */
    fun initCountdown() {
        val secondStr = updateClock()
        if(!TextUtils.isEmpty(secondStr)){
            startTimer(60-secondStr.toInt())
        }else{
            startTimer(60)
        }
    }
    fun updateClock(): String {
        var currentDate : Date? = null
        var clockTime = DateUtils.c()
        // The DateUtils.c() value is used only when it is non-null and its further DateUtils.c
        // check does not equal 1970; otherwise the device's system time is used.
        if(clockTime!=null&&DateUtils.c(clockTime)!=1970){
            currentDate = clockTime
        }
        val systemDate = Date()
        if(currentDate==null) currentDate = systemDate
        val secondStr : String = DateUtils.c(currentDate,"ss")
        Log.i("秒===",secondStr+"----")
        // The label update is posted to the view, because updateClock also runs on the Timer's
        // background thread, and the text must be set on the UI thread.
        findViewById<TextView>(R.id.tvTime).post(Runnable {
            findViewById<TextView>(R.id.tvTime).setText(DateUtils.c(currentDate,"HH:mm"))
        })
        return secondStr
    }

    /**
     * Called with a non-null second (0 to 60); a null value would throw at the log line.
     */
    fun  startTimer(second: Int?){
        Log.i("start===", second!!.toString()+"---")
        if(timer==null){
            timer = Timer()
        }
        timer?.schedule(object : TimerTask() {
            override fun run() {
                updateClock()
            }
        }, second*1000L,(60*1000).toLong())
    }

    /**
     * Removing all handler messages stops a pending timeout from showing the dialog after the
     * activity is gone. Cancelling the timer ends the background clock updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            handler.removeCallbacksAndMessages(null)
            if(timer!=null){
                timer!!.cancel()
                timer = null
            }
            // If the receiver was never registered (for example, permission was denied),
            // unregisterReceiver throws, and the catch below only logs it.
            if(deviceList!=null){
                unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

    }
    /**
     * signValue is the matched device address. It is sent only on the learning path; the
     * conference path sends the conference's own macAddress.
     */
    fun signLearning(signValue: String?) {
        // DateUtils.a results are divided by 1000 and compared with epoch seconds, so the window
        // is widened by paramValue minutes on each side. With paramValue 10, sign-in opens 600 s
        // before the begin time and closes 600 s after the end time.
        val signStartDateInSecond = DateUtils.a(beginDate?:"") / 1000 - (paramValue?:0) * 60
        val signEndDateInSecond = DateUtils.a(endDate?:"") / 1000 + (paramValue?:0)  * 60
        val currentDateInSecond = Date().time / 1000
        // Outside the window, the screen closes without sending a request; signed stays true until
        // then.
        if (signStartDateInSecond > currentDateInSecond || signEndDateInSecond < currentDateInSecond) {
            ToastUtils.showShort(String.format(getString(R.string.not_sign_time), paramValue.toString()))
            finish()
            return
        }
        val params = WorkParams()
        params.empId = empId
        val map : TreeMap<String, Any>
        // With no conferenceDetail, the learning sign-in service is called using signRecord's
        // fields. Every value may be null if signRecord is also null.
        if(conferenceDetail==null) {
            params.empNo = empNo
            params.billNo = signRecord?.ImplementNo
            params.id = signRecord?.id
            params.signInWay = signRecord?.signInWay
            //蓝牙签到时传入扫描到的设备地址
            params.signValue = signValue?:""
            map = WorkUtils.buildRequestParams(
                "ygzjPxLearningSignService",
                "signLearning",
                params,
                LanguageUtil.getLanguageCode(BaseActivity.currentContext)
            )
        }else{
            // signInWay is converted with toInt(), which throws if conferenceDetail's value is not
            // numeric.
            params.id = conferenceDetail?.id
            params.billNo = conferenceDetail?.billNo
            params.signInWay = conferenceDetail?.signInWay?.toInt()
            params.signValue = conferenceDetail?.macAddress
            params.beginDate = conferenceDetail?.beginDate
            params.endDate = conferenceDetail?.endDate
            params.paramValue = conferenceDetail?.paramValue.toString()
            if(!TextUtils.isEmpty(isSign)){
                params.isSign = isSign
            }
            map = WorkUtils.buildRequestParams(
                "ygzjLgBoardroomService",
                "saveSignInRecord",
                params,
                LanguageUtil.getLanguageCode(BaseActivity.currentContext)
            )
        }
        WorkService.saveSignRecord(map)
            .compose(RxUtils.getDefaultTransformer())
            .onErrorResumeNext(Function<Throwable, Observable<YgzjResponse<Any>>> { err ->
                ToastUtils.showShort(getString(R.string.sign_fail) + ".")
                // On any request error, the screen shows a failure toast and closes, and it
                // returns an empty stream so that the subscribe block below never runs.
                finish()
                Observable.empty<YgzjResponse<Any>>()
            })
            .doOnComplete {

            }
            .subscribe { res ->
                Log.i("新增学习签到===",res.toString()+"---"+(conferenceDetail==null))
                // Only op == true counts as success; false or null falls into the failure branch
                // with the server message.
                if (res.op == true) {
                    ToastUtils.showShort(getString(R.string.sign_success))
                    if (signRecord!=null) {
                        // Learning sign-ins open SignDetailActivity only when the ActivityManager
                        // check for that class returns false. Conference sign-ins instead return
                        // RESULT_OK with a "detailData" extra of 1 to the caller.
                        if (!ActivityManager.a().b(SignDetailActivity::class.java)) {
                            SignDetailActivity.start(context!!, signRecord, empId, empNo)
                        }
                    } else {
                        val intent = Intent()
                        intent.putExtra("detailData", 1)
                        setResult(Activity.RESULT_OK, intent)
                    }
                    // The last sign time is stored under the same keys that the interval checks
                    // read: billNo for conferences and signRecord.id for learning records.
                    AppPref.putString(context, "SIGNTIME"+(if (conferenceDetail!=null) conferenceDetail?.billNo else signRecord?.id), System.currentTimeMillis().toString())
                } else {
                    // When the server sends no message, the fallback text is chosen by path and
                    // formatted with the Bluetooth device label.
                    var message = res.message
                    if (message == null) {
                        message = String.format(
                            if (signRecord!=null) getString(R.string.bluetooth_sign_fail) else getString(R.string.conference_sign_fail),
                            getString(R.string.bluetooth_device)
                        )
                    }
                    ToastUtils.showShort(message)
                }
                finish()
            }
    }

    companion object {
        /**
         * Applies the same repeat-interval check as initData, keyed by signRecord.id, before the
         * activity is even started, so a blocked attempt shows only a toast.
         */
        fun launch(context: Context, signRecord: SignRecordVo?, empId: String?, empNo: String?) {
            val intervalTime: Int = try {
                val interval = StringUtils.Q(PaperUtil.getInstance(context).read("intervalDuaByMin"))
                if (!StringUtils.b(interval)){
                    interval.toInt()*1000*60
                }else{
                    1000*60
                }
            } catch (e: Exception) {
                AppLog.logException(e)
                1000*60
            }
            val signTime = AppPref.getString(context, "SIGNTIME"+signRecord?.id)
            if(System.currentTimeMillis() - StringUtils.S(signTime) < intervalTime){
                ToastUtils.showShort(String.format(context.getString(R.string.sign_repeat),(intervalTime/60000).toString()))
                return
            }
            val intent = Intent(context, RadarScanningActivity::class.java)
            // The extra names match the "detailData" key read in initData and the empId and empNo
            // @Arg fields; no token or detail extras are set, so loadAuth leaves the global auth
            // unchanged.
            intent.putExtra("detailData", signRecord as Parcelable?)
            intent.putExtra("empId", empId)
            intent.putExtra("empNo", empNo)
            context.startActivity(intent)
        }
    }
}
