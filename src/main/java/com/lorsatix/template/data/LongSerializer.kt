/*
 * Writes Long values for GSON, which registers this serializer for primitive long. A present value
 * is written unchanged, and null is written as 0.
 */
package com.lorsatix.template.data

import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object LongSerializer : JsonSerializer<Long> {
    override fun serialize(longValue: Long?, type: Type?, context: JsonSerializationContext?): JsonPrimitive {
        return if (longValue != null) {
            JsonPrimitive(longValue)
        } else {
            JsonPrimitive(0)
        }
    }
}
