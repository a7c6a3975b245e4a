/*
 * Static bridge to RepositoryModule's ReservationStore, built from the InMemoryStore and a
 * Context. StorageModule.createSessionManager takes this result, so it is needed before the
 * session.
 */
package di;

import android.content.Context;

import app.region.ReservationStore;

import app.store.InMemoryStore;

import dagger.internal.Preconditions;

public abstract class ReservationsRepositoryFactory implements rb.a_2 {

  public static ReservationStore proxyProvideReservationsRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, Context context) {
    return (ReservationStore) Preconditions.c(instance.provideReservationsRepository(inMemoryStore, context));
  }
}
