/*
 * Builds one RestaurantIncludedResponse from a JSON array of typed records. Each element is routed
 * by its "type" string to a model class and added to the response's shift list, its experience
 * list or its rating. Elements of other types are skipped. Models are read by a separate Gson that
 * flattens nested fields and reads LocalDateTime values through JodaLocalDateTimeSerializer.
 */
package com.ralvibex.consumer.utils.serializers

import com.ralvibex.consumer.data.model.OnlineSeatingShift
import com.ralvibex.consumer.data.model.Rating
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.model.RestaurantIncludedResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import app.json.FlattenTypeAdapterFactory
import org.joda.time.LocalDateTime

class RestaurantIncludedSerializer : JsonSerializer<RestaurantIncludedResponse>, JsonDeserializer<RestaurantIncludedResponse> {
    override fun serialize(src: RestaurantIncludedResponse, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = JsonPrimitive(src.toString())
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RestaurantIncludedResponse {
        val response = RestaurantIncludedResponse()
        // The input must be a JSON array of JSON objects, or the casts throw.
        for (el in json as JsonArray) {
            // This inner Gson has no adapter for RestaurantIncludedResponse, so nested parsing
            // never re-enters this method. It is rebuilt for every element.
            val gson: Gson = GsonBuilder()
                    .registerTypeAdapterFactory(FlattenTypeAdapterFactory())
                    .registerTypeAdapter(LocalDateTime::class.java, JodaLocalDateTimeSerializer())
                    .create()
            val jObj = el as JsonObject
            // toString keeps the JSON quotes: "rating" has length 8, and substring(1, 7) gives
            // rating.
            var applicationType: String = jObj.get("type").toString()

            // Strip the surrounding quotes of the JSON string value
            applicationType = applicationType.substring(1, jObj.get("type").toString().length - 1)
            if (applicationType == "online_seating_shift") {
                val shift = gson.fromJson(el.toString(), OnlineSeatingShift::class.java)
                response.shifts().add(shift)
            }
            if (applicationType == "experience") {
                val experience = gson.fromJson(el.toString(), Restaurant.Experience::class.java)
                response.experiences().add(experience)
            }
            if (applicationType == "rating") {
                // Only the rating's attributes object is mapped, while shifts and experiences are
                // read from the whole element.
                val rating = gson.fromJson(jObj["attributes"].toString(), Rating::class.java)
                response.rating(rating)
            }
        }

        return response
    }
}
