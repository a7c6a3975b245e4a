/*
 * View contract adding booking-confirmation navigation and a loading state to alert and loading
 * views.
 */
package app.booking2;

import com.ralvibex.consumer.data.model.Reservation;

import app.view.AlertView;
import loading.LoadingView;

public interface LoginView extends AlertView, LoadingView {
    void navigateToBookingConfirm(Reservation configuration);

    void showLoadingState();
}
