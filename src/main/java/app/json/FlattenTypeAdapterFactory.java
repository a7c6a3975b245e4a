/*
 * Gson factory that maps fields marked with Flatten to values found at nested paths inside the
 * object's JSON. For each type it wraps the next adapter Gson would use: on read it parses the
 * input into a tree and copies the element at each field's path to a top-level property named like
 * the field, then lets that adapter bind the tree. On write it asks that adapter for a tree, then
 * moves each such property from the top level to its nested path, creating objects or arrays on
 * the way. collectFlattenedFields splits and checks the paths once per create call, and both
 * directions reuse the result.
 */
package app.json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import kotlin.text.Regex;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
/**
 * Maps fields annotated with {@link Flatten} to values at nested paths of the JSON structure.
 */
public final class FlattenTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Describes one flattened field: its path split on "::", the Gson adapter for its declared
     * type, and its JSON name. The path array is mutable; collectFlattenedFields may rewrite its
     * last item after construction.
     */
    protected static final class FlattenedField {

        private final String[] path;

        private final TypeAdapter adapter;

        private final String name;

        public FlattenedField(final String[] path, final TypeAdapter adapter, final String name) {
            super();

            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            Intrinsics.checkNotNullParameter(name, "name");

            this.path = path;
            this.adapter = adapter;
            this.name = name;
        }

        public final String getName() {
            return name;
        }

        public final String[] getPath() {
            return path;
        }
    }

    public static final Companion companion = new Companion(null);

    /**
     * Returns an empty list when neither the class nor any superclass has a Flatten field, which
     * turns the adapter built in create into a pass-through.
     */
    private final ArrayList collectFlattenedFields(final Class klass, final Gson gson) {
        final ArrayList flattenedFields = new ArrayList();

        final List fields = Companion.findAnnotatedFields(companion, klass, Flatten.class);
        if (fields.isEmpty()) {
            return flattenedFields;
        }

        final FieldNamingStrategy namingStrategy = gson.fieldNamingStrategy();

        for (final Field field : (List<Field>) fields) {
            final Flatten flatten = field.getAnnotation(Flatten.class);
            Intrinsics.checkNotNullExpressionValue(flatten, "field.getAnnotation(Flatten::class.java)");
            final String path = flatten.value();

            final Type type = field.getGenericType();
            Intrinsics.checkNotNullExpressionValue(type, "field.getGenericType()");

            // The field name after the Gson instance's naming strategy; read and write both use it
            // as the top-level key that the delegate adapter binds.
            final String name = namingStrategy.translateName(field);
            // Kotlin's Regex.split keeps trailing empty parts: "order::areas::7" gives [order,
            // areas, 7] and "order::" gives [order, ""].
            final String[] pathItems = (String[]) ((Collection) new Regex("::").split(path, 0)).toArray(new String[0]);

            final TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
            Intrinsics.checkNotNullExpressionValue(adapter, "gson.getAdapter(TypeToken.get(type))");

            Intrinsics.checkNotNullExpressionValue(name, "name");
            final FlattenedField flattenedField = new FlattenedField(pathItems, adapter, name);

            // Only items before the last are checked, so "order::::id" ([order, "", id]) throws
            // here while an empty last item is allowed.
            final int length = flattenedField.getPath().length - 1;

            for (int i = 0; i < length; i++) {
                if (flattenedField.getPath()[i] == null || flattenedField.getPath()[i].length() == 0) {
                    throw new RuntimeException("Intermediate path items cannot be empty, found " + path);
                }
            }

            // An empty last item means the field's own name: on a field named restaurant,
            // "order::" becomes [order, restaurant], and an empty path "" becomes [restaurant].
            if (flattenedField.getPath()[flattenedField.getPath().length - 1] == null || flattenedField.getPath()[flattenedField.getPath().length - 1].length() == 0) {
                flattenedField.getPath()[flattenedField.getPath().length - 1] = flattenedField.getName();
            }

            flattenedFields.add(flattenedField);
        }

        return flattenedFields;
    }

    @Override
    public TypeAdapter create(final Gson gson, final TypeToken type) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(type, "type");

        // getDelegateAdapter skips this factory, so the delegate is the next matching adapter and
        // the wrapper does not call itself recursively.
        final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        // Reads any JSON value into a JsonElement tree, so nested paths can be walked before the
        // delegate sees the data.
        final TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);

        final Class rawType = type.getRawType();
        Intrinsics.checkNotNullExpressionValue(rawType, "type.rawType");
        final ArrayList flattenedFields = collectFlattenedFields(rawType, gson);

        // nullSafe makes JSON null read as null and a null value write as JSON null, so read and
        // write below never see null.
        return (new TypeAdapter() {

            @Override
            public Object read(final JsonReader in) throws IOException {
                // With no flattened fields the stream goes straight to the delegate and no tree is
                // built.
                if (flattenedFields.isEmpty()) {
                    return delegate.read(in);
                }

                final JsonElement tree = (JsonElement) elementAdapter.read(in);
                // Arrays, primitives and JSON null at the root have no properties to fill and are
                // passed on unchanged.
                if (!tree.isJsonObject()) {
                    return delegate.fromJsonTree(tree);
                }

                final JsonObject root = tree.getAsJsonObject();

                for (final FlattenedField field : (List<FlattenedField>) flattenedFields) {
                    // Each walk starts at the root, which earlier iterations have already
                    // extended, so a later path can pass through a property added for an earlier
                    // field.
                    JsonElement current = root;

                    for (final String path : field.getPath()) {
                        if (current == null) {
                            break;
                        }
                        if (current.isJsonObject()) {
                            // A missing key gives null, and the next item then stops the walk.
                            current = current.getAsJsonObject().get(path);
                        } else if (current.isJsonArray()) {
                            try {
                                // For "order::areas::7" this takes element 7 of the areas array; a
                                // non-numeric or out-of-range item, negative included, yields
                                // null.
                                current = current.getAsJsonArray().get(Integer.parseInt(path));
                            } catch (NumberFormatException | IndexOutOfBoundsException e) {  // non-numeric index or missing array item
                                current = null;
                            }
                        } else {
                            // A primitive or JSON null in the middle of the path cannot be
                            // entered, so the value counts as absent.
                            current = null;
                            break;
                        }
                    }

                    // JsonObject.add stores a null value as JsonNull, so an unresolved path sets
                    // the property to JSON null and replaces any property already named like the
                    // field.
                    tree.getAsJsonObject().add(field.getName(), current);
                }

                // The nested source properties stay in the tree; the delegate binds whatever of
                // them its fields match.
                return delegate.fromJsonTree(tree);
            }

            @Override
            public void write(final JsonWriter out, final Object value) {
                JsonElement tree = delegate.toJsonTree(value);

                if (tree.isJsonObject()) {
                    final JsonObject root = tree.getAsJsonObject();
                    tree = root;

                    for (final FlattenedField field : (List<FlattenedField>) flattenedFields) {
                        // Removing the property first means it appears only at its nested
                        // location. data is null when the delegate left the property out, as it
                        // does for null fields when nulls are not serialized, so nothing is
                        // written for that field.
                        final JsonElement data = root.get(field.getName());
                        root.remove(field.getName());

                        Intrinsics.checkNotNullExpressionValue(tree, "`object`");
                        if (data == null) {
                            continue;
                        }
                        Intrinsics.checkNotNullExpressionValue(data, "data");
                        putNested(root, field.getPath(), data);
                    }
                }

                gson.toJson(tree, out);
            }

            // Walks all items but the last, creating containers where they are missing or JSON
            // null, then stores value under the last item. Example: path [order, areas, 7] on {}
            // creates object order, then array areas because "7" is all digits, pads it with seven
            // nulls and sets index 7, giving {"order":{"areas":[null,…,value]}}.
            private void putNested(final JsonObject root, final String[] pathItems, final JsonElement value) {
                JsonElement current = root;

                final int last = pathItems.length - 1;
                for (int i = 0; i < last; i++) {
                    JsonElement next = null;
                    // Stays null when the item is not an integer; an array can then not be stepped
                    // into with this item.
                    Integer index = null;

                    try {
                        index = Integer.parseInt(pathItems[i]);
                    } catch (final NumberFormatException e) {
                    }

                    if (current instanceof JsonObject) {
                        next = ((JsonObject) current).get(pathItems[i]);
                    } else if (current instanceof JsonArray && index != null) {
                        if (index >= 0 && index < ((JsonArray) current).size()) {
                            next = ((JsonArray) current).get(index);
                        }
                    } else {
                        // current is left as it is and the loop moves to the next item, so an item
                        // that cannot address the current container is skipped rather than
                        // failing.
                        continue;
                    }

                    if (next == null || Intrinsics.areEqual(next, JsonNull.INSTANCE)) {
                        // need to decide type of intermediate object
                        final String nextItem = pathItems[i + 1];
                        Intrinsics.checkNotNull(nextItem);
                        // Only unsigned digits make an array, so "7" creates an array while "-1"
                        // or "id" creates an object.
                        if (new Regex("^\\d+$").matches(nextItem)) {
                            next = new JsonArray();
                        } else {
                            next = new JsonObject();
                        }

                        if (current instanceof JsonObject) {
                            ((JsonObject) current).add(pathItems[i], next);
                        } else if (current instanceof JsonArray && index != null) {
                            // Pads with JSON nulls until the index exists, so setting index 3 on
                            // an empty array yields [null, null, null, next].
                            while (((JsonArray) current).size() <= index) {
                                ((JsonArray) current).add(JsonNull.INSTANCE);
                            }
                            ((JsonArray) current).set(index, next);
                        }
                    }

                    // If current ends as a primitive, the value is not stored, because the final
                    // step below handles only objects and arrays.
                    current = next;
                }

                // For arrays the last item must be numeric and not negative, or parseInt or set
                // throws; a shorter array is padded with nulls first.
                if (current instanceof JsonObject) {
                    ((JsonObject) current).add(pathItems[last], value);
                } else if (current instanceof JsonArray) {
                    final String lastItem = pathItems[pathItems.length - 1];
                    Intrinsics.checkNotNull(lastItem);
                    final int lastIndex = Integer.parseInt(lastItem);
                    while (((JsonArray) current).size() <= lastIndex) {
                        ((JsonArray) current).add(JsonNull.INSTANCE);
                    }
                    ((JsonArray) current).set(lastIndex, value);
                }
            }
        }).nullSafe();
    }

    /**
     * Holds the field lookup; findAnnotatedFields is a static entry point that takes the Companion
     * instance explicitly.
     */
    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final List findAnnotatedFields(final Companion companion, final Class klass, final Class annotation) {
            return companion.collectAnnotatedFields(klass, annotation);
        }

        /**
         * Walks from klass up through each superclass until getSuperclass returns null, so
         * subclass fields come first, then inherited ones. getDeclaredFields covers every access
         * level and static fields too.
         */
        private final List collectAnnotatedFields(Class klass, final Class annotation) {
            final List fields = new ArrayList();

            while (klass != null) {
                Field[] declaredFields = klass.getDeclaredFields();
                Intrinsics.checkNotNullExpressionValue(declaredFields, "klass.declaredFields");

                for (Field field : declaredFields) {
                    if (field.isAnnotationPresent(annotation)) {
                        Intrinsics.checkNotNullExpressionValue(field, "field");
                        fields.add(field);
                    }
                }

                klass = klass.getSuperclass();
            }

            return fields;
        }
    }
}
