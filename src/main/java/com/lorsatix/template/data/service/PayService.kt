/*
 * Exposes PayApi endpoints for OAuth binding, bonus totals and lottery round lists, each returned
 * as an Observable subscribed on the IO scheduler. Each method passes its argument, if it has one,
 * straight to one PayApi call. Nothing is logged, mapped or cached, and results reach subscribers
 * on the IO thread unless they add observeOn.
 */
package com.lorsatix.template.data.service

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
import com.lorsatix.template.data.api.PayApi

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object PayService {

    /**
     * 获取授权信息
     */
    fun getOauthInfo(): Observable<LifeResponse<LifeResultReponse<OauthInfo?>>>{
        return PayApi.service().getOauthInfo()
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取奖励总额
     */
    fun getBonusInfo(): Observable<LifeResponse<LifeResultReponse<BonusInfo?>>>{
        return PayApi.service().getBonusAmount()
            .subscribeOn(Schedulers.io())
    }

    /**
     * 绑定第三方
     */
    fun bindOauth(params: LifeParams): Observable<LifeResponse<LifeResultReponse<BindOauthInfo?>>>{
        return PayApi.service().getBindOauthInfo(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 保存 绑定支付宝信息
     */
    fun bindAliUserAuth(payAliUserAuthReq: PayAliUserAuthReq): Observable<LifeResponse<LifeResultReponse<BindOauthInfo?>>>{
        // Unlike bindOauth, this sends a typed PayAliUserAuthReq body to saveOauthInfo. Both
        // return the same nullable BindOauthInfo result.
        return PayApi.service().saveOauthInfo(payAliUserAuthReq)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取抽奖列表
     */
    fun getLotteryRounds(params: LifeParams): Observable<LifeResponse<PayPageResponse<PayPage<MutableList<LotteryRoundComplex?>>>>>{
        // The result is paged: LotteryRoundComplex items sit in a MutableList inside PayPage
        // inside PayPageResponse, and any item may be null.
        return PayApi.service().queryLotteryList(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取我的抽奖列表
     */
    fun getLotteryRoundHistory(params: LifeParams): Observable<LifeResponse<PayPageResponse<PayPage<MutableList<LotteryRoundComplex?>>>>>{
        // Has the same nested paged shape as getLotteryRounds but comes from queryMyLotteryList.
        return PayApi.service().queryMyLotteryList(params)
            .subscribeOn(Schedulers.io())
    }
}
