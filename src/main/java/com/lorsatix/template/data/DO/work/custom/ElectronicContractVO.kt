/*
 * A Serializable bean for one electronic contract record, holding its identifiers, status, dates,
 * and download, view, sign and verify URLs as nullable strings.
 */
package com.lorsatix.template.data.DO.work.custom

import java.io.Serializable

class ElectronicContractVO : Serializable {
    var modifiedDate: String? = null
    var empNo: String? = null
    var empId: String? = null
    var itemName: String? = null
    var billNo: String? = null
    var status: String? = null
    var createDate: String? = null
    var downUrl: String? = null
    var viewUrl: String? = null
    var id: String? = null
    var signUrl: String? = null
    /**
     * Nests another instance of the same type, so a chain of these is serialized together. It
     * stays null unless assigned.
     */
    var vertifyInfo: ElectronicContractVO? = null
    var vertifyUrl: String? = null
}
