/*
 * Sets a BookingFragment's presenter field directly to the given BookingTimePresenter.
 */
package app.booking;

public abstract class PresenterInjection {
    public static void setPresenter(BookingFragment target, BookingTimePresenter presenter) {
        target.presenter = presenter;
    }
}
