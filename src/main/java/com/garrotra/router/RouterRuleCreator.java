package com.garrotra.router;

import com.lorsatix.ygzj.score.modules.main.MainActivity;
import com.lorsatix.ygzj.score.modules.study.CaptureActivity;
import com.lorsatix.ygzj.score.modules.study.examination.list.ExaminationListActivity;
import com.lorsatix.ygzj.score.modules.study.examination.score.ScoreActivity;
import com.lorsatix.ygzj.score.modules.study.examination.testpaper.TestPaperActivity;
import com.lorsatix.ygzj.score.modules.study.history.HistoryRecordActivity;
import com.lorsatix.ygzj.score.modules.study.history.details.DemandActivity;
import com.lorsatix.ygzj.score.modules.study.learn.LearnActivity;
import com.lorsatix.ygzj.score.modules.study.learn.list.LearnListActivity;
import com.lorsatix.ygzj.score.modules.study.myCourse.index.MyCourseActivity;
import com.lorsatix.ygzj.score.modules.study.plan.PlanActivity;
import com.lorsatix.ygzj.score.modules.study.plan.details.PlanDetailsActivity;
import com.lorsatix.ygzj.score.modules.study.plan.edit.PlanEditActivity;
import com.lorsatix.ygzj.score.modules.study.plan.edit.cycle.RepeatedCycleActivity;
import com.lorsatix.ygzj.score.modules.study.sign.SignActivity;
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.BluetoothListActivity;
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.RadarScanningActivity;
import com.lorsatix.ygzj.score.modules.study.sign.detail.SignDetailActivity;
import com.lorsatix.ygzj.score.modules.study.signup.SignUpActivity;
import com.lorsatix.ygzj.score.modules.study.signup.details.SignUpDetailsActivity;
import com.garrotra.nonview.router.module.ActionRouteRule;
import com.garrotra.nonview.router.module.ActivityRouteRule;
import com.garrotra.nonview.router.module.RouteCreator;

import java.util.HashMap;
import java.util.Map;

/**
 * With no fields and no constructor logic, every instance yields equal tables, so one instance can
 * be swapped for another.
 */
public class RouterRuleCreator implements RouteCreator {

    @Override
    public Map<String, ActivityRouteRule> createActivityRouteRules() {
        Map<String, ActivityRouteRule> map = new HashMap<>();
        // Wherever diffTime is declared it is passed 3, while every other parameter in this method
        // is passed -1; a new parameter copied from a neighbouring line inherits whichever value
        // that line uses.
        map.put("score://study/main", new ActivityRouteRule(MainActivity.class).addParam("verifyPhone", -1).addParam("diffTime", 3).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        // The qrcode route and the bluetoothscanning route declare the same ten keys in the same
        // order, but each list is written out separately, so editing one leaves the other
        // unchanged.
        map.put("score://study/qrcode", new ActivityRouteRule(CaptureActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("empNo", -1).addParam("detail", -1).addParam("userId", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1).addParam("isSign", -1));
        // The examination, sign and signUp routes share one seven-key list: employee ids, d1hrUrl
        // and the session keys.
        map.put("score://study/examination", new ActivityRouteRule(ExaminationListActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("empNo", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        // The score and testpaper routes both declare the same nine keys, including empName and
        // the all-lowercase d1hruserid.
        map.put("score://study/score", new ActivityRouteRule(ScoreActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("empName", -1).addParam("d1hruserid", -1).addParam("empNo", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        map.put("score://study/testpaper", new ActivityRouteRule(TestPaperActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("empName", -1).addParam("d1hruserid", -1).addParam("empNo", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        // The demand and historyRecord routes declare only employee keys (demand adds id), with
        // none of the session keys such as lorsatixToken.
        map.put("score://study/demand", new ActivityRouteRule(DemandActivity.class).addParam("empId", -1).addParam("empNo", -1).addParam("id", -1));
        map.put("score://study/historyRecord", new ActivityRouteRule(HistoryRecordActivity.class).addParam("empId", -1).addParam("empNo", -1));
        map.put("score://study/learn", new ActivityRouteRule(LearnActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("clientId", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("empNo", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        // The learnList, myCourse and repeatedCycle rules are built with no addParam calls at all,
        // so they declare no parameters.
        map.put("score://study/learnList", new ActivityRouteRule(LearnListActivity.class));
        map.put("score://study/myCourse", new ActivityRouteRule(MyCourseActivity.class));
        map.put("score://study/planDetails", new ActivityRouteRule(PlanDetailsActivity.class).addParam("verifyPhone", -1).addParam("clientId", -1).addParam("diffTime", 3).addParam("comeDate", -1).addParam("lifeUrl", -1).addParam("planId", -1).addParam("userId", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        map.put("score://study/repeatedCycle", new ActivityRouteRule(RepeatedCycleActivity.class));
        // planEdit declares sixteen keys, the most of any route; they include every key of the
        // plan and planDetails routes plus the course and progress keys.
        map.put("score://study/planEdit", new ActivityRouteRule(PlanEditActivity.class).addParam("currentProgress", -1).addParam("clientId", -1).addParam("comeDate", -1).addParam("diffTime", 3).addParam("learningLessonNum", -1).addParam("lifeUrl", -1).addParam("userId", -1).addParam("deviceId", -1).addParam("courseName", -1).addParam("verifyPhone", -1).addParam("inputSystem", -1).addParam("imageUrl", -1).addParam("planId", -1).addParam("courseId", -1).addParam("totalLesson", -1).addParam("lorsatixToken", -1));
        map.put("score://study/plan", new ActivityRouteRule(PlanActivity.class).addParam("verifyPhone", -1).addParam("clientId", -1).addParam("diffTime", 3).addParam("lifeUrl", -1).addParam("userId", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        // This route's key is written d1hrUserId, a different string from the d1hruserid declared
        // on the score and testpaper routes.
        map.put("score://study/bluetooth", new ActivityRouteRule(BluetoothListActivity.class).addParam("verifyPhone", -1).addParam("clientId", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("d1hrUserId", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        map.put("score://study/bluetoothscanning", new ActivityRouteRule(RadarScanningActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("empNo", -1).addParam("detail", -1).addParam("userId", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1).addParam("isSign", -1));
        // signDetail declares the same keys as the sign route except d1hrUrl.
        map.put("score://study/signDetail", new ActivityRouteRule(SignDetailActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("diffTime", 3).addParam("empNo", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        map.put("score://study/sign", new ActivityRouteRule(SignActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("empNo", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        // Unlike most routes, this one declares no verifyPhone, deviceId, lorsatixToken or
        // diffTime. Adding those keys here would change which parameters this route declares.
        map.put("score://study/signUpDetails", new ActivityRouteRule(SignUpDetailsActivity.class).addParam("empId", -1).addParam("isPush", -1).addParam("endingDate", -1).addParam("planNo", -1).addParam("isNotify", -1).addParam("isEnroll", -1).addParam("empNo", -1).addParam("state", -1));
        map.put("score://study/signUp", new ActivityRouteRule(SignUpActivity.class).addParam("empId", -1).addParam("verifyPhone", -1).addParam("d1hrUrl", -1).addParam("diffTime", 3).addParam("empNo", -1).addParam("deviceId", -1).addParam("lorsatixToken", -1));
        // The map is created inside this call, so the caller receives the only reference to it.
        return map;
    }

    @Override
    public Map<String, ActionRouteRule> createActionRouteRules() {
        // A new, mutable HashMap is returned each time rather than a shared instance, so a caller
        // that adds entries does not affect what later calls return.
        return new HashMap<>();
    }
}
