/*
 * Declares one entry point for injecting dependencies into a ReservationsFragment.
 */
package com.ralvibex.consumer.ui.reservations.tabs;

public interface ReservationsFragment_GeneratedInjector {
    void injectReservationsFragment(ReservationsFragment reservationsFragment);
}
