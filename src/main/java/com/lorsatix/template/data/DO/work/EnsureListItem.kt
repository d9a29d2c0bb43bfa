/*
 * Describes one module entry in a list, passed between Android components as a Parcel through the
 * PaperParcel-generated helper. equals and hashCode both use only funId, so two items with the
 * same funId count as equal in sets, maps and list lookups.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.lorsatix.template.data.DO.work.custom.CustomModuleVO

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Description: module列表item实体
 */
@PaperParcel
data class EnsureListItem (
    //保存当前项的实例类型ID
    var ensureType:Int = -1,
    //保存当前项的图标
    var resId:Int?=null,
    //保存当前项对应的模块名称
    var ModuleName:String?=null,
    //保存当前项是否显示
    var isVisibility:Boolean=true,
    //保存当前项中未处理数量
    var num:Int?=null,
    //保存当前项对应的功能验证ID
    var funId:String?=null,
    //保存当前项对应的功能ID
    var ModuleID:String?=null,
    //保存当前项应用标识
    var ModuelCode:String?=null,
    //保存当前项对应的功能名称
    var TableName:String?=null,
    //是否可以确认
    var isCanConfirm:String?=null,

    //保存当前项对应的子项模块列表
    var moduleNoList:List<CustomModuleVO>?=null,
    //保存当前模块的父模块ID
    var ParentModuleID:String?=null,
    //保存当前模块的父模块分类ID
    var ParentTypeID:String?=null
) :PaperParcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelEnsureListItem.writeToParcel(this,dest,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other is EnsureListItem){
            // TextUtils.equals treats two null funIds as equal, so all items without a funId match
            // each other.
            return TextUtils.equals(funId, other.funId)
        }
        // For any other type this falls back to identity comparison, which is false because the
        // object is not an EnsureListItem.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // A null funId hashes to 0, which matches the rule above that null funIds are equal.
        return funId?.hashCode() ?: 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnsureListItem> = PaperParcelEnsureListItem.CREATOR
    }


}
