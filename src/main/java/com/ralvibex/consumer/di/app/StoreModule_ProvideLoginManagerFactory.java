/*
 * Builds a SessionManager from SharedPreferences, an RxBus and a ReservationsRepository by calling
 * StoreModule.provideLoginManager. The ReservationsRepository factory itself needs an
 * InMemoryStore and a Context. AppModule_ProvideLocationProviderFactory takes a SessionManager, so
 * this factory sits between the repository layer and the location provider.
 */
package com.ralvibex.consumer.di.app;

import android.content.SharedPreferences;

import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreModule_ProvideLoginManagerFactory implements Factory<SessionManager> {
  private final StoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RxBus> rxBusProvider;

  // Resolved through a provider like the other inputs, so the reservations repository is requested
  // only when get() runs.
  private final Provider<ReservationsRepository> reservationsRepositoryProvider;

  public StoreModule_ProvideLoginManagerFactory(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RxBus> rxBusProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rxBusProvider = rxBusProvider;
    this.reservationsRepositoryProvider = reservationsRepositoryProvider;
  }

  @Override
  public SessionManager get() {
    // Preferences, bus and repository are fetched in that order on every call, and this class
    // keeps no SessionManager between calls.
    return provideLoginManager(module, sharedPreferencesProvider.get(), rxBusProvider.get(), reservationsRepositoryProvider.get());
  }

  public static StoreModule_ProvideLoginManagerFactory create(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RxBus> rxBusProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider) {
    return new StoreModule_ProvideLoginManagerFactory(module, sharedPreferencesProvider, rxBusProvider, reservationsRepositoryProvider);
  }

  public static SessionManager provideLoginManager(StoreModule instance,
      SharedPreferences sharedPreferences, RxBus rxBus,
      ReservationsRepository reservationsRepository) {
    // A null from provideLoginManager is turned into a NullPointerException before it reaches any
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginManager(sharedPreferences, rxBus, reservationsRepository));
  }
}
