/*
 * Serializable generic response envelope carrying status, code, message, site id and a typed data
 * payload.
 */
package com.lorsatix.template.data.DO

import java.io.Serializable

//公共的基础类型的参数返回
class DogResponse<T> : Serializable {
    //请求状态
    var status: String? = null
    var code: String? = null
    var msg: String? = null
    var siteId: String? = null
    //具体的实体数据
    var data: T? = null
    /**
     * Wraps the four string fields in single quotes, so an unset one prints as 'null'; data is
     * appended unquoted through its own toString.
     */
    override fun toString(): String {
        return "DogResponse{" +
                "status='" + status + '\''.toString() +
                ", code='" + code + '\''.toString() +
                ", msg='" + msg + '\''.toString() +
                ", siteId='" + siteId + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }
}
