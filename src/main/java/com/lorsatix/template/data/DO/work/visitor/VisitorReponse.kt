/*
 * A mutable, Serializable record of visitor and goods data. Every property is a nullable String
 * except the two nullable Int paging fields. All of them default to null and are set directly by
 * callers. No method here validates or converts the values, so dates, lists and flags stay as raw
 * text.
 */
package com.lorsatix.template.data.DO.work.visitor

import java.io.Serializable

class VisitorReponse : Serializable {
    var id:String?=null
    var empId:String?=null
    var visitorsStatus:String?=null
    var arriveStartDate:String?=null
    var arriveEndDate:String?=null
    var empNo: String? = null//员工工号
    var name: String? = null//访问人姓名
    var idType: String? = null//证件类型
    var idCode: String? = null//证件号
    var code: String? = null//单号
    var isLeaved: String? = null//是否确认离开
    var state: String? = null//审核状态
    var linkMan: String? = null//联系人
    var phone: String? = null//联系电话
    var unit: String? = null//联系单位
    var funId: String? = null//FunctionID
    var funName: String? = null//FunctionName
    var remark: String? = null//备注
    var affair: String? = null//事由
    var model: String? = null//类型
    var visitingRemind: String? = null//是否预约后需要到前台签到
    var isCanLeave: String? = null//台账是否可以离开
    var billType: String? = null
    var billCode: String? = null
    var comeEnterprise: String? = null//物品所在企业
    var comeTime: String? = null//来访时间
    var returnable: String? = null//是否需要归还
    var attachmentJson: String? = null//附件
    var FieldJsonData: String? = null
    var leaveDate: String? = null//离开日期
    var leaveTime: String? = null//离开时间
    var comeType: String? = null//来访类型
    /**
     * Holds the people list as unparsed text; goodsList below is likewise a plain String.
     */
    var peopleList: String? = null
    var goodsList: String?=null
    var comeDate:String?=null //来访日期
    var comeStartDateTime:String? = null
    var comeEndDateTime:String? = null
    var isReturned: String? = null
    var passDate: String? = null//确认离开日期
    var oldName: String? = null       //原访客姓名
    var peopleNumber: String? = null    //访客人数
    var oldIDCode: String? = null     //原证件号
    var dataState: String? = null    //数据状态
    var inName: String? = null    //录入人名
    var goodsTypeNo: String? = null      //出厂物品类别
    var cardNumber: String? = null      //卡号
    var userId: String? = null
    /**
     * A separate property from idType above, just as iDCode is separate from idCode; setting one
     * of a pair leaves the other unchanged.
     */
    var iDType: String? = null
    var iDCode: String? = null
    var fetchBackDate: String? = null//取回日期
    var serialNumber: String? = null//流水号
    var keyValue: String? = null
    var amount: String? = null//访客物品数量

    /**
     * Paging values default to null, not zero, so an unset page can be told apart from page 0.
     */
    var curPage: Int? = null
    var pageSize: Int? = null

    /**
     * Prints only the identity, status, arrival range and paging fields; all other properties are
     * left out of the text.
     */
    override fun toString(): String {
        return "VisitorReponse(id=$id, empId=$empId, visitorsStatus=$visitorsStatus, arriveStartDate=$arriveStartDate, arriveEndDate=$arriveEndDate, curPage=$curPage, pageSize=$pageSize)"
    }
}
