/*
 * Builds a launcher list of deep-link entries. When the host view is ready, the presenter
 * registers the MainItem type and a click handler on an ItemPool, fills the pool with title and
 * URL pairs, and gives the pool's adapter to the view. Tapping an entry opens its URL through the
 * Router. After a 200 ms delay it turns scrolling back on in MyCoursePresenter and tells the view
 * that loading has finished. Pikkel delegation saves and restores instance state when the screen
 * is recreated.
 */
package com.lorsatix.ygzj.score.modules.main

import android.os.Bundle
import android.os.Handler
import android.util.Log

import cn.nekocode.itempool.ItemEventHandler
import cn.nekocode.itempool.ItemPool

import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.template.data.DataLayer
import com.lorsatix.template.data.utils.json.GsonUtil
import com.lorsatix.ygzj.score.common.base.BasePresenter
import com.lorsatix.ygzj.score.modules.main.item.MainItem
import com.lorsatix.ygzj.score.modules.study.myCourse.MyCoursePresenter
import com.evrotia.common.pikkel.Pikkel
import com.evrotia.common.pikkel.PikkelDelegate
import com.garrotra.nonview.router.Router

import io.reactivex.processors.BehaviorProcessor

class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter, Pikkel by PikkelDelegate() {

    companion object {
        /**
         * Process-wide flag held in the companion, so every MainPresenter instance and any other
         * caller share one value; here it is only written and read through the two accessors
         * below.
         */
        private var courseRefreshed = false

        fun setCourseRefreshed(b: Boolean) {
            courseRefreshed = b
        }

        fun isCourseRefreshed(): Boolean {
            return courseRefreshed
        }
    }
    var itemPool: ItemPool = ItemPool()
    /**
     * A BehaviorProcessor replays the latest emitted view to each new subscriber, so a subscriber
     * that attaches after onHostReady still receives the current view.
     */
    var viewProcessor = BehaviorProcessor.create<MainContract.View>()

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the presenter; that thread must have a Looper.
     */
    private val handler = Handler()

    /**
     * Publishes the view first. It then registers the item type before adding any items of that
     * type, and hands the adapter to the view only once every entry has been added.
     */
    override fun onHostReady(view: MainContract.View, savedInstanceState: Bundle?) {
        viewProcessor.onNext(view)

        itemPool.addType(MainItem::class.java)
        // The payload is cast to MainItem.VO; the cast holds because every item added to this pool
        // is a MainItem.VO.
        itemPool.onEvent(MainItem::class.java, ItemEventHandler { event ->
            val vo = event.data as MainItem.VO
            Log.i("点击===", vo.toString() + "---")
            Router.create(vo.url).open(context)
        })
        itemPool.add(MainItem.VO("测试",
                "score://study/testpaper?detailData={\"courseId\":\"131012112853000001\",\"createDate\":null,\"duration\":null,\"endDate\":null,\"examName\":null,\"examNo\":null," +
                        "\"examStatus\":null,\"examTime\":null,\"isNeedAnswerAll\":null,\"paperNo\":\"0000000007\",\"passmark\":null,\"qualifiedStatus\":null,\"rownum\":null,\"score\":null,\"scoreMap\":null," +
                        "\"status\":\"\",\"type\":\"0\"}&empId=000724&empNo=000638&d1hruserid=000638&empName=李明华&dongbaoToken=YOUR_TOKEN_1" +
                        "&verifyPhone=13800000001&diffTime=-4472&deviceId=000000000000000"))
        itemPool.add(MainItem.VO("蓝牙扫描",
                "score://study/bluetoothscanning?empId=000625&empNo=000021&lorsatixToken=YOUR_TOKEN_2&verifyPhone=13800000001&diffTime=-8620&deviceId=000000000000000"))
        itemPool.add(MainItem.VO("学习签到",
                "score://study/sign?empId=000286&empNo=20180801&lorsatixToken=YOUR_TOKEN_3&verifyPhone=13800000003&diffTime=-22248&deviceId=000000000000000"))
        itemPool.add(MainItem.VO("蓝牙",
                "score://study/bluetooth?d1hrUserId=000021&empNo=000021&lorsatixToken=YOUR_TOKEN_2&verifyPhone=13800000001&diffTime=-8620&deviceId=000000000000000"))
        itemPool.add(MainItem.VO("二维码",
                "score://study/qrcode?empId=000021&empNo=000021&lorsatixToken=YOUR_TOKEN_2&verifyPhone=13800000001&diffTime=-8620&deviceId=000000000000000"))
        itemPool.add(MainItem.VO("考试列表",
                "score://study/examination?empId=000288&empNo=8888888888&d1hruserid=8888888888&empName=王建国&lorsatixToken=YOUR_TOKEN_4&verifyPhone=13800000004&diffTime=-92021&deviceId=9900102699280799001026992807&language=zh"))
        itemPool.add(MainItem.VO("学习计划列表",
                "score://study/plan?userId=13800000004&clientId=900241&lorsatixToken=YOUR_TOKEN_5&verifyPhone=13800000005&diffTime=-&deviceId=000000000000000&language=en&lifeUrl=${DataLayer.HOST_LIFE}"))
        itemPool.add(MainItem.VO("学习报名列表",
                "score://study/signUp?empId=010178&empNo=071897&lorsatixToken=YOUR_TOKEN_6&verifyPhone=13800000005&diffTime=-2849&deviceId=000000000000000&lifeUrl=${DataLayer.HOST_LIFE}"))
        itemPool.add(MainItem.VO("我想学",
                "score://study/learn?empId=000625&empNo=00497&lorsatixToken=YOUR_TOKEN_7&verifyPhone=13800000006&diffTime=503&deviceId=000000000000000"))
        itemPool.add(MainItem.VO("想学课程列表", "score://study/learnList"))
        itemPool.add(MainItem.VO("历史记录", "score://study/historyRecord"))
        itemPool.add(MainItem.VO("学习需求详情", "score://study/demand"))

        // Only three fields are set. The remaining fields keep their defaults and are serialized
        // by GsonUtil as JSON into the detailData query parameter below.
        val examinations = Examinations().apply {
            status = "未完成"
            paperNo = "0000000031"
            courseId = "180120141938000001"
        }
        itemPool.add(MainItem.VO("试卷", "score://study/testpaper?detailData=${GsonUtil.t2Json2(examinations)}&empId=000724&empNo=000638&d1hruserid=000638&empName=李明华&lorsatixToken=YOUR_TOKEN_1" +
                "&verifyPhone=13800000002&diffTime=-4472&deviceId=000000000000000"))
        itemPool.add(MainItem.VO("成绩", "score://study/score?empId=000724&empNo=000638&lorsatixToken=YOUR_TOKEN_1&verifyPhone=13800000001&diffTime=-4472&deviceId=000000000000000"))

        view.showAdapter(itemPool.adapter)

        // The delayed block runs after the adapter has been handed over. getHostView() is
        // null-checked because the host view may already be gone when the callback fires.
        handler.postDelayed({
            MyCoursePresenter.setScrollEnabled(true)
            getHostView()?.finishLoading()
        }, 200)
    }

    /**
     * Restores Pikkel-managed fields from the saved bundle after the base presenter has handled
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
    }

    /**
     * Writes Pikkel-managed fields into the outgoing bundle; this is the counterpart of
     * restoreState in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }
}
