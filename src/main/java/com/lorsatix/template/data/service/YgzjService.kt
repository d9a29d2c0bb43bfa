/*
 * Exposes YgzjApi account endpoints for verification codes, password reset, basic user info and
 * logout, each returned as a YgzjResponse-wrapped Observable. Each method forwards a caller-built
 * HashMap unchanged and subscribes on the IO scheduler.
 */
package com.lorsatix.template.data.service

import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.account.BasicInfo
import com.lorsatix.template.data.api.YgzjApi

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

object YgzjService {

    /**
     * 获取验证码
     */
    fun getVerifyCode(params: HashMap<String, Any>): Observable<YgzjResponse<String>> {
        return YgzjApi.service()
            .sendVerifyCode(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 验证验证码
     */
    fun checkVerifyCode(params: HashMap<String, Any>): Observable<YgzjResponse<String>> {
        // Checking a code is a separate request from sending it, and nothing here links the two
        // calls. Any key they share must be put in the caller's map.
        return YgzjApi.service()
            .checkVerifyCode(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 重置密码
     */
    fun resetPassword(params: HashMap<String, Any>): Observable<YgzjResponse<String>> {
        return YgzjApi.service()
            .resetPassword(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取用户基础信息
     */
    fun getUserBasicInfo(params: HashMap<String, Any>): Observable<YgzjResponse<BasicInfo>> {
        return YgzjApi.service()
            .getUserBasicInfo(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 退出登录
     */
    fun logout(params: HashMap<String, Any>): Observable<YgzjResponse<String>> {
        return YgzjApi.service()
            .logout(params)
            .subscribeOn(Schedulers.io())
    }
}
