/*
 * Sets the reservations repository field of a ReservationFragment. The value comes either from the
 * provider held since construction, through injectMembers, or from a caller that already has an
 * instance and calls the static setter directly.
 */
package com.ralvibex.consumer.ui.reservations.list;

import com.ralvibex.consumer.data.repo.ReservationsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationFragment_MembersInjector implements MembersInjector<ReservationFragment> {
    private final Provider<ReservationsRepository> reservationsRepositoryProvider;

    public ReservationFragment_MembersInjector(Provider<ReservationsRepository> reservationsRepositoryProvider) {
        this.reservationsRepositoryProvider = reservationsRepositoryProvider;
    }

    public static MembersInjector<ReservationFragment> create(Provider<ReservationsRepository> reservationsRepositoryProvider) {
        return new ReservationFragment_MembersInjector(reservationsRepositoryProvider);
    }

    @Override
    public void injectMembers(ReservationFragment reservationFragment) {
        // Draws a value from the provider on every call. Whether fragments share one repository
        // depends on how that provider is scoped.
        injectReservationsRepository(reservationFragment, this.reservationsRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so the field cannot be private. There is no null check, so a
     * null argument leaves the field null.
     */
    public static void injectReservationsRepository(ReservationFragment instance, ReservationsRepository reservationsRepository) {
        instance.reservationsRepository = reservationsRepository;
    }
}
