/*
 * Declares one method that receives a ReservationDetailFragment for injection.
 */
package app.reservation.details;

public interface FragmentComponent {
    void injectSubutil(ReservationDetailFragment fragment);
}
