/*
 * Converts Joda LocalDateTime values to and from JSON strings for Gson. Writing uses the value's
 * own toString form. Reading picks one of two parsers depending on whether the text holds a Z, and
 * either way returns a local time with no zone attached.
 */
package com.ralvibex.consumer.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class JodaLocalDateTimeSerializer : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
    override fun serialize(src: LocalDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = JsonPrimitive(src.toString())
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime {
        val dateTime: LocalDateTime
        // The check runs on the raw JSON text, quotes included, so "2021-05-04T18:30:00Z" takes
        // this branch.
        if (json.toString().contains("Z")) {
            // Drop the trailing "Z" designator and parse the remaining local part
            dateTime = LocalDateTime.parse(json.asString.split(Regex("Z")).dropLastWhile { it.isEmpty() }.toTypedArray()[0])

        } else {
            // Text without a Z must match the pattern, ending in a numeric offset such as
            // 2021-05-04T18:30:00+0200.
            val formatter = DateTimeFormat.forPattern(UTC_TIMEZONE_OFFSET_FORMAT)
            dateTime = formatter.parseLocalDateTime(json.asString)
        }

        return dateTime
    }

    companion object {
        private const val UTC_TIMEZONE_OFFSET_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
