/*
 * Two fixed tabs, UPCOMING at position 0 and PAST at position 1, each with a display title and a
 * lowercase key.
 */
package app.reservations;

import internal.DefaultConstructorMarker;

public enum ReservationTab {
    UPCOMING("Upcoming", 0, "upcoming"),
    PAST("Past", 1, "past");

    public static final Companion Companion = new Companion(null);
    private final String title;
    private final String key;
    private final int position;

    ReservationTab(String title, int position, String key) {
        this.title = title;
        this.position = position;
        this.key = key;
    }

    /**
     * Holds no members; the public constructor takes a marker only to differ from the private one,
     * and the static field passes null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
