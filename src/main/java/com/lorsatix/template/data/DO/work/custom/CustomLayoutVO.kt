/*
 * Holds one configurable form field's layout settings as a Serializable bean whose properties are
 * all nullable and start as null. Equality and hashing use only fieldCaption, so two instances
 * with the same caption act as the same key in sets and maps, whatever their other properties
 * hold.
 */
package com.lorsatix.template.data.DO.work.custom

import android.text.TextUtils
import com.lorsatix.template.data.DO.common.CommonItemVO
import java.io.Serializable

class CustomLayoutVO : Serializable {
    var id: String? = null
    var filedTypeList: List<Map<String, String>>? = null
    var orderNo: Int? = null
    var searchMark: String? = null
    var defValue: String? = null
    var isCanView: String? = null
    var isCanModify: String? = null
    var readOnlyMode: String? = null
    var isCanAdd: String? = null
    var companyCreateDate: String? = null
    var fieldName: String? = null
    var fieldCaption: String? = null
    var fieldTitle: String? = null
    var filedValueWhere: String? = null
    var filedValueWhereList: MutableList<String>? = null
    var perFiledValueWhereList: MutableList<String>? = null
    var characterSize: String? = null
    var fieldValue: String? = null
    var isTypeLen: String? = null
    var fieldValueId: String? = null
    var isNotRepeat: Int? = null
    var isNotNull: Int? = null
    var isType: String? = null
    var LookupType: String? = null
    var lookupId: String? = null
    var dataSetVisibleList: MutableList<String>? = null
    var lookupFieldsList: MutableList<CommonItemVO>? = null
    var resultFields: String? = null
    var displayField: String? = null
    var fieldOrder: Long? = null
    var isB: String? = null
    var fieldIndex: String? = null
    var lookList: List<Map<String, Any>>? = null

    /**
     * Compares by fieldCaption through TextUtils.equals, which treats two null captions as equal.
     * For any object that is not a CustomLayoutVO, it falls back to Any.equals, which checks
     * identity and so returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CustomLayoutVO) {
            return TextUtils.equals(fieldCaption, other.fieldCaption)
        }
        return super.equals(other)
    }

    /**
     * A null caption hashes to 0, which agrees with equals treating two null captions as equal.
     * Because fieldCaption is a var, it must not change while the object is a key in a hash-based
     * collection, or lookups will miss it.
     */
    override fun hashCode(): Int {
        return fieldCaption?.hashCode() ?: 0
    }
}
