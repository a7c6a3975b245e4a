/*
 * Turns a JSON array of typed entries into one RestaurantIncludedResponse, choosing the target for
 * each entry by its "type" string: online seating shifts and experiences go into lists, and a
 * rating is set once per rating entry. A Gson built in this method, with the flatten factory and
 * the LocalDateTime adapter, parses every entry. Serialization writes only the object's toString
 * as a JSON string.
 */
package app.json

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
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDateTime
import java.lang.reflect.Type

class RestaurantIncludedAdapter: JsonSerializer<RestaurantIncludedResponse>, JsonDeserializer<RestaurantIncludedResponse> {
    override fun serialize(src: RestaurantIncludedResponse,
                           typeOfSrc: Type, context: JsonSerializationContext):
            JsonElement {
        // Writes src.toString() as one JSON string primitive, not as a structured object.
        return JsonPrimitive(src.toString())
    }

    override fun deserialize(json: JsonElement, typeOfT: Type,
                             context: JsonDeserializationContext):
            RestaurantIncludedResponse {
        val includedModel: RestaurantIncludedResponse = RestaurantIncludedResponse()
        // Built once per call and reused for every entry in the array.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapterFactory(FlattenTypeAdapterFactory())
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
            .create()
        // The input must be a JSON array whose items are JSON objects, or these casts throw.
        val jsonArray: JsonArray = json as JsonArray
        for (anyJson: JsonElement in jsonArray) {
            val element: JsonObject = anyJson as JsonObject
            // toString keeps the quotes of a string primitive, so "rating" with quotes becomes
            // rating after the substring below.
            val stringtype: String = element.get("type").toString()
            // strip the surrounding quotes of the serialized JSON string
            val type: String = stringtype.substring(1, element.get("type").toString().length-1)


            // Entries whose type matches none of the three checks are skipped.
            if (type == "online_seating_shift") {
                val shift = gson.fromJson(anyJson.toString(), OnlineSeatingShift::class.java)
                shift.also { includedModel.shifts().add(it) }


            }

            if (type == "experience") {
                val experience = gson.fromJson(anyJson.toString(), Restaurant.Experience::class.java)
                experience.also { includedModel.experiences().add(it) }
            }

            if (type == "rating") {
                // Only the attributes object is parsed, not the whole entry as for shifts and
                // experiences.
                val rating = gson.fromJson(element["attributes"].toString(), Rating::class.java)
                rating.also { includedModel.rating(it) }
            }
        }

        return includedModel
    }
}
