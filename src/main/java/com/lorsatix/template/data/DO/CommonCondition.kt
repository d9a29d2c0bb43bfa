/*
 * Plain holder of optional query fields for location, enterprise, job, user, status, resume, phone
 * and device. Every field is a nullable String that starts as null.
 */
package com.lorsatix.template.data.DO

class CommonCondition {
    //经度
    var lng: String? = null
    //纬度
    var lat: String? = null
    var enterpriseNo: String? = null
    var jobId: String? = null
    //职位编号
    var quartersNo: String? = null
    //用户ID
    var userId: String? = null
    //状态
    var status: String? = null
    var resumeId: String? = null
    //手机号
    var phone: String? = null
    //设备号
    var deviceId: String? = null

    /**
     * Prints lat before lng, the reverse of declaration order, and any unset field appears as the
     * text null.
     */
    override fun toString(): String {
        return "CommonCondition(lat=$lat, lng=$lng, enterpriseNo=$enterpriseNo, jobId=$jobId, quartersNo=$quartersNo, userId=$userId, status=$status, resumeId=$resumeId, phone=$phone, deviceId=$deviceId)"
    }
}
