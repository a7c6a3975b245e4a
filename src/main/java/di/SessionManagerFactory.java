/*
 * Static bridge that has StorageModule build the SessionManager from SharedPreferences, the RxBus
 * and the ReservationStore. It passes the arguments in the module's order, not the constructor's.
 */
package di;

import android.content.SharedPreferences;

import app.analytics.RxBus;

import app.region.ReservationStore;

import app.session.SessionManager;

import dagger.internal.Preconditions;

public abstract class SessionManagerFactory implements rb.a_2 {

  public static SessionManager proxyCreateSessionManager(StorageModule instance,
      SharedPreferences sharedPreferences, RxBus rxBus,
      ReservationStore reservationsRepository) {
    return (SessionManager) Preconditions.c(instance.createSessionManager(sharedPreferences, rxBus, reservationsRepository));
  }
}
