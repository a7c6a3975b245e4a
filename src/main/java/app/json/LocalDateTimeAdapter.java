/*
 * Gson serializer and deserializer for Joda LocalDateTime values. Writing emits
 * LocalDateTime.toString(), ISO text without any offset. Reading takes one of two routes: split
 * the text on Z and ISO-parse the part before it, or parse with a pattern that has a numeric
 * offset, and ISO-parse again if that fails. Any zone or offset in the input is dropped, and the
 * wall-clock fields are kept as written.
 */
package app.json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import kotlin.collections.CollectionsKt;
public final class LocalDateTimeAdapter implements JsonDeserializer, JsonSerializer {

    public static final Companion companion = new Companion(null);

    @Override
    public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
        // The cast throws ClassCastException if this serializer is registered for any type other
        // than LocalDateTime.
        return toJsonElement((LocalDateTime) src, typeOfSrc, context);
    }

    @Override
    public LocalDateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        Intrinsics.f(json, "json");
        Intrinsics.f(typeOfT, "typeOfT");
        Intrinsics.f(context, "context");

        String jsonText = json.toString();
        Intrinsics.e(jsonText, "json.toString()");
        if (StringsKt.E(jsonText, "Z", false, 2, null)) {
            // split on "Z", drop trailing empty parts and parse the first part
            String jsonData = json.getAsString();
            Intrinsics.e(jsonData, "json.asString");
            List jsonItems = new Regex("Z").split(jsonData, 0);
            List trimmedItems = null;
            if (!jsonItems.isEmpty()) {
                for (ListIterator iter = jsonItems.listIterator(jsonItems.size()); iter.hasPrevious(); ) {
                    if (((String) iter.previous()).length() != 0) {
                        trimmedItems = CollectionsKt.J((Iterable) jsonItems, iter.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (trimmedItems == null) {
                trimmedItems = CollectionsKt.g();
            }

            String[] jsonArray = (String[]) ((Collection) trimmedItems).toArray(new String[0]);
            // Example: "2021-03-04T05:06:07Z" gives the first part "2021-03-04T05:06:07", read as
            // 05:06:07 with no conversion from UTC; fractional seconds before Z are also accepted
            // by the ISO parser.
            LocalDateTime parsedDate = LocalDateTime.parse(jsonArray[0]);
            Intrinsics.e(parsedDate, "{\n            LocalDateT…]\n            )\n        }");

            return parsedDate;
        }

        // Text without Z carries either a numeric offset such as +0400, which is parsed and then
        // dropped, or no offset at all, as written by toJsonElement.
        final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        LocalDateTime parsedDate;
        try {
            // Example: "2021-03-04T05:06:07+0400" matches the pattern and yields 05:06:07; the
            // offset is not applied.
            parsedDate = dateTimeFormatter.parseLocalDateTime(json.getAsString());
        } catch (IllegalArgumentException e) {
            // Text the pattern rejects, such as "2021-03-04T05:06:07.123" with milliseconds, lands
            // here; if this ISO parse fails too, its exception propagates to Gson.
            parsedDate = LocalDateTime.parse(json.getAsString());
        }
        Intrinsics.e(parsedDate, "{\n            DateTimeFo…(json.asString)\n        }");

        return parsedDate;
    }

    public JsonElement toJsonElement(final LocalDateTime src, final Type typeOfSrc, final JsonSerializationContext context) {
        Intrinsics.f(src, "src");
        Intrinsics.f(typeOfSrc, "typeOfSrc");
        Intrinsics.f(context, "context");

        // Joda prints yyyy-MM-ddTHH:mm:ss.SSS, for example "2021-03-04T05:06:07.000", which the
        // seconds-only pattern in deserialize rejects, so values written here are read back by the
        // ISO fallback.
        JsonPrimitive primitive = new JsonPrimitive(src.toString());

        return primitive;
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
