/*
 * Retrofit interface for the service at DataLayer.HOST_YGZJ. Every call is a GET to the same
 * "rest" path, so the endpoints differ only by the query map the caller builds.
 */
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

    /**
     * The caller's map picks the remote method; each value is sent as its string form.
     */
    @GET("rest")
    fun sendVerifyCode(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<String>>

    @GET("rest")
    fun checkVerifyCode(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<String>>

    @GET("rest")
    fun resetPassword(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<String>>

    /**
     * The only call here whose result is typed as something other than a String (BasicInfo).
     */
    @GET("rest")
    fun getUserBasicInfo(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<BasicInfo>>

    @GET("rest")
    fun logout(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<String>>

    companion object {
        // A var, so the instance built for HOST_YGZJ can be replaced; service() returns whichever
        // instance is current.
        var ygzjApi: YgzjApi = DataLayer.create(DataLayer.HOST_YGZJ, YgzjApi::class.java)

        fun service(): YgzjApi = ygzjApi
    }
}
