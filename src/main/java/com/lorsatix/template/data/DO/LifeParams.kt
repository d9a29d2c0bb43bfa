/*
 * Mutable request parameter bag whose fields are all nullable and start as null. It holds
 * location, paging, video query fields, three free-form map sections and basic-module identifiers.
 */
package com.lorsatix.template.data.DO

import java.util.HashMap

//通用参数
class LifeParams {
    var lng :String?= null
    var lat :String?= null
    /**
     * Paging counts are Int here, while size further down is a String.
     */
    var pageSize:Int?= null
    var currPage :Int?= null

    //视频
    var yunId :String?= null
    var ctypeNo :String?= null
    var sort :String?= null
    /**
     * The value type of these maps is non-null Any, so Kotlin code cannot put null values into
     * them.
     */
    var condition:HashMap<String,Any> ? = null
    var pxCourseManagerVO :HashMap<String,Any> ? = null
    var extendPatames:HashMap<String,Any> ? = null

    //基础模块接口所需参数
    var messageType:String? = null
    var id :String? = null
    var userId :String? = null
    var empId :String? = null
    var empNo :String? = null
    var status :String? = null
    var phone :String? = null
    var size :String? = null
    var inputSystem :String? = null
    var startDate :String? = null
    var endDate :String? = null
    var taskExpression :String? = null
    var type :String? = null
    var time :String? = null
    var validate:String? = null
    var timestamp:String? = null
    var requestSource:String? = null
    var token :String? = null
    //客户id
    var clientId :String? = null
    //设备numb
    var deviceId :String? = null
}
