package app.analytics;

import org.jetbrains.annotations.NotNull;

public final class DistanceFormatter {

    @NotNull
    public static final DistanceFormatter instance = new DistanceFormatter();

    private DistanceFormatter() {
    }

    @NotNull
    public final String formatDistance(float metres) {
        String builder;
        if (metres < (float) 1000) {
            builder = ((int) metres) + "m";
        } else {
            float kilometres = metres / (float) 1000;
            String dText = metres < (float) 10000
                    ? this.formatWithDecimals(kilometres, 1)
                    : String.valueOf((int) kilometres);

            return dText + "km";
        }
        return builder.toString();
    }

    private final String formatWithDecimals(float value, int decimals) {
        int mult = (int) Math.pow((double) 10, (double) decimals);
        return (int) value + "." + (int) Math.abs(value * (float) mult) % mult;
    }
}
