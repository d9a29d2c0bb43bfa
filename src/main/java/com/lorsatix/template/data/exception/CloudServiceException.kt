/*
 * Carries a nullable msg; the base Exception is constructed without any message.
 */
package com.lorsatix.template.data.exception

class CloudServiceException(val msg:String?) : Exception() {
}
