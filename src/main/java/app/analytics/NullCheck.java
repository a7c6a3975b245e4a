/*
 * Holds one static helper that reports whether a value is non-null.
 */
package app.analytics;

public final class NullCheck {
    public static final NullCheck INSTANCE = new NullCheck();

    public static final boolean isNotNull(Object value) {
        return value != null;
    }

    private NullCheck() {
    }
}
