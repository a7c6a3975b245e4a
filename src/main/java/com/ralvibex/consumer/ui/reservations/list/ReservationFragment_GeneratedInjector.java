/*
 * Declares one entry point for injecting dependencies into a ReservationFragment.
 */
package com.ralvibex.consumer.ui.reservations.list;

public interface ReservationFragment_GeneratedInjector {
    void injectReservationFragment(ReservationFragment reservationFragment);
}
