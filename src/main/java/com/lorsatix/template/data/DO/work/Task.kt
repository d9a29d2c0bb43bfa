package com.lorsatix.template.data.DO.work

import java.io.Serializable

/**
 * 父任务（TaskVO.parentTask），以Serializable方式打包
 */
class Task : Serializable
