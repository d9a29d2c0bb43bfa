/*
 * Generic response envelope with a success flag, error and ecode lists, a typed models payload and
 * an exception text.
 */
package com.lorsatix.template.data.DO

//公共的基础类型的参数返回
class LifeResponse<T> {
    var success: Boolean? = null
    var error : List<Any>? = null
    var ecode : List<Any>? = null
    var models: T? = null
    var exception:String? = null
    override fun toString(): String {
        return "LifeResponse(success=$success, error=$error, ecode=$ecode, models=$models, exception=$exception)"
    }
}
