/*
 * Success callback for one restaurant fetch. It links the restaurant to its imported reservation
 * and marks that reservation imported. It appends the reservation to the list shared by every
 * fetch in the same batch, then publishes the list once all keys are counted.
 */
package app.reservations;

import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.Restaurant;

import functions.Function1;

import internal.Lambda;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import app.region.ReservationStore;

final class ReservationRestaurantAttacher extends Lambda implements Function1 {
  final Reservation reservation;

  final List reservations;

  /**
   * Shared across the batch; it counts keys whose restaurant load has started or whose import
   * failed, not fetches that have finished.
   */
  final AtomicInteger counter;

  final Set set;

  final ReservationsPresenter presenter;

  ReservationRestaurantAttacher(
          Reservation reservation,
          List reservations,
          AtomicInteger counter,
          Set set,
          ReservationsPresenter presenter) {
    super(1);
    this.reservation = reservation;
    this.reservations = reservations;
    this.counter = counter;
    this.set = set;
    this.presenter = presenter;
  }

  public final void apply(Restaurant restaurant) {
    reservation.restaurant(restaurant);
    reservation.isImported(true);
    reservations.add(reservation);
    // Example with 3 stored keys: once counter reaches 3, the next arrival stores the list and
    // shows the upcoming reservations; earlier arrivals only append.
    if (counter.get() == set.size() && presenter.isViewAttached()) {
      ReservationStore reservationStore = ReservationsPresenter.getReservationsRepo(presenter);
      reservationStore.setReservations(reservations);
      ReservationsView view = (ReservationsView) presenter.getView();
      view.showReservations(ReservationsPresenter.getReservationsRepo(presenter).getUpcomingReservations());
    }

  }

  @Override
  public Object invoke(Object obj) {
    apply((Restaurant) obj);
    return Unit.INSTANCE;
  }
}
