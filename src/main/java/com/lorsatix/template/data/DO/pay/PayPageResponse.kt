package com.lorsatix.template.data.DO.pay

/**
 * 支付接口分页返回（调用方不读取其字段）
 */
class PayPageResponse<T>
