/*
 * Fills three fields of a ReservationsFragment: its presenter, its reservations repository and its
 * session manager. The providers are supplied once, at construction. injectMembers asks each
 * provider for one value in that fixed order and hands it to a matching static setter. Callers
 * that already hold a value can call a setter on its own.
 */
package com.ralvibex.consumer.ui.reservations.tabs;

import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.domain.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationsFragment_MembersInjector implements MembersInjector<ReservationsFragment> {
    private final Provider<ReservationsPresenter> reservationsPresenterProvider;
    private final Provider<ReservationsRepository> reservationsRepositoryProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public ReservationsFragment_MembersInjector(Provider<ReservationsPresenter> reservationsPresenterProvider, Provider<ReservationsRepository> reservationsRepositoryProvider, Provider<SessionManager> sessionManagerProvider) {
        this.reservationsPresenterProvider = reservationsPresenterProvider;
        this.reservationsRepositoryProvider = reservationsRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector<ReservationsFragment> create(Provider<ReservationsPresenter> reservationsPresenterProvider, Provider<ReservationsRepository> reservationsRepositoryProvider, Provider<SessionManager> sessionManagerProvider) {
        return new ReservationsFragment_MembersInjector(reservationsPresenterProvider, reservationsRepositoryProvider, sessionManagerProvider);
    }

    @Override
    public void injectMembers(ReservationsFragment reservationsFragment) {
        // If a provider throws, the fields before it are already set and the later ones are left
        // unchanged.
        injectReservationsPresenter(reservationsFragment, this.reservationsPresenterProvider.get());
        injectReservationsRepository(reservationsFragment, this.reservationsRepositoryProvider.get());
        injectSessionManager(reservationsFragment, this.sessionManagerProvider.get());
    }

    /**
     * Each static setter writes one non-private field directly with no null check, so passing null
     * clears that field.
     */
    public static void injectReservationsPresenter(ReservationsFragment instance, ReservationsPresenter reservationsPresenter) {
        instance.reservationsPresenter = reservationsPresenter;
    }

    public static void injectReservationsRepository(ReservationsFragment instance, ReservationsRepository reservationsRepository) {
        instance.reservationsRepository = reservationsRepository;
    }

    public static void injectSessionManager(ReservationsFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
