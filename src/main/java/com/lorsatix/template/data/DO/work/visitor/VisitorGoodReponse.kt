/*
 * Holds one item a visitor brings along, such as its name, model, type, amount and unit, each as a
 * code and a display name, plus a note and attachment data, all as mutable nullable strings.
 * Implementing Serializable lets a whole item travel through Java serialization.
 */
package com.lorsatix.template.data.DO.work.visitor

import java.io.Serializable

class VisitorGoodReponse(
    var remark: String?,           // 邀约备注
    var inName: String?,
    var amount: String?,           // 携物量
    var unit: String?,             // 单位编号
    var unitName: String?,             // 单位名称
    var goodsTypeNo: String?,      // 携物类型编号
    var goodsTypeName: String?,      // 携物类型名称
    var model: String?,            // 型号
    var name: String?,             // 物品名称
    var attachmentJson: String?
) : Serializable {

    /**
     * Leaves out remark and inName, so two items that differ only in those print the same text.
     */
    override fun toString(): String {
        return "VisitorGoodReponse(amount=$amount, unit=$unit, unitName=$unitName, goodsTypeNo=$goodsTypeNo, goodsTypeName=$goodsTypeName, model=$model, name=$name, attachmentJson=$attachmentJson)"
    }
}
