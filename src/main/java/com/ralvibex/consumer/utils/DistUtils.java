/*
 * Formats a distance in metres as a short string.
 */
package com.ralvibex.consumer.utils;

import org.jetbrains.annotations.NotNull;

public final class DistUtils {

    @NotNull
    public static final DistUtils instance = new DistUtils();

    private DistUtils() {
    }

    @NotNull
    public static String formatDist(float metres) {
        String text;
        // Below 1000 the metres are truncated, so 999.9 gives 999m. From 1000 one decimal is
        // shown, so 2345 gives 2.3km. From 10000 whole km are truncated, so 12500 gives 12km.
        if (metres < (float) 1000) {
            text = ((int) metres) + "m";
        } else {
            float kilometres = metres / (float) 1000;
            String dText = metres < (float) 10000
                    ? formatWithDecimals(kilometres, 1)
                    : String.valueOf((int) kilometres);

            return dText + "km";
        }
        return text.toString();
    }

    private static String formatWithDecimals(float value, int decimals) {
        int mult = (int) Math.pow((double) 10, (double) decimals);
        // The fraction digit comes from value times 10^decimals modulo 10^decimals: 2.345 with one
        // decimal gives 23 % 10 = 3, so 2.3.
        return (int) value + "." + (int) Math.abs(value * (float) mult) % mult;
    }
}
