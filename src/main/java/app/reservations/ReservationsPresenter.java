/*
 * Drives the reservations screen. Attaching a view subscribes to ReservationsChanged events on the
 * bus, and each event reruns loadReservations. That method combines reservations from the
 * authenticated client, fetched only when logged in, with reservations imported for the keys
 * stored under reservation_keys in default shared preferences. It writes the result to the store
 * and shows its upcoming entries. Imports fan out to ReservationRestaurantLoader and
 * ReservationRestaurantAttacher, which reach the store and interactor through the static
 * accessors. loadRestaurant separately fetches one restaurant for display.
 */
package app.reservations;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.Restaurant;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

import api.consumer.ImportReservationClient;
import api.consumer.ReservationClient;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import rxandroid.AndroidSchedulers;

import app.region.ReservationStore;
import app.region.RestaurantRepository;

import bus.RxBus;

import events.ReservationsChanged;

import restaurant.presenter.RestaurantDataInteractor;

import app.view.BasePresenter;

import session.SessionManager;

public final class ReservationsPresenter
        extends BasePresenter<ReservationsView> {

    private final ReservationStore reservationsRepo;
    private final RxBus rxBus;
    private final Context appContext;
    private final ImportReservationClient eatClientPublic;
    private final RestaurantDataInteractor _restaurantDataInteractor;
    private final SessionManager _sessionManager;
    private final ReservationClient eatClientAuth;
    private final RestaurantRepository _restRepo;

    public ReservationsPresenter(@NonNull ReservationStore rr,
                                 @NonNull RxBus rxBus,
                                 @NonNull Context appContext,
                                 @NonNull ImportReservationClient eatClientPublic,
                                 @NonNull RestaurantDataInteractor interactor,
                                 @NonNull SessionManager sessionManager,
                                 @NonNull ReservationClient eatClientAuth,
                                 @NonNull RestaurantRepository restRepo) {
        this.reservationsRepo = rr;
        this.rxBus = rxBus;
        this.appContext = appContext;
        this.eatClientPublic = eatClientPublic;
        this._restaurantDataInteractor = interactor;
        this._sessionManager = sessionManager;
        this.eatClientAuth = eatClientAuth;
        this._restRepo = restRepo;
    }

    // Accessors used by the restaurant loading callbacks.
    public static final RestaurantDataInteractor getRestaurantDataInteractor(ReservationsPresenter presenter) {
        return presenter._restaurantDataInteractor;
    }

    public static final ReservationStore getReservationsRepo(ReservationsPresenter presenter) {
        return presenter.reservationsRepo;
    }

    @Override
    public void attachView(@NonNull ReservationsView view) {
        super.attachView(view);

        // Every ReservationsChanged event triggers a full reload; this subscription has no error
        // handler.
        addSubscription(rxBus.toObservable(ReservationsChanged.class)
                .subscribe(c -> loadReservations()));
    }

    public void loadRestaurant(@NonNull final String restaurantId) {
        ReservationsView view = this.getView();
        if (view != null) {
            view.dismissDialog();
        }

        // The restaurant is fetched on io and delivered on the main thread. A null restaurant is
        // filtered out, so in that case only the terminate hook runs.
        Observable<Restaurant> restaurantSubscription =
                _restRepo.getRestaurant(restaurantId)
                        .filter(LoadedRestaurantFilter.INSTANCE::apply)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(() -> {
                            // doOnTerminate fires on both completion and error, so showLoading is
                            // called whichever way the stream ends.
                            ReservationsView acceptedView = getView();
                            if (acceptedView != null) {
                                acceptedView.showLoading();
                            }
                        })
                        .doOnError(throwable -> {
                            ReservationsView acceptedView = this.getView();
                            if (acceptedView != null) {
                                acceptedView.showError(throwable);
                            }
                        });

        // The error handler here does nothing; doOnError above already shows the error.
        final Subscription restaurantSub =
                restaurantSubscription
                        .subscribe(r -> {
                            ReservationsView acceptedView = getView();
                            if (acceptedView != null) {
                                acceptedView.showRestaurant(r);
                            }
                        }, throwable -> { });

        addSubscription(restaurantSub);
    }

    public void loadReservations() {
        if (_sessionManager.isLoggedIn()) {
            // Logged-in path: fetch reservations from the epoch instant, given as new DateTime(0)
            // in ISO form. Each response's list is flattened and regathered, so toList emits one
            // combined list only after the source completes.
            addSubscription(eatClientAuth
                    .getReservations(new DateTime(0).toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ReservationsRestaurantsSetter.INSTANCE::apply)
                    .map(ReservationsListExtractor.INSTANCE::apply)
                    .flatMap(ListToObservableMapper.INSTANCE::apply)
                    .toList()
                    .subscribe(
                            reservations -> {
                                SharedPreferences sharedPref =
                                        PreferenceManager.getDefaultSharedPreferences(appContext);

                                // When no keys are stored, the empty default set sends control to
                                // the no-import branch.
                                Set<String> reservationKeys = sharedPref.getStringSet("reservation_keys",
                                        new HashSet<>());

                                // With keys present, the authenticated list becomes the starting
                                // list and imported reservations are appended to it. The store is
                                // written later, by whichever callback counts the last key.
                                if (reservationKeys.size() > 0) {
                                    loadReservationsForRestaurants(reservationKeys, reservations);
                                } else if (isViewAttached()) {
                                    reservationsRepo.setReservations(reservations);
                                    getView().showReservations(reservationsRepo.getUpcomingReservations());
                                }
                            },
                            error -> {
                                if (isViewAttached()) {
                                    getView().showError(error);
                                }
                            }));
        } else {
            // Logged-out path: only imported reservations load, starting from an empty list. With
            // no keys, the store is not rewritten and its current upcoming entries are shown.
            SharedPreferences sharedPref =
                    PreferenceManager.getDefaultSharedPreferences(appContext);

            Set<String> reservationKeys = sharedPref.getStringSet("reservation_keys",
                    new HashSet<>());

            if (reservationKeys.size() > 0) {
                loadReservationsForRestaurants(reservationKeys, new ArrayList<>());
            } else if (isViewAttached()) {
                getView().showReservations(reservationsRepo.getUpcomingReservations());
            }
        }
    }

    // Imports each locally stored reservation key and attaches its restaurant;
    // the list is shown once every key has been handled.
    private void loadReservationsForRestaurants(final Set<String> restaurant, final List<Reservation> reservations) {
        // One counter per batch, shared with every loader and attacher created below; the list is
        // published when the counter equals the key count.
        final AtomicInteger counter = new AtomicInteger();

        // Each key starts an independent import, and a success hands the reservation to a fresh
        // ReservationRestaurantLoader, which counts the key itself.
        for (String id : restaurant) {
            Subscription sub = eatClientPublic
                    .getImportedReservation(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ImportedReservationMapper.INSTANCE::apply)
                    .subscribe(res -> new ReservationRestaurantLoader(counter, this, reservations, restaurant).load(res),
                            error -> {
                                // A failed import is counted here, because no loader exists for
                                // it. Example with 2 keys where one fails: this increment plus the
                                // other key's load make the counter 2, so the list is published
                                // without the failed reservation.
                                counter.getAndIncrement();
                                if (counter.get() == restaurant.size() && isViewAttached()) {
                                    reservationsRepo.setReservations(reservations);
                                    getView().showReservations(reservationsRepo.getUpcomingReservations());
                                }
                            });
            addSubscription(sub);
        }
    }
}
