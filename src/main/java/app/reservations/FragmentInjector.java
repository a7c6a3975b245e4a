/*
 * Contract with one method that takes a ReservationsFragment and returns nothing.
 */
package app.reservations;

public interface FragmentInjector {
    void injectReservationsFragment(ReservationsFragment fragment);
}
