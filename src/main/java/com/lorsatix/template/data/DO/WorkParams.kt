package com.lorsatix.template.data.DO

import java.io.Serializable

/**
 * One parameter holder shared by training, exam, attendance, contacts and search requests. Every
 * field starts null, so each caller sets only what its request uses. Serializable, so added fields
 * must be serializable too.
 */
class WorkParams : Serializable {

    var userId: String? = null

    var empName: String? = null

    var empId: String? = null

    //    培训计划 planNo
    var planNo: String? = null

    var empNo: String? = null

    var type: String? = null
    var typeId: String? = null

//  课程项目管理 是否报名了
    var isEnroll: String? = null

    var lessonName: String? = null

    var studyInterval: String? = null

    var studyType: String? = null

    var remark: String? = null
    var courseId: String? = null
    var lessonType: String? = null
    var id: String? = null
//  培训计划数据
    var page: Int? = null
//  培训计划数据 每页多少条
    var pageSize: Int? = null
//  培训计划数据 参训状态
    var status: String? = null


// 考试部分

    //考试信息
    var examNo: String? = null

    //参数 试卷编号  Pno
    var paperNo: String? = null

    //考试用时 time  timeConsuming
    var timeConsuming: String? = null

    //试卷说有的JSON串
    var jsonAnswer: String? = null


//  考勤签到

    //    蓝牙名
    var bluetoothName: String? = null
    //    蓝牙MAC地址
    var bluetoothMacAddress: String? = null
    //    打卡方式
    var signInWay: Int? = null
    //    打卡获取的值
    var signValue: String? = null

    //    考勤打卡详情单号
    var billNo: String? = null

    //    初始休假余额，补休时长，加班时长
    var beginDate: String? = null
    var endDate: String? = null

//  通讯录

    // 模糊查询参数
    var paramValue: String? = null

//    是否签到
    var isSign : String? = null


//  搜索参数
    var recordId: String? = null
    var funId: String? = null
    var versionId: String? = null

}
