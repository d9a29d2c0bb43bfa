/*
 * Scans a QR code to sign the employee in to either a learning session or a conference. A learning
 * session arrives as a SignRecordVo under the "detailData" extra, and a conference arrives as
 * ConferenceDetailVo JSON in detail. initData picks the record and copies its time window, then,
 * after camera permission where needed, hosts a CaptureFragment whose callback compares the
 * scanned text with the record's bill number. A match goes to signLearning, which checks the
 * widened time window, posts WorkParams to WorkService.saveSignRecord and, on success, stores the
 * time under a "SIGNTIME" key. Both start and initData read that key to refuse a repeat sign-in
 * inside the configured interval.
 */
package com.lorsatix.ygzj.score.modules.study

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import cn.finalteam.toolsfinal.ActivityManager
import cn.finalteam.toolsfinal.DateUtils
import cn.finalteam.toolsfinal.StringUtils
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.Auth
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
import com.evrotia.common.utils.IntentUtils
import com.evrotia.common.utils.LanguageUtil
import com.evrotia.common.utils.RxUtils
import com.evrotia.common.utils.log.AppLog
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.Date
import java.util.TreeMap

@RouterRule(value = ["study/qrcode"])
class CaptureActivity : BaseToolbarActivity() {

    @Arg
    var d1hrUrl: String? = null

    /**
     * Together with verifyPhone, diffTime and deviceId this builds the Auth that authenticate
     * stores in Constant.auth, and d1hrUrl becomes the WorkApi base URL at the same moment.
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
     * JSON of a ConferenceDetailVo; when non-empty, initData parses it into conferenceDetail and
     * runs the repeat-sign check keyed by its billNo.
     */
    @Arg
    var detail: String? = null

    /**
     * Copied into the conference sign-in params only when non-empty; the learning path never sends
     * it.
     */
    @Arg
    var isSign:String? = null

    /**
     * When set, this record wins over conferenceDetail for the expected bill number, the time
     * window and the failure message wording.
     */
    private var signRecord: SignRecordVo? = null

    /**
     * Its presence alone makes signLearning call the boardroom service, even when signRecord is
     * also set.
     */
    private var conferenceDetail: ConferenceDetailVo? = null

    /**
     * Sent with both kinds of sign-in; empNo is sent only on the learning path and when opening
     * SignDetailActivity.
     */
    @Arg
    private var empId: String? = null

    @Arg
    private var empNo: String? = null

    /**
     * beginDate, endDate and paramValue (tolerance in minutes) come from whichever record initData
     * finds; with neither, they stay null and signLearning falls back to an empty date string and
     * zero minutes.
     */
    private var beginDate: String? = null

    private var endDate: String? = null

    private var paramValue: Int? = null

    @Arg
    private lateinit var userId: String

