/*
 * Holds conference-room data as a mutable bean where every property is nullable and starts as
 * null, so a caller sets only the fields it needs. It implements java.io.Serializable but declares
 * no serialVersionUID, so the JVM derives one from the class shape. Adding, removing or retyping a
 * property therefore makes previously serialized instances unreadable.
 */
package com.lorsatix.template.data.DO.work.conferenceroom

import java.io.Serializable

class ConferenceReponse : Serializable {
    var id: String? = null
    var empId: String? = null
    var empNo: String? = null
    var userId: String? = null
    var clientId: String? = null
    var meetingTheme: String? = null
    var boardroomUse: String? = null
    var meetingContent: String? = null
    var meetingRemind: String? = null
    var signInWay: String? = null
    var isAttachment: String? = null
    var isUpdateVoice: String? = null
    var isUpdateContent: String? = null
    var beginTime: String? = null
    var beginDateTime: String? = null
    var beginYYMMDD: String? = null
    var endTime: String? = null
    var endDateTime: String? = null
    var endYYMMDD: String? = null
    var boardroomNo: String? = null
    var recorderId: String? = null
    var oldRecorderId: String? = null
    var billNo: String? = null
    var reqState: String? = null
    var reqPartNo: String? = null
    /**
     * Only curPage, pageSize and paramValue are Int and recording is Long; every other property,
     * including flag-like ones such as isAttachment, is a String.
     */
    var curPage: Int? = null
    var pageSize: Int? = null
    var meetingType: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var affiliatedPerson: String? = null
    var oldAffiliatedPerson: String? = null
    var responsiblePerson: String? = null
    var meetingCancelReason: String? = null
    var confirmAttend: String? = null
    var signBs: String? = null
    var isSign: String? = null
    var comment: String? = null
    var recording: Long? = null
    var companyNo: String? = null
    var extraAffiliatedPerson: String? = null
    var maxMan: String? = null
    var meetingDateStatus: String? = null
    var paramValue: Int? = null
    var beginDate: String? = null
    var versionId: String? = null
    var attachmentId: String? = null
    var noAttendingReason: String? = null
    var keyValues: String? = null

    /**
     * Lists 15 of the properties. id, userId, clientId, the YYMMDD fields and every property
     * declared after reqState are left out, so text built from this method never shows them.
     */
    override fun toString(): String {
        return "ConferenceReponse(empId=$empId, meetingTheme=$meetingTheme, boardroomUse=$boardroomUse, meetingContent=$meetingContent, meetingRemind=$meetingRemind, signInWay=$signInWay, isAttachment=$isAttachment, beginTime=$beginTime, beginDateTime=$beginDateTime, endTime=$endTime, endDateTime=$endDateTime, boardroomNo=$boardroomNo, recorderId=$recorderId, billNo=$billNo, reqState=$reqState)"
    }
}
