/*
 * Handles one loaded reservation by first comparing the entered phone number with the one on the
 * reservation. On a mismatch it shows an invalid phone alert and dismisses loading. On a match it
 * fetches the reservation's restaurant and attaches it to the reservation. It then marks the
 * reservation imported, stores it together with its code, records a manual import for analytics,
 * and shows the reservation. Restaurant errors are shown on the view when one is attached and are
 * always logged.
 */
package app.importing;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.Restaurant;

import app.analytics.MixpanelTracker;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.view.AlertView;

final class ReservationLookup extends Lambda implements Function1 {
    private final String phoneNumber;
    private final ImportReservationPresenter presenter;
    private final String reservationCode;

    ReservationLookup(String phoneNumber, ImportReservationPresenter presenter, String reservationCode) {
        super(1);
        this.phoneNumber = phoneNumber;
        this.presenter = presenter;
        this.reservationCode = reservationCode;
    }

    /**
     * Logging happens even when no view is attached, so a failure is still recorded after the
     * screen is gone.
     */
    private static final void reportRestaurantError(ImportReservationPresenter presenter, Throwable e) {
        if (presenter.isViewAttached()) {
            AlertView view = presenter.getView();
            Intrinsics.checkNotNull(view);
            ((ImportReservationView) view).showError(e);
        }
        Logger.log(e, "Loading restaurant error.");
    }

    public final void onReservationLoaded(Reservation reservation) {
        Intrinsics.checkNotNullParameter(reservation, "reservation");

        // The entered phone number must match the one on the reservation.
        if (!Intrinsics.areEqual(this.phoneNumber, reservation.phone())) {
            // With no attached view a mismatch gives no feedback, and nothing is fetched or
            // stored.
            if (this.presenter.isViewAttached()) {
                ((ImportReservationView) this.presenter.getView()).showAlert(
                        null,
                        ImportReservationPresenter.access$getContext$p(this.presenter).getResources()
                                .getString(R.string.alert_title_import_reservation),
                        ImportReservationPresenter.access$getContext$p(this.presenter).getResources()
                                .getString(R.string.alert_invalid_phone_number));
                ((ImportReservationView) this.presenter.getView()).dismissLoading();
            }
        } else {
            // The fetch is subscribed on the io scheduler and delivers on the main thread, where
            // the store, the tracker and the view are then touched.
            Observable<Restaurant> restaurants;
            Subscription subscription;
            // Null restaurants are filtered out; a stream that ends with no item goes to the error
            // callback, and nothing is stored.
            restaurants = ImportReservationPresenter.access$getRestaurantDataInteractor$p(this.presenter)
                    .fetchRestaurant(reservation.restaurantId())
                    .filter(o -> (Boolean) RestaurantNullCheck.INSTANCE.invoke(o))
                    .switchIfEmpty(Observable.error(new NoSuchElementException("Restaurant not found.")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            subscription = restaurants.subscribe(o -> {
                Restaurant it = (Restaurant) o;
                // The reservation is changed in place, so the object that is stored and shown
                // carries both the restaurant and the imported flag.
                reservation.restaurant(it);
                reservation.isImported(true);
                // The reservation is stored before its code, and both happen before the view
                // check, so an import is saved even if the view has detached.
                ImportReservationPresenter.access$getReservationsRepo$p(this.presenter).addReservation(reservation);
                ImportReservationPresenter.access$getReservationsRepo$p(this.presenter).addReservationKey(this.reservationCode);
                // The "Manual" label separates this import path from others in analytics.
                MixpanelTracker.INSTANCE.trackImportReservation(
                        ImportReservationPresenter.access$getContext$p(this.presenter), "Manual");
                if (this.presenter.isViewAttached()) {
                    ((ImportReservationView) this.presenter.getView()).showReservation(reservation);
                }
            }, p1 -> reportRestaurantError(this.presenter, (Throwable) p1));

            Intrinsics.checkNotNullExpressionValue(subscription, "fun loadReservationFromK\u2026        }\n        )\n    }");
            // The restaurant subscription is registered on the presenter, next to the reservation
            // subscription that triggered this call.
            this.presenter.addSubscription(subscription);
        }
    }

    @Override
    public Object invoke(Object p1) {
        // Function1 entry point; an argument that is not a Reservation throws ClassCastException,
        // and a null one fails the parameter check.
        this.onReservationLoaded((Reservation) p1);
        return Unit.INSTANCE;
    }
}
