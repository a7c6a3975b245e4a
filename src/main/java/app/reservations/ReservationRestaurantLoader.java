/*
 * Handles one imported reservation. It counts the key, then fetches the reservation's restaurant
 * through the presenter's interactor on the io scheduler. The result goes to
 * ReservationRestaurantAttacher; a failure goes to a completion check and a log. Every loader in
 * one batch shares the same counter, list and key set, and the callbacks run on the Android main
 * thread. The subscription is registered with the presenter.
 */
package app.reservations;

import com.ralvibex.consumer.data.model.Reservation;

import functions.Function1;

import internal.Lambda;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import log.Logger;

import app.region.ReservationStore;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import rxandroid.AndroidSchedulers;

final class ReservationRestaurantLoader extends Lambda implements Function1 {
  final AtomicInteger counter;

  final ReservationsPresenter presenter;

  final List reservations;

  /**
   * Key set of the batch; its size is how many keys must be counted before the list is published.
   */
  final Set set;

  ReservationRestaurantLoader(
          AtomicInteger counter, ReservationsPresenter presenter, List reservations, Set set) {
    super(1);
    this.counter = counter;
    this.presenter = presenter;
    this.reservations = reservations;
    this.set = set;
  }

  private static final Boolean invokeFilter(Function1 function, Object value) {
    return (Boolean) function.invoke(value);
  }

  private static final void invokeAttacher(Function1 function, Object value) {
    function.invoke(value);
  }

  /**
   * Failure path for the restaurant fetch. It does not increment the counter, because load already
   * did. It only checks whether this was the last key, then logs, and the reservation is dropped.
   */
  private static final void onRestaurantLoadError(
          AtomicInteger counter,
          Set set,
          ReservationsPresenter presenter,
          List reservations,
          Throwable error) {
    if (counter.get() == set.size() && presenter.isViewAttached()) {
      ReservationStore reservationStore = ReservationsPresenter.getReservationsRepo(presenter);
      reservationStore.setReservations(reservations);
      ReservationsView view = (ReservationsView) presenter.getView();
      view.showReservations(ReservationsPresenter.getReservationsRepo(presenter).getUpcomingReservations());
    }

    Logger.d(error, "Loading restaurant error.");
  }

  public final void load(Reservation reservation) {
    // The key is counted before subscribing, so with 3 keys the third load call makes counter
    // equal the key count even before any restaurant has arrived.
    this.counter.getAndIncrement();

    ReservationsPresenter owner = this.presenter;

    Observable observable = ReservationsPresenter.getRestaurantDataInteractor(owner).getRestaurant(reservation.restaurantId());

    Function1 filter = ReservationRestaurantFilter.INSTANCE;
    // A null restaurant is filtered out before the attacher runs. The fetch runs on io and its
    // callbacks run on the main thread, which serializes changes to the shared list.
    observable = observable.filter(o -> invokeFilter(filter, o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    Function1 attacher =
            new ReservationRestaurantAttacher(reservation, this.reservations, this.counter, this.set, this.presenter);

    Subscription subscription =
            observable.subscribe(
                    o -> invokeAttacher(attacher, o),
                    error ->
                            onRestaurantLoadError(
                                    ReservationRestaurantLoader.this.counter,
                                            ReservationRestaurantLoader.this.set,
                                    ReservationRestaurantLoader.this.presenter,
                                            ReservationRestaurantLoader.this.reservations,
                                            (Throwable) error));
    // Registered so the presenter tracks this fetch along with its other subscriptions.
    owner.addSubscription(subscription);
  }

  @Override
  public Object invoke(Object obj) {
    load((Reservation) obj);
    return Unit.INSTANCE;
  }
}
