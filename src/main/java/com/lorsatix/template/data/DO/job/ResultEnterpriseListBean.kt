/*
 * Holds one enterprise entry as mutable, mostly nullable properties and lets Android pass it
 * between components as a Parcelable. The annotation processor generates
 * PaperParcelResultEnterpriseListBean, which does the actual reading and writing. This class only
 * exposes that helper's CREATOR and forwards writeToParcel to it, so the generated code and the
 * constructor's properties must stay in step.
 */
package com.lorsatix.template.data.DO.job

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Every property has a default, so the class can be built with no arguments: quartersCount starts
 * at 0, isShowPhone at false, isAdopt at "0" and the rest at null. As a data class, its equals,
 * hashCode and copy use all 29 properties, even though toString is hand-written.
 */
@PaperParcel
data class ResultEnterpriseListBean(var id: String? = null,
                                    var distance: String? = null,
                                    var enterpriseNo: String? = null,
                                    var companySName: String? = null,
                                    var companyFName: String? = null,
                                    var logo: String? = null,
                                    var address: String? = null,
                                    var tel: String? = null,
                                    var mail: String? = null,
                                    var mainMan: String? = null,
                                    var memo: String? = null,
                                    var companyNo: String? = null,
                                    var postCode: String? = null,
                                    var fax: String? = null,
                                    var www: String? = null,
                                    var beginYYMMDD: String? = null,
                                    var areaNo: String? = null,
                                    var tradeNo: String? = null,
                                    var kindNo: String? = null,
                                    var lng: String? = null,
                                    var lat: String? = null,
                                    var quartersCount: Int = 0,
                                    var ip: String? = null,
                                    var port: String? = null,
                                    var isBlacklist: String? = null,
                                    var isAdopt: String? = "0",
                                    var isShowPhone: Boolean = false,
                                    var contractPhone: String? = null,
                                    var quartersNo: String? = null) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultEnterpriseListBean> = PaperParcelResultEnterpriseListBean.CREATOR
    }

    override fun toString(): String {
        // Lists only the properties up to port, so isBlacklist, isAdopt, isShowPhone,
        // contractPhone and quartersNo never appear. String values are wrapped in single quotes,
        // so a null id prints as id='null', while quartersCount is printed bare, for example
        // quartersCount=3.
        return "ResultEnterpriseListBean{" +
                "id='" + id + '\''.toString() +
                ", distance='" + distance + '\''.toString() +
                ", enterpriseNo='" + enterpriseNo + '\''.toString() +
                ", companySName='" + companySName + '\''.toString() +
                ", companyFName='" + companyFName + '\''.toString() +
                ", logo='" + logo + '\''.toString() +
                ", address='" + address + '\''.toString() +
                ", tel='" + tel + '\''.toString() +
                ", mail='" + mail + '\''.toString() +
                ", mainMan='" + mainMan + '\''.toString() +
                ", memo='" + memo + '\''.toString() +
                ", companyNo='" + companyNo + '\''.toString() +
                ", postCode='" + postCode + '\''.toString() +
                ", fax='" + fax + '\''.toString() +
                ", www='" + www + '\''.toString() +
                ", beginYYMMDD='" + beginYYMMDD + '\''.toString() +
                ", areaNo='" + areaNo + '\''.toString() +
                ", tradeNo='" + tradeNo + '\''.toString() +
                ", kindNo='" + kindNo + '\''.toString() +
                ", lng='" + lng + '\''.toString() +
                ", lat='" + lat + '\''.toString() +
                ", quartersCount=" + quartersCount +
                ", ip='" + ip + '\''.toString() +
                ", port='" + port + '\''.toString() +
                '}'.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing is left entirely to the generated helper, which pairs with CREATOR for reading
        // the object back.
        PaperParcelResultEnterpriseListBean.writeToParcel(this, dest, flags)
    }

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents() = 0
}
