package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime because the adapter factory reads it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Flatten {

    /**
     * @return the nested JSON property path with items separated by "::", e.g. "order::restaurant" to reference
     * "restaurant" property of "order" object; numeric items index into arrays, e.g. "order::areas::7"
     */
    String value();
}
