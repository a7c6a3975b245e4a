/*
 * Static setters that write dependencies straight into ReservationDetailFragment fields, so those
 * fields must be reachable from this package.
 */
package app.reservation.details;

import app.analytics.RxBus;
import app.region.ReservationStore;
import app.reservations.ReservationsPresenterContract;
import api.consumer.ReservationClient;
import booking.SessionManager;

public abstract class DetailInjector {
    /**
     * Sets reservationApi; method names here do not match the fields they set, for example
     * injectSession sets eventTracker and injectNetwork sets userSession, so go by the parameter
     * type.
     */
    public static void injectNavigator(ReservationDetailFragment reservationDetailFragment, ReservationClient reservationClient) {
        reservationDetailFragment.reservationApi = reservationClient;
    }

    public static void injectPreferences(ReservationDetailFragment reservationDetailFragment, ReservationsPresenterContract reservationsPresenterContract) {
        reservationDetailFragment.presenter = reservationsPresenterContract;
    }

    public static void injectAnalytics(ReservationDetailFragment reservationDetailFragment, ReservationStore reservationStore) {
        reservationDetailFragment.reservationRepository = reservationStore;
    }

    public static void injectSession(ReservationDetailFragment reservationDetailFragment, RxBus rxBus) {
        reservationDetailFragment.eventTracker = rxBus;
    }

    public static void injectNetwork(ReservationDetailFragment reservationDetailFragment, SessionManager sessionManager) {
        reservationDetailFragment.userSession = sessionManager;
    }
}
