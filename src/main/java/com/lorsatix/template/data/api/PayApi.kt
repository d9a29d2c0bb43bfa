/*
 * Declares payment-service POST endpoints under api/pay for OAuth binding info, bonus amount and
 * lottery lists, each returning an RxJava Observable of a LifeResponse. The companion holds one
 * instance built by DataLayer.create for HOST_PAY and read through service(). Unlike LifeApi, it
 * has no way to switch hosts.
 */
package com.lorsatix.template.data.api

import com.lorsatix.template.data.DO.LifeParams
import com.lorsatix.template.data.DO.LifeResponse
import com.lorsatix.template.data.DO.LifeResultReponse
import com.lorsatix.template.data.DO.pay.BindOauthInfo
import com.lorsatix.template.data.DO.pay.BonusInfo
import com.lorsatix.template.data.DO.pay.LotteryRoundComplex
import com.lorsatix.template.data.DO.pay.OauthInfo
import com.lorsatix.template.data.DO.pay.PayPage
import com.lorsatix.template.data.DO.pay.PayPageResponse
import com.lorsatix.template.data.DO.pay.req.PayAliUserAuthReq
import com.lorsatix.template.data.DataLayer

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 支付接口
 */
interface PayApi {

    /**
     * Takes no arguments, so the POST is sent without a body.
     */
    @POST("api/pay/getOauthInfo")
    fun getOauthInfo(): Observable<LifeResponse<LifeResultReponse<OauthInfo?>>>

    @POST("api/pay/getBindOauthInfo")
    fun getBindOauthInfo(@Body param: LifeParams): Observable<LifeResponse<LifeResultReponse<BindOauthInfo?>>>

    /**
     * Sends a PayAliUserAuthReq body and gets back the same BindOauthInfo wrapper as
     * getBindOauthInfo.
     */
    @POST("api/pay/saveOauthInfo")
    fun saveOauthInfo(@Body param: PayAliUserAuthReq): Observable<LifeResponse<LifeResultReponse<BindOauthInfo?>>>

    /**
     * 获取积分
     */
    @POST("api/pay/getBonusAmount")
    fun getBonusAmount(): Observable<LifeResponse<LifeResultReponse<BonusInfo?>>>

    /**
     * 获取抽奖列表
     */
    @POST("api/pay/queryLotteryList")
    fun queryLotteryList(@Body param: LifeParams): Observable<LifeResponse<PayPageResponse<PayPage<MutableList<LotteryRoundComplex?>>>>>

    /**
     * 获取抽奖列表（已参与的）
     */
    @POST("api/pay/queryMyLotteryList")
    fun queryMyLotteryList(@Body param: LifeParams): Observable<LifeResponse<PayPageResponse<PayPage<MutableList<LotteryRoundComplex?>>>>>

    companion object {
        var payApi: PayApi = DataLayer.create(DataLayer.HOST_PAY, PayApi::class.java)

        // Returns whatever payApi holds at call time.
        fun service(): PayApi = payApi
    }
}
