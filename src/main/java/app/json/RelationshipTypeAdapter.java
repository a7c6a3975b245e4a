package app.json;

import com.ralvibex.consumer.data.model.RelationshipType;

import ec.Intrinsics;

import java.lang.reflect.Type;

import l9.JsonDeserializationContext;
import l9.JsonDeserializer;
import l9.JsonElement;
import l9.JsonPrimitive;
import l9.JsonSerializationContext;
import l9.JsonSerializer;

/**
 * Maps RelationshipType to and from its string VALUE.
 */
public final class RelationshipTypeAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
        return toJsonElement((RelationshipType) src, typeOfSrc, context);
    }

    @Override
    public RelationshipType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        Intrinsics.f(json, "json");
        Intrinsics.f(typeOfT, "typeOfT");
        Intrinsics.f(context, "context");

        // Reads the JSON string as the lookup key; a non-primitive element makes getAsString
        // throw.
        final RelationshipType type = RelationshipType.getType(json.getAsString());
        Intrinsics.e(type, "getType(json.asString)");

        return type;
    }

    public JsonElement toJsonElement(final RelationshipType src, final Type typeOfSrc, final JsonSerializationContext context) {
        Intrinsics.f(src, "src");
        Intrinsics.f(typeOfSrc, "typeOfSrc");
        Intrinsics.f(context, "context");

        // Writes the same VALUE string that getType reads back on deserialize.
        JsonPrimitive primitive = new JsonPrimitive(src.VALUE);

        return primitive;
    }
}
