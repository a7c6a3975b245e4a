/*
 * Two small helpers with no state. safeValue turns a null string into an empty one through
 * valueOrDefault, which returns its value unless it is null and refuses a null default. dpToPx
 * scales dp by the screen density.
 */
package com.ralvibex.consumer.utils;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EatUtils {

    @NotNull
    public static final EatUtils instance = new EatUtils();

    private EatUtils() {
    }

    @NotNull
    public static final String safeValue(@Nullable String string) {
        return (String)instance.valueOrDefault(string, "");
    }


  public final Object valueOrDefault(Object value, Object defaultValue) {
    if (defaultValue == null) {
      throw new IllegalArgumentException("null is not safe");
    }
    return value == null ? defaultValue : value;
  }

    public static int dpToPx(@NotNull Resources resources, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, which Math.round makes 5.
        return Math.round((float)dp * resources.getDisplayMetrics().density);
    }
}