    /**
     * A scan counts only when its text equals ImplementNo for a learning record or billNo for a
     * conference. With no record the expected value is null, so every decoded text fails.
     */
    private var analyzeCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            var billNo: String? = null
            if (signRecord != null) {
                if (signRecord != null) {
                    billNo = signRecord!!.ImplementNo
                }
            } else {
                if (conferenceDetail != null) billNo = conferenceDetail!!.billNo
            }
            if (TextUtils.equals(result, billNo)) {
                signLearning(result)
            } else {
                // Learning records get the bluetooth_sign_fail wording and conferences the
                // conference_sign_fail wording, both filled with the qrcode_str label, before the
                // screen closes.
                ToastUtils.showShort(String.format(getString(if (signRecord != null) R.string.bluetooth_sign_fail else R.string.conference_sign_fail), getString(R.string.qrcode_str)))
                finish()
            }
            Log.i("onAnalyzeSuccess===", result + "---");
        }

        // A failed decode closes the screen without any message.
        override fun onAnalyzeFailed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_capture)
        // authenticate reads the @Arg fields, so it comes after this call on the intent.
        Parceler.a(this, intent)
        authenticate()
        findViews()
    }

    /**
     * Camera start-up errors are only logged, so the screen stays open when the camera fails to
     * initialise.
     */
    private fun initCaptureFragment() {
        CaptureFragment().apply {
            setAnalyzeCallback(analyzeCallback)
            supportFragmentManager.beginTransaction().replace(R.id.flZxingContainer, this).commit()
            setCameraInitCallBack(object : CaptureFragment.CameraInitCallBack {
                override fun callBack(ex: Exception?) {
                    if (ex != null) Log.e("TAG", "callBack: ", ex)
                }
            })
        }
    }

    /**
     * Only when neither StringUtils.b check on the token and phone holds does this replace the
     * global Constant.auth and the WorkApi base URL; otherwise both keep their earlier values.
     */
    fun authenticate() {
        if (!StringUtils.b(lorsatixToken) && !StringUtils.b(verifyPhone)) {
            Constant.auth = Auth(lorsatixToken, verifyPhone, diffTime, deviceId)
            WorkApi.setBaseUrl(d1hrUrl)
        }
    }

    override fun findViews() {
        super.findViews()
        showHomeAsUp().setTitle(R.string.qrcode_str)
        setTitleStyle(Typeface.NORMAL)
    }

    override fun initData() {
        if (!TextUtils.isEmpty(detail)) {
            conferenceDetail = GsonUtil.jsonToObject(detail, ConferenceDetailVo::class.java)
            // The interval is stored in minutes: "5" gives 5 × 60 × 1000 = 300000 ms, while a
            // blank value or any read or parse exception falls back to 60000 ms.
            val intervalMillis = try {
                val `interval`: String = StringUtils.Q(PaperUtil.getInstance(context).read("intervalDuaByMin") as String?)
                if (!StringUtils.b(`interval`)) `interval`.toInt() * 60 * 1000 else 60 * 1000
            } catch (e: Exception) {
                AppLog.logException(e)
                60 * 1000
            }
            val signTime = AppPref.getJson(context, "SIGNTIME" + conferenceDetail?.billNo)
            // With a 5-minute interval and a stored sign-in 2 minutes ago, the toast shows "5" and
            // the screen closes; the return skips the permission request and scanner.
            if (System.currentTimeMillis() - StringUtils.S(signTime) < intervalMillis) {
                ToastUtils.showShort(String.format(context!!.getString(R.string.sign_repeat), (intervalMillis / (60 * 1000)).toString()))
                finish()
                return
            }
        }
        // Read even when a conference was parsed above; if both exist, the learning record
        // supplies the window copied below.
        signRecord = IntentUtils.getParcelableExtraSafe(intent, "detailData")
        if (signRecord != null) {
            beginDate = signRecord!!.beginDate
            endDate = signRecord!!.endDate
            paramValue = signRecord!!.paramValue
        } else {
            if (conferenceDetail != null) {
                beginDate = conferenceDetail!!.beginDate
                endDate = conferenceDetail!!.endDate
                paramValue = conferenceDetail!!.paramValue
            }
        }
        //默认检查相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestCameraPermission()
        } else {
            initCaptureFragment()
        }
    }

    /**
     * The scanner starts only after CAMERA is granted; a denial shows a hint and closes the
     * screen.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun requestCameraPermission() {
        RxPermissions(this@CaptureActivity)
                .request("android.permission.CAMERA")
                .subscribe { granted ->
                    Log.i("相机授权===", granted.toString() + "---");
                    if (granted) {
                        initCaptureFragment()
                    } else {
                        ToastUtils.showShort(getString(R.string.get_camera_permission_hint))
                        finish()
                    }
                }
    }

    /**
     * Dates are divided by 1000 and compared in seconds, widened by paramValue minutes on each
     * side. With paramValue 10, a session from 09:00 to 10:00 accepts sign-ins from 08:50 to 10:10
     * inclusive.
     */
    fun signLearning(signValue: String?) {
        val beginTime = DateUtils.a(beginDate?:"") / 1000 - (paramValue?:0) * 60
        val endTime = DateUtils.a(endDate?:"") / 1000 + (paramValue?:0) * 60
        val currentTime = Date().time / 1000
        if (beginTime <= currentTime && endTime >= currentTime) {
            // lateinit works here because each branch of the apply block below assigns it before
            // saveSignRecord uses it.
            lateinit var signParams: TreeMap<String, Any>
            WorkParams().apply {
                this.empId = this@CaptureActivity.empId
                if (conferenceDetail == null) {
                    this.empNo = this@CaptureActivity.empNo
                    id = signRecord?.id
                    billNo = signRecord?.ImplementNo ?: ""
                    signInWay = signRecord?.signInWay
                    // On the learning path the scanned text itself is sent, or an empty string if
                    // it is null.
                    this.signValue = if (signValue != null) signValue else ""
                    signParams = WorkUtils.buildRequestParams("ygzjPxLearningSignService", "signLearning", this, LanguageUtil.getLanguageCode(BaseActivity.currentContext))
                } else {
                    id = conferenceDetail?.id
                    billNo = conferenceDetail?.billNo
                    signInWay = conferenceDetail?.signInWay?.toInt()
                    // The conference path sends the record's own qRCode rather than the scanned
                    // text, which was already matched against billNo.
                    this.signValue = conferenceDetail?.qRCode
                    this.beginDate = conferenceDetail?.beginDate
                    this.endDate = conferenceDetail?.endDate
                    this.paramValue = conferenceDetail?.paramValue.toString()
                    if(!TextUtils.isEmpty(this@CaptureActivity.isSign)){
                        this.isSign = this@CaptureActivity.isSign;
                    }
                    signParams = WorkUtils.buildRequestParams("ygzjLgBoardroomService", "saveSignInRecord", this, LanguageUtil.getLanguageCode(BaseActivity.currentContext))
                }
            }

            // onErrorResumeNext turns any error into a toast, finish and an empty stream, so the
            // Consumer only receives real responses.
            WorkService.saveSignRecord(signParams)
                    .compose(RxUtils.getDefaultTransformer())
                    .onErrorResumeNext(object : Function<Throwable, Observable<YgzjResponse<Any>>> {
                        override fun apply(t: Throwable): Observable<YgzjResponse<Any>> {
                            return onSignError(t)
                        }

                        private fun onSignError(err: Throwable): Observable<YgzjResponse<Any>> {
                            ToastUtils.showShort(getString(R.string.sign_fail) + ".")
                            finish()
                            return Observable.empty<YgzjResponse<Any>>()
                        }
                    })
                    .doOnComplete(object : Action {
                        override fun run() {
                        }
                    })
                    .subscribe(object : Consumer<YgzjResponse<Any>> {
                        override fun accept(it: YgzjResponse<Any>) {
                            onSignResponse(it)
                        }

                        private fun onSignResponse(result: YgzjResponse<Any>) {
                            Log.i("新增学习签到===", result.toString() + "---" + (conferenceDetail == null))
                            try {
                                // A null op is handled the same as false.
                                if (result.op == true) {
                                    ToastUtils.showShort(getString(R.string.sign_success))
                                    // Only learning sign-ins open SignDetailActivity, and only
                                    // when the ActivityManager.a().b check for that class is
                                    // false.
                                    if (signRecord != null && !ActivityManager.a().b(SignDetailActivity::class.java)) {
                                        SignDetailActivity.start(context!!, signRecord, empId, empNo)
                                    }
                                    // The key is "SIGNTIME" plus billNo for conferences or id for
                                    // learning records, matching the keys that initData and start
                                    // read.
                                    AppPref.putJson(context, "SIGNTIME" + if (conferenceDetail != null) conferenceDetail?.billNo else signRecord?.id, System.currentTimeMillis().toString())
                                } else {
                                    var msg = result.message
                                    // A missing server message falls back to the same wording as a
                                    // mismatched scan.
                                    if (msg == null) msg = String.format(getString(if (signRecord != null) R.string.bluetooth_sign_fail else R.string.conference_sign_fail), getString(R.string.qrcode_str))
                                    ToastUtils.showShort(msg)
                                }
                                finish()
                            } catch (e: Exception) {
                                AppLog.logException(e)
                            }
                        }
                    })
        } else {
            // The message shows the tolerance in minutes so the user sees how far the window
            // extends.
            ToastUtils.showShort(String.format(getString(R.string.not_sign_time), paramValue.toString()))
            finish()
        }
    }

    override fun initPresenter(factory: KtActivity.PresenterFactory) {
    }

    companion object {
        /**
         * Applies the same interval check as initData, keyed by the learning record's id, before
         * opening the scanner; if the check blocks, nothing is launched.
         */
        fun start(context: Context, signRecordVo: SignRecordVo?, empId: String?, empNo: String?) {
            val signTime: String = AppPref.getJson(context, "SIGNTIME" + signRecordVo?.id)
            val intervalMillis = try {
                val `interval`: String = StringUtils.Q(PaperUtil.getInstance(context).read("intervalDuaByMin") as String?)
                if (!StringUtils.b(`interval`)) `interval`.toInt() * 60 * 1000 else 60 * 1000
            } catch (e: Exception) {
                AppLog.logException(e)
                60 * 1000
            }
            if (System.currentTimeMillis() - StringUtils.S(signTime) < intervalMillis) {
                ToastUtils.showShort(String.format(context.getString(R.string.sign_repeat), (intervalMillis / (60 * 1000)).toString()))
            } else {
                context.startActivity(Intent(context, CaptureActivity::class.java).apply {
                    // "detailData" is the extra initData reads, and empId and empNo match the
                    // names of the @Arg fields.
                    putExtra("detailData", signRecordVo as Parcelable?)
                    putExtra("empId", empId)
                    putExtra("empNo", empNo)
                })
            }
        }
    }
}
