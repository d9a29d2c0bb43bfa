/*
 * Contract for types exposing a non-null, read-only string id.
 */
package com.lorsatix.template.data.DO

interface WithId {
    val id: String
}
