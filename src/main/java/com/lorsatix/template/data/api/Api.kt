/*
 * Collects fixed values the data layer shares: server and image addresses, captcha request codes
 * and action names, an API version, result codes and a page size, all reached as Api.name through
 * the companion.
 */
package com.lorsatix.template.data.api

class Api {

    /**
     * Each entry is a const val, so its value is copied into calling code at compile time, and a
     * change needs those callers recompiled.
     */
    companion object {
        /**
         * 用户协议
         */
        const val appAgreementUrl: String = "http://app.example/apphtml/ygzj/app_agreement.html"

        /**
         * 服务地址(Dev)
         */
        const val devApiUrl: String = "http://192.168.0.108:8002/v1/zh/"

        /**
         * 服务地址(Dev)
         */
        const val devCloudApiUrl: String = "http://192.168.0.108:8888/api/"

        /**
         * 图床地址
         */
        const val imageBaseUrl: String = "http://image.example/"

        /**
         * 验证码策略编码
         */
        const val platformCode: String = "01"

        /**
         * 验证码客户端编码
         */
        const val clientTypeCode: String = "04"

        /**
         * Same segment as the one in the path of appAgreementUrl.
         */
        const val appCode: String = "ygzj"

        /**
         * 验证码接口服务名称
         */
        const val captchaServiceName: String = "captchaCodeService"
        const val forgetPasswordServiceName: String = "forgetPasswordService"
        const val actionSend: String = "send"
        const val actionCheck: String = "check"
        /**
         * 版本号
         */
        const val apiVersion: String = "20151008"

        /**
         * 成功编码
         */
        const val successCode = "10000"

        /**
         * 业务编码
         */
        const val businessCode = "100020"

        /**
         * 分页尺寸
         */
        const val pageSize = 15
    }
}
