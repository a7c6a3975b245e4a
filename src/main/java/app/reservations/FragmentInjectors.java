/*
 * Static helpers that each write one collaborator (presenter, reservation store or session
 * manager) straight into a field of a ReservationsFragment.
 */
package app.reservations;

import app.region.ReservationStore;

import session.SessionManager;

/**
 * The fields are assigned directly, so they must stay visible to this package, and each call
 * overwrites any earlier value.
 */
public abstract class FragmentInjectors {
    public static void injectPresenter(ReservationsFragment fragment,
                              ReservationsPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectReservationSource(ReservationsFragment fragment,
                               ReservationStore reservationsRepo) {
        fragment.reservationSource = reservationsRepo;
    }

    public static void injectSession(ReservationsFragment fragment,
                                  SessionManager session) {
        fragment.session = session;
    }
}
