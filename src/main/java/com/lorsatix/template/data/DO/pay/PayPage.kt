package com.lorsatix.template.data.DO.pay

/**
 * 支付接口分页数据（调用方不读取其字段）
 */
class PayPage<T>
