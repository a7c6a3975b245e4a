/*
 * Static setters that assign a FilterStore, a MainPresenter, a ReservationsPresenter and a
 * ReservationStore to the matching fields of a given MainActivity, each overwriting whatever the
 * field held.
 */
package app.ui.main;

import app.region.FilterStore;
import app.region.ReservationStore;
import app.reservations.ReservationsPresenter;

import com.ralvibex.consumer.ui.main.main.MainActivity;

public abstract class MainActivityFields {

    public static void injectFilterStore(MainActivity mainActivity, FilterStore filterStore) {
        mainActivity.filterStore = filterStore;
    }

    public static void injectPresenter(MainActivity mainActivity, MainPresenter mainPresenter) {
        mainActivity.presenter = mainPresenter;
    }

    /**
     * The activity's tracker field receives the reservations presenter.
     */
    public static void injectTracker(MainActivity mainActivity, ReservationsPresenter reservationsPresenter) {
        mainActivity.tracker = reservationsPresenter;
    }

    public static void injectReservationStore(MainActivity mainActivity, ReservationStore reservationStore) {
        mainActivity.reservationStore = reservationStore;
    }
}
