package com.lorsatix.template.data.api

import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.BasicInfo
import com.lorsatix.template.data.DataLayer

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 接口系统（ygzj服务）
 */
interface YgzjApi {

    @GET("rest")
    fun getRestString(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<String>>

    @GET("rest")
    fun getRestStringAlt(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<String>>

    @GET("rest")
    fun getRestStringExtra(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<String>>

    @GET("rest")
    fun getRestBasicInfo(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<BasicInfo>>

    @GET("rest")
    fun logout(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<String>>

    companion object {
        var ygzjApi: YgzjApi = DataLayer.create(DataLayer.HOST_YGZJ, YgzjApi::class.java)

        fun service(): YgzjApi = ygzjApi
    }
}
