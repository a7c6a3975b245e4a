// Stand-in for the app's backend (written from the app's calls): JSON and date helpers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

final class Json {
    /** Nulls are written, so every attribute the app reads is present. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Restaurant-local time with a numeric offset without colon, e.g. 2024-05-01T19:30:00+0300. */
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    private Json() {
    }

    /** A JSON data file (see bytes). */
    static JsonElement load(String name) {
        byte[] bytes = bytes(name);
        if (bytes == null) throw new IllegalStateException("missing data file stubs/server/data/" + name);
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }

    /** A data file from the folder named by -Dstubs.data, else from the class path folder stubs/server/data/; null when missing. */
    static byte[] bytes(String name) {
        String dir = System.getProperty("stubs.data");
        try (InputStream in = dir == null ? Json.class.getResourceAsStream("/stubs/server/data/" + name)
                : Files.isRegularFile(Path.of(dir, name)) ? Files.newInputStream(Path.of(dir, name)) : null) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + name, e);
        }
    }

    /** An object from name/value pairs; values are JsonElement, String, Number, Boolean or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A JSON:API style resource. */
    static JsonObject resource(String id, String type, JsonObject attributes) {
        return obj("id", id, "type", type, "attributes", attributes);
    }

    static JsonObject relation(String id, String type) {
        return obj("data", obj("id", id, "type", type));
    }

    /** The error body the app reads: {"errors":[{"code":..,"detail":..}]}. */
    static JsonObject error(String code, String detail) {
        return obj("code", code, "detail", detail);
    }

    /** The first non-null member among the names; each snake_case name is also tried in camelCase. */
    static JsonElement field(JsonObject o, String... names) {
        for (String n : names) {
            for (String k : new String[] {n, camel(n)}) {
                JsonElement e = o == null ? null : o.get(k);
                if (e != null && !e.isJsonNull()) return e;
            }
        }
        return null;
    }

    static String str(JsonObject o, String... names) {
        JsonElement e = field(o, names);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String camel(String snake) {
        StringBuilder b = new StringBuilder();
        for (String part : snake.split("_")) b.append(b.length() == 0 ? part : part.substring(0, 1).toUpperCase() + part.substring(1));
        return b.toString();
    }

    /** A one-page PDF document (a menu or a flyer the data names) showing its title. */
    static byte[] pdf(String title) {
        String text = "BT /F1 24 Tf 72 760 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Data files name this server's own URLs by path ("/img/a.jpg"); they become absolute here. */
    static JsonElement absolutize(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolutize(m.getValue(), base));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolutize(e.getAsJsonArray().get(i), base));
        return e;
    }

    static String time(LocalDateTime local, ZoneId zone) {
        return local.atZone(zone).format(OUT);
    }

    /**
     * A time the app sends: "2024-05-01T19:30:00.000" is restaurant-local; one with a zone
     * ("Z", "+03:00", "+0300") is moved into the restaurant's zone. Null when unreadable.
     */
    static LocalDateTime parseTime(String s, ZoneId zone) {
        if (s == null || s.isBlank()) return null;
        String v = s.trim().replace(' ', '+'); // a "+" that arrived unencoded in a query reads as a space
        try {
            return LocalDateTime.parse(v);
        } catch (DateTimeParseException noZone) {
            if (v.matches(".*[+-]\\d{4}$")) v = v.substring(0, v.length() - 2) + ":" + v.substring(v.length() - 2);
            try {
                return OffsetDateTime.parse(v).atZoneSameInstant(zone).toLocalDateTime();
            } catch (DateTimeParseException e) {
                return null;
            }
        }
    }
}
