/*
 * Screen contract the presenter drives: it shows one restaurant or a reservation list, and
 * inherits the error, loading and dialog calls through AlertView.
 */
package app.reservations;

import androidx.annotation.NonNull;

import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.Restaurant;

import java.util.List;

import app.view.AlertView;

public interface ReservationsView extends AlertView {
  void showRestaurant(@NonNull Restaurant restaurant);

  void showReservations(List<Reservation> reservations);
}
