/*
 * Generic reply envelope carrying status, code, message and paging counts, with result and
 * resultMp both typed T.
 */
package com.lorsatix.template.data.DO

class YgzjResponse<T> {
    var op: Boolean? = null
    var code: String? = null
    var message: String? = null
    var total: Int? = null
    var result: T? = null
    var resultMp: T? = null
    var pageCount: Int? = null

    /**
     * Embeds result and resultMp through their own toString.
     */
    override fun toString(): String {
        return "YgzjResponse(op=$op, code=$code, message=$message, total=$total, result=$result, resultMp=$resultMp, pageCount=$pageCount)"
    }
}
