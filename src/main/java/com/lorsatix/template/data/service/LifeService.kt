/*
 * Exposes LifeApi endpoints for login, identity checks, messages, scan counts, permissions, study
 * plans, awards and course categories as Observables. Every method gets LifeApi.service(), passes
 * its argument unchanged to one endpoint and adds subscribeOn(Schedulers.io()), which takes effect
 * only when a caller subscribes. Nothing here adds observeOn, so a caller that updates views must
 * switch threads itself. The object holds no state, and only login and updateUserBasicInfo add a
 * map step.
 */
package com.lorsatix.template.data.service

import android.util.Log

import com.lorsatix.template.data.DO.LifeListReponse
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.LifeResultReponse
import com.lorsatix.template.data.DO.account.IdScanScanNums
import com.lorsatix.template.data.DO.account.RolePermisson
import com.lorsatix.template.data.DO.account.UserReponseResult
import com.lorsatix.template.data.DO.life.CourseCategoryVo
import com.lorsatix.template.data.DO.message.MessageCount
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.template.data.api.LifeApi
import com.evrotia.cloud.modules.account.model.IDCardRequest

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

object LifeService {

    /**
     * 登录
     */
    fun login(params: HashMap<String, Any>): Observable<LifeResponse<UserReponseResult>> {
        return LifeApi.service()
                .loginUserResult(params)
                .subscribeOn(Schedulers.io())
                .map {
                    //request进行功能扩展，response返回体数据处理
                    Log.i("登录返回===", "---"+it)
                    // Returning the same item makes this map a logging side step only. The log
                    // line depends on the response's toString and runs on the IO thread chosen
                    // above, so subscribers receive exactly what the endpoint emitted.
                    it
                }
    }

    /**
     * 校验身份验信息并保存
     */
    fun updateUserBasicInfo(idCardRequest: IDCardRequest): Observable<LifeResponse<Any>> {
        // Sends the ID card request body to updateUserBasicInfo as given. Its data is typed Any,
        // so callers get no typed payload beyond LifeResponse itself.
        return LifeApi.service()
                .updateUserBasicInfo(idCardRequest)
                .subscribeOn(Schedulers.io())
                .map {
                    //request进行功能扩展，response返回体数据处理
                    Log.i("保存身份证信息返回===", "---"+it)
                    it
                }
    }

    /**
     * 获取场景列表
     */
    fun insertPhoto(params: LifeParams): Observable<LifeResponse<LifeListReponse<List<Any>?>>> {
        // Forwards params to LifeApi's insertPhoto endpoint. The nested List<Any> is declared
        // nullable, so callers must check it before use.
        return LifeApi.service()
            .insertPhoto(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取未读消息
     */
    fun getMessageCount(params: LifeParams): Observable<LifeResponse<MessageCount>> {
        return LifeApi.service()
            .getMessageCount(params)
            .subscribeOn(Schedulers.io())
    }

    fun updateMessageStatus(params: LifeParams): Observable<LifeResponse<Any>> {
        return LifeApi.service()
            .updateMessageStatus(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取日期次数
     */
    fun getIdScanNums(params: LifeParams): Observable<LifeResponse<LifeListReponse<IdScanScanNums?>>> {
        // Forwards params to recordIdCardByRedis. That is a different endpoint from the one
        // getIdScanRecords calls, although both return the same nullable IdScanScanNums type.
        return LifeApi.service()
            .recordIdCardByRedis(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取扫描记录
     */
    fun getIdScanRecords(params: LifeParams): Observable<LifeResponse<LifeListReponse<IdScanScanNums?>>> {
        return LifeApi.service()
            .getIdCardByRedis(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取知识成员列表
     */
    fun getRolePermissions(params: LifeParams): Observable<LifeResponse<LifeListReponse<List<RolePermisson>?>>> {
        return LifeApi.service()
            .listModulePermissions(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取学习计划列表
     */
    fun getStudyPlans(params: LifeParams): Observable<LifeResponse<LifeListReponse<List<StudyPlan>>>> {
        return LifeApi.service()
            .listLearningPlan(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 保存学习计划
     */
    fun saveStudyPlan(params: LifeParams): Observable<LifeResponse<Any>> {
        return LifeApi.service()
            .saveLearningPlan(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 保存删除计划
     */
    fun deleteStudyPlan(params: LifeParams): Observable<LifeResponse<Any>> {
        return LifeApi.service()
            .deleteCourseLearningPlan(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取计划成绩
     */
    fun getStudyPlanResult(params: LifeParams): Observable<LifeResponse<LifeResultReponse<StudyPlan>>> {
        // Unlike the list calls, this returns a single StudyPlan wrapped in LifeResultReponse
        // rather than LifeListReponse.
        return LifeApi.service()
            .getCourseLearningPlan(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 领取奖品
     */
    fun grabLotteryAward(map: HashMap<String, Any>?): Observable<LifeResponse<Any>> {
        // The map is nullable and is passed straight through with no check here, unlike the
        // non-null HashMap that login takes.
        return LifeApi.service()
        .grabLotteryAward(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 课程列表
     */
    fun getCourseCategories(params: LifeParams): Observable<LifeResponse<LifeListReponse<List<CourseCategoryVo>>>> {
        // Forwards params to findPxCourseTypeList. The category list is not declared nullable,
        // unlike the permission list above.
        return LifeApi.service()
            .findPxCourseTypeList(params)
            .subscribeOn(Schedulers.io())
    }
}
