package com.lorsatix.template.data.DO

//通用参数
class CommonParams<T> {
    //用户经度
    var lng: String? = null
    //用户纬度
    var lat : String?= null
    //用户id
    var userId:String?= null
    /**
     * No field here is filled or checked, so the caller must set each one a request needs.
     */
    var timestamp:String?= null
    var validate:String?= null
    var requestSource:String?= null
    //标识符
    var token:String?= null
    //设备号
    var deviceId:String ?= null
    //当前页
    var currPage:Int ?=null
    //分页每页数
    var pageSize:Int ?=null
    var enterpriseNo :String? = null
    //职位编号
    var quartersNo:String?= null
    //状态
    var status:String?= null
    //简历id
    var resumeId:String?= null
    //手机号
    var phone:String? = null
    /**
     * Request-specific data travels in condition, typed by T.
     */
    var jobId:String? = null

    //数据
    var condition :T? = null
}
