/*
 * View contract that adds showing a reservation and dismissing loading to the alert view.
 */
package app.importing;

import app.view.AlertView;
import com.ralvibex.consumer.data.model.Reservation;

public interface ImportReservationView extends AlertView {
    void showReservation(Reservation reservation);

    void dismissLoading();
}
