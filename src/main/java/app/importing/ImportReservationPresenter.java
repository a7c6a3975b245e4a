/*
 * Imports a reservation by its code and hands the result to a follow-up step. The client's
 * response is mapped to its Reservation on the main thread, then passed to a ReservationLookup
 * that holds the entered phone number and code. That lookup checks the phone number, loads the
 * restaurant and stores the result, reaching this presenter's private fields through the static
 * access methods. Failures while loading the reservation go to the view's showError, but only
 * while a view is attached.
 */
package app.importing;

import android.content.Context;

import com.ralvibex.consumer.data.model.Reservation;

import api.consumer.ImportReservationClient;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.region.ReservationStore;
import restaurant.presenter.RestaurantDataInteractor;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import app.view.AlertView;
import app.view.BasePresenter;

public final class ImportReservationPresenter extends BasePresenter {
    private final ReservationStore reservationsRepo;
    private final ImportReservationClient eatClientPublic;
    private final RestaurantDataInteractor restaurantDataInteractor;
    private final Context context;

    public ImportReservationPresenter(ReservationStore reservationsRepo,
                                      ImportReservationClient eatClientPublic,
                                      RestaurantDataInteractor restaurantDataInteractor,
                                      Context context) {
        Intrinsics.checkNotNullParameter(reservationsRepo, "reservationsRepo");
        Intrinsics.checkNotNullParameter(eatClientPublic, "eatClientPublic");
        Intrinsics.checkNotNullParameter(restaurantDataInteractor, "restaurantDataInteractor");
        Intrinsics.checkNotNullParameter(context, "context");

        this.reservationsRepo = reservationsRepo;
        this.eatClientPublic = eatClientPublic;
        this.restaurantDataInteractor = restaurantDataInteractor;
        this.context = context;
    }

    /**
     * Static accessor that lets ReservationLookup read the private interactor; the next two
     * accessors do the same for the store and the context.
     */
    public static final RestaurantDataInteractor access$getRestaurantDataInteractor$p(
            ImportReservationPresenter $this) {
        return $this.restaurantDataInteractor;
    }

    public static final ReservationStore access$getReservationsRepo$p(ImportReservationPresenter $this) {
        return $this.reservationsRepo;
    }

    public static final Context access$getContext$p(ImportReservationPresenter $this) {
        return $this.context;
    }

    /**
     * A load error that arrives after the view has detached is dropped with no feedback and no
     * logging, unlike the restaurant error path in ReservationLookup.
     */
    private static final void reportLoadError(ImportReservationPresenter presenter, Throwable e) {
        if (presenter.isViewAttached()) {
            AlertView view = presenter.getView();
            Intrinsics.checkNotNull(view);
            ((ImportReservationView) view).showError(e);
        }
    }

    /**
     * Each emitted response is unwrapped by ReservationExtractor and then given to a
     * ReservationLookup built from this call's phone number and code, so concurrent imports each
     * keep their own values.
     */
    public final void importReservation(String phoneNumber, String reservationCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");

        Observable<Reservation> reservations = this.eatClientPublic.getImportedReservation(reservationCode)
                .observeOn(AndroidSchedulers.mainThread())
                .map(o -> (Reservation) ReservationExtractor.INSTANCE.invoke(o));
        Function1 onReservationLoaded = new ReservationLookup(phoneNumber, this, reservationCode);
        Subscription subscription = reservations.subscribe(o -> onReservationLoaded.invoke(o),
                throwable -> reportLoadError(this, (Throwable) throwable));
        Intrinsics.checkNotNullExpressionValue(subscription, "fun loadReservationFromK\u2026        }\n        )\n    }");
        // Registered through addSubscription, as ReservationLookup also does for the restaurant
        // fetch it starts later.
        this.addSubscription(subscription);
    }
}
