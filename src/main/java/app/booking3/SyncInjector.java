/*
 * Static setters that put the reservation client and session manager into SyncFragment's public
 * fields; both must run before the fragment builds its view.
 */
package app.booking3;

import api.consumer.ReservationClient;
import booking.SessionManager;

public abstract class SyncInjector {
    public static void injectEatClientAuth(SyncFragment instance, ReservationClient eatClientAuth) {
        instance.eatClientAuth = eatClientAuth;
    }

    public static void injectAccountProvider(SyncFragment instance, SessionManager accountProvider) {
        instance.accountProvider = accountProvider;
    }
}
