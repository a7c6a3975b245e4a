/*
 * Declares a single injection hook that takes a BookingNotesFragment.
 */
package app.booking.notes;

public interface BookingNotesComponent {
    void inject(BookingNotesFragment fragment);
}
