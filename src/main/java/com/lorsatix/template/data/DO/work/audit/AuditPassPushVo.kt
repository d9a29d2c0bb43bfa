/*
 * Holds a record id, a reminder message and a start date-time as nullable strings. The fields are
 * private and have no accessors, so toString is the only member here that reads them.
 */
package com.lorsatix.template.data.DO.work.audit

import java.io.Serializable

class AuditPassPushVo(private var recordId: String?,
                      private var messageRemind: String?,
                      private var startDateTime: String?) : Serializable {
    override fun toString(): String {
        return "AuditPassPushVo(recordId=$recordId, messageRemind=$messageRemind, startDateTime=$startDateTime)"
    }

}
