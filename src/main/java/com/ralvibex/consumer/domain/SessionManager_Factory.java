/*
 * Builds SessionManager instances by calling its constructor with SharedPreferences, a
 * ReservationsRepository and an RxBus, each taken from a provider. Unlike the module-backed
 * factories, there is no module object and no null check: newInstance just invokes the
 * constructor. For that reason the parameter order here must match the constructor's order.
 */
package com.ralvibex.consumer.domain;

import android.content.SharedPreferences;

import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ReservationsRepository> reservationsRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  public SessionManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.reservationsRepositoryProvider = reservationsRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public SessionManager get() {
    // A fresh SessionManager is constructed on every call; sharing one instance across the app
    // depends on how this factory is used, not on this class.
    return newInstance(sharedPreferencesProvider.get(), reservationsRepositoryProvider.get(), rxBusProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    return new SessionManager_Factory(sharedPreferencesProvider, reservationsRepositoryProvider, rxBusProvider);
  }

  public static SessionManager newInstance(SharedPreferences sharedPreferences,
      ReservationsRepository reservationsRepository, RxBus rxBus) {
    // newInstance lets callers that already hold the three dependencies build a manager without
    // creating providers.
    return new SessionManager(sharedPreferences, reservationsRepository, rxBus);
  }
}
