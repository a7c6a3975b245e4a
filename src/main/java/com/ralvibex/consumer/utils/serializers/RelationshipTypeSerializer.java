/*
 * A Gson serializer and deserializer that writes a RelationshipType as a JSON string and reads it
 * back through RelationshipType.getType. The raw JsonSerializer interface passes Object, so
 * serialize casts and hands off to toJsonElement, which does the work. Both paths check their
 * arguments with Kotlin's Intrinsics and throw on null.
 */
package com.ralvibex.consumer.utils.serializers;

import com.ralvibex.consumer.data.model.RelationshipType;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
/**
 * Maps RelationshipType to and from its string VALUE.
 */
public final class RelationshipTypeSerializer implements JsonDeserializer, JsonSerializer {

    @Override
    public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
        // A src of any other type fails the cast with ClassCastException.
        return toJsonElement((RelationshipType) src, typeOfSrc, context);
    }

    @Override
    public RelationshipType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // Each check throws when its argument is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        // Reads the JSON string as the lookup key; a non-primitive element makes getAsString
        // throw.
        final RelationshipType type = RelationshipType.getType(json.getAsString());
        // A null result from getType makes this check throw instead of returning null, so an
        // unknown string fails deserialization.
        Intrinsics.checkNotNullExpressionValue(type, "getType(json.asString)");

        return type;
    }

    public JsonElement toJsonElement(final RelationshipType src, final Type typeOfSrc, final JsonSerializationContext context) {
        // A null src fails here, before VALUE is read.
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");

        // Writes the same VALUE string that getType reads back on deserialize.
        JsonPrimitive primitive = new JsonPrimitive(src.VALUE);

        return primitive;
    }
}
