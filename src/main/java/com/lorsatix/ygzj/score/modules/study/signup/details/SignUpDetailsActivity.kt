/*
 * Shows one training registration and lets the employee switch enrolment on or off. start opens
 * the screen with the employee ids, the plan number, the enrolment flag, the deadline and the
 * whole registration as extras. initData draws the passed registration at once, then asks the
 * presenter for a fresh copy by plan number. The button sends the opposite of the current isEnroll
 * flag. On success, onSaveResult flips the flag locally, posts SignUpEvent on RxBus and reloads.
 * Both onSaveResult and showMessage enable the button again.
 */
package com.lorsatix.ygzj.score.modules.study.signup.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.lorsatix.kotgo.component.rx.RxBus
import com.lorsatix.kotgo.component.ui.KtActivity
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.work.study.StudyRegistration
import com.lorsatix.ygzj.score.R
import com.lorsatix.ygzj.score.common.base.BaseToolbarActivity
import com.lorsatix.ygzj.score.modules.study.signup.event.SignUpEvent
import com.lorsatix.ygzj.score.modules.study.signup.item.SignUpItem
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule

import kotlinx.android.synthetic.main.activity_sign_up_details.*

/**
 * 培训报名详情: shows one registration and enrols in it or cancels the enrolment.
 */
@RouterRule("study/signUpDetails")
class SignUpDetailsActivity : BaseToolbarActivity(), SignUpDetailsContract.View {

    // Set in initPresenter. Until then it is null, and calls through it do nothing.
    private var presenter: SignUpDetailsContract.Presenter? = null

    @Arg
    var empId: String? = null
    @Arg
    var empNo: String? = null
    @Arg
    var planNo: String? = null
    @Arg
    var isEnroll: String? = null
    @Arg
    var endingDate: String? = null
    @Arg
    var state: String? = null
    @Arg
    var isPush: String? = null
    @Arg
    var isNotify: String? = null

    // The last registration drawn. Only its versionId is read, when saving.
    private var registration: StudyRegistration? = null

    companion object {
        fun start(context: Context, empId: String?, empNo: String?, registration: StudyRegistration) {
            val intent = Intent(context, SignUpDetailsActivity::class.java)
            intent.putExtra("empId", empId)
            intent.putExtra("empNo", empNo)
            intent.putExtra("planNo", registration.planNo)
            intent.putExtra("isEnroll", registration.isEnroll)
            intent.putExtra("endingDate", registration.endingDate)
            intent.putExtra("registration", registration)
            context.startActivity(intent)
        }
    }

    override fun initPresenter(presenterFactory: KtActivity.PresenterFactory) {
        presenter = presenterFactory.create(SignUpDetailsPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before findViews, so the views that findViews touches exist.
        setContentView(R.layout.activity_sign_up_details)
        Parceler.a(this, intent)
        findViews()
    }

    override fun findViews() {
        super.findViews()
        setCenterTitleRes(R.string.sign_up_details_title)
        setTitleStyle(0)
    }

    override fun initData() {
        // Shown at once from what the list (or the route) gave, then reloaded from the backend.
        showRegistration(intent.getParcelableExtra<StudyRegistration>("registration")
                ?: StudyRegistration(planNo = planNo, endingDate = endingDate, isEnroll = isEnroll))
        btnEnroll.setOnClickListener {
            // Stays disabled until an answer or an error arrives, so a second tap cannot send a
            // second save of the same flag.
            btnEnroll.isEnabled = false
            val params = WorkParams().apply {
                this.empId = this@SignUpDetailsActivity.empId
                this.empNo = this@SignUpDetailsActivity.empNo
                this.planNo = this@SignUpDetailsActivity.planNo
                this.versionId = registration?.versionId
                // Sends the state the employee wants. isEnroll "1" (enrolled) sends "0" to cancel;
                // "0", null or any other value sends "1" to enrol.
                this.isEnroll = if (TextUtils.equals("1", this@SignUpDetailsActivity.isEnroll)) "0" else "1"
            }
            presenter?.saveEnrollment(params)
        }
        loadRegistration()
    }

    fun loadRegistration() {
        val params = WorkParams().apply {
            this.empId = this@SignUpDetailsActivity.empId
            this.empNo = this@SignUpDetailsActivity.empNo
            this.planNo = this@SignUpDetailsActivity.planNo
            this.status = state
        }
        presenter?.loadRegistration(params)
    }

    override fun showRegistration(registration: StudyRegistration?) {
        // A null answer keeps the screen as it was.
        if (registration == null) return
        this.registration = registration
        // Taken from each registration drawn, so the button label and the next save follow the
        // latest copy from the server.
        isEnroll = registration.isEnroll
        SignUpItem.VO.bindView(registrationView, SignUpItem.VO.from(registration))
        btnEnroll.setText(if (TextUtils.equals("1", isEnroll)) R.string.sign_up_cancel else R.string.sign_up_enroll)
    }

    override fun onSaveResult(response: YgzjResponse<Any>?) {
        btnEnroll.isEnabled = true
        if (response?.op == true) {
            // isEnroll still holds the state from before this save, so the new state is its
            // opposite. For example, "0" before gives enrolled true, isEnroll "1" and the cancel
            // label.
            val enrolled = !TextUtils.equals("1", isEnroll)
            isEnroll = if (enrolled) "1" else "0"
            btnEnroll.setText(if (enrolled) R.string.sign_up_cancel else R.string.sign_up_enroll)
            showToast(getString(if (enrolled) R.string.sign_up_enroll_success else R.string.sign_up_cancel_success))
            // The event lets the list reload. The reload below then replaces the local flag with
            // the server's value.
            RxBus.send(SignUpEvent())
            loadRegistration()
        } else {
            // The backend's refusal (full, or past the sign-up deadline) is shown as it comes.
            showToast(response?.message ?: getString(R.string.sign_up_failed))
        }
    }

    override fun showMessage(msg: String) {
        // The presenter's onError arrives here on request failures, so the button is enabled again
        // for a retry.
        btnEnroll.isEnabled = true
        showToast(msg)
    }
}
