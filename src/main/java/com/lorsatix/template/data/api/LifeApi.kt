/*
 * Declares the life-service HTTP endpoints through Retrofit annotations. Each method maps to one
 * path and sends its input in one of three ways: as a LifeParams or request-object body, as a
 * query map, or as multipart parts. Each returns an RxJava Observable wrapping a LifeResponse. The
 * two upload calls are multipart and add a skipValidate header. The companion holds the shared
 * implementation, built by DataLayer.create for HOST_LIFE and read through service(). setHostUrl
 * can swap that implementation for one bound to another host, so later service() calls follow the
 * new address.
 */
package com.lorsatix.template.data.api

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.template.data.DO.LifeListReponse
import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.LifeResultReponse
import com.lorsatix.template.data.DO.account.IdScanScanNums
import com.lorsatix.template.data.DO.account.RolePermisson
import com.lorsatix.template.data.DO.account.UserReponse
import com.lorsatix.template.data.DO.account.UserReponseResult
import com.lorsatix.template.data.DO.common.UserHeadVo
import com.lorsatix.template.data.DO.life.CourseCategoryVo
import com.lorsatix.template.data.DO.message.MessageCount
import com.lorsatix.template.data.DO.work.study.StudyPlan
import com.lorsatix.template.data.DataLayer
import com.evrotia.cloud.modules.account.model.IDCardRequest

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 接口系统（life服务）
 */
interface LifeApi {

    /**
     * Although this is a POST, the params map goes into the URL query string, not the body, and
     * each entry becomes one name=value pair.
     */
    @POST("member/login")
    fun login(@QueryMap params: HashMap<String, Any>): Observable<LifeResponse<UserReponse>>

    /**
     * Same query-map form as login, but against login1 and with the reply typed as
     * UserReponseResult.
     */
    @POST("member/login1")
    fun loginUserResult(@QueryMap params: HashMap<String, Any>): Observable<LifeResponse<UserReponseResult>>

    /**
     * 文件上传:圆形
     *
     */
    @Multipart
    @Headers("skipValidate:skipValidate")
    @POST("file/uploadFileToSize")
    fun uploadFileToSize(@Query("platformId") platformId: String, @Query("userId") userId: String,
                         @Query("width") width: String, @Query("height") height: String, @PartMap params: HashMap<String, RequestBody>): Observable<LifeResponse<LifeListReponse<ArrayList<UserHeadVo>>>>

    /**
     * 文件上传:圆形
     *
     */
    @Multipart
    @Headers("skipValidate:skipValidate")
    @POST("file/uploadFileToListSize")
    fun uploadFileToListSize(@Query("platformId") platformId: String, @Query("userId") userId: String,
                         @Query("size") size: String, @PartMap params: HashMap<String, RequestBody>): Observable<LifeResponse<LifeListReponse<ArrayList<UserHeadVo>>>>

    /**
     * 修改用户基本信息
     */
    @POST("member/updateUserBasicInfo")
    fun updateUserBasicInfo(@Body request: IDCardRequest): Observable<LifeResponse<Any>>

    /**
     * 获取消息分类数量
     */
    @POST("life/message/getMessageCount")
    fun getMessageCount(@Body param: LifeParams): Observable<LifeResponse<MessageCount>>

    /**
     * 更新消息状态
     */
    @POST("life/message/updateMessageStatus")
    fun updateMessageStatus(@Body param: LifeParams): Observable<LifeResponse<Any>>

    /**
     * 记录读取身份证信息（用于统计）
     */
    @POST("member/recordIdCardByRedis")
    fun recordIdCardByRedis(@Body param: LifeParams): Observable<LifeResponse<LifeListReponse<IdScanScanNums?>>>

    /**
     * 获取读取身份证信息（用于统计）
     */
    @POST("member/getIdCardByRedis")
    fun getIdCardByRedis(@Body param: LifeParams): Observable<LifeResponse<LifeListReponse<IdScanScanNums?>>>

    /**
     * 模块权限
     */
    @POST("member/permissions/listModulePermissions")
    fun listModulePermissions(@Body param: LifeParams): Observable<LifeResponse<LifeListReponse<List<RolePermisson>?>>>

    /**
     * 获取学习计划列表
     */
    @POST("life/course/listLearningPlan")
    fun listLearningPlan(@Body param: LifeParams): Observable<LifeResponse<LifeListReponse<List<StudyPlan>>>>

    /**
     * 新增|修改保存课程学习计划
     * 参数 objJson
     */
    @POST("life/course/saveLearningPlan")
    fun saveLearningPlan(@Body param: LifeParams): Observable<LifeResponse<Any>>

    /**
     * 删除课程学习计划
     *  id
     */
    @POST("life/course/delCourseLearningPlan")
    fun deleteCourseLearningPlan(@Body param: LifeParams): Observable<LifeResponse<Any>>

    /**
     *查询课程计划详情
     * 参数 id 课程Id
     */
    @POST("life/course/getCourseLearningPlan")
    fun getCourseLearningPlan(@Body param: LifeParams): Observable<LifeResponse<LifeResultReponse<StudyPlan>>>

    /**
     *查询课程种类
     */
    @POST("life/course/findPxCourseTypeListByJson")
    fun findPxCourseTypeList(@Body param: LifeParams): Observable<LifeResponse<LifeListReponse<List<CourseCategoryVo>>>>

    /**
     * 保存头像
     *
     */
    @POST("life/photo/insertPhoto")
    fun insertPhoto(@Body param: LifeParams): Observable<LifeResponse<LifeListReponse<List<Any>?>>>

    /**
     * The only GET here; params, when given, become query parameters of the request.
     */
    @GET("lottery/grapAward")
    fun grabLotteryAward(@QueryMap params: HashMap<String, Any>?): Observable<LifeResponse<Any>>

    companion object {
        // Starts bound to HOST_LIFE, and is a var so that setHostUrl can replace it while the app
        // runs.
        var lifeApi: LifeApi = DataLayer.create(DataLayer.HOST_LIFE, LifeApi::class.java)

        // Reads the field on each call, so after setHostUrl the new instance is returned, while a
        // LifeApi reference kept from an earlier call still targets the old host.
        fun service(): LifeApi = lifeApi

        /**
         * 重新设置ip地址
         *
         * @param hostUrl
         */
        fun setHostUrl(hostUrl: String?) {
            // When StringUtils.b(hostUrl) is true the branch is empty and the current instance
            // stays in place.
            if (StringUtils.b(hostUrl)) {
            } else {
                // Otherwise a new LifeApi is built for hostUrl through the same DataLayer.create
                // that takes the HOST_ constants; the !! asserts the value is not null.
                lifeApi = DataLayer.create(hostUrl!!, LifeApi::class.java)
            }
        }

    }
}
