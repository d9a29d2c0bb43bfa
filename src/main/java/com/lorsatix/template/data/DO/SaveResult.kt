/*
 * Mutable holder, every field nullable, for the outcome of a save.
 */
package com.lorsatix.template.data.DO

class SaveResult {

    var IsSuccess: Int? = null
    var RecordID: String? = null
    var ErrorMessage: String? = null
    var NormalHours: String? = null
    var ConvertDays: String? = null
    var LeaveTotalUnit: String? = null

    /**
     * Leaves out NormalHours, ConvertDays and LeaveTotalUnit.
     */
    override fun toString(): String {
        return "SaveResult(IsSuccess=$IsSuccess, RecordID=$RecordID, ErrorMessage=$ErrorMessage)"
    }


}
