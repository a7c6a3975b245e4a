/*
 * Builds a RemoteDataStore by pulling an EatClient and a LocationProvider from their providers and
 * passing both to StoreModule.provideRemoteDataStore. Callers either hold an instance from create
 * and call get, or call the static provideRemoteDataStore with ready instances; both paths end in
 * the same null check.
 */
package com.ralvibex.consumer.di.app;

import com.ralvibex.consumer.data.remote.EatClient;
import com.ralvibex.consumer.data.remote.RemoteDataStore;
import com.ralvibex.consumer.utils.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideRemoteDataStoreFactory implements Factory<RemoteDataStore> {
  private final StoreModule module;

  private final Provider<EatClient> eatClientProvider;

  private final Provider<LocationProvider> locationProvider;

  public StoreModule_ProvideRemoteDataStoreFactory(StoreModule module,
      Provider<EatClient> eatClientProvider, Provider<LocationProvider> locationProvider) {
    this.module = module;
    this.eatClientProvider = eatClientProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public RemoteDataStore get() {
    // Each call fetches both dependencies again and asks the module for a new store; this factory
    // keeps no instance between calls.
    return provideRemoteDataStore(module, eatClientProvider.get(), locationProvider.get());
  }

  public static StoreModule_ProvideRemoteDataStoreFactory create(StoreModule module,
      Provider<EatClient> eatClientProvider, Provider<LocationProvider> locationProvider) {
    return new StoreModule_ProvideRemoteDataStoreFactory(module, eatClientProvider, locationProvider);
  }

  public static RemoteDataStore provideRemoteDataStore(StoreModule instance,
      EatClient eatClient, LocationProvider locationProvider) {
    // Throws instead of returning null if the module method yields null, so get never hands out a
    // missing store.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataStore(eatClient, locationProvider));
  }
}
