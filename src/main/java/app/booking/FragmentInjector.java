/*
 * Declares the injection method that receives a BookingFragment.
 */
package app.booking;

public interface FragmentInjector {
    void inject(BookingFragment fragment);
}
