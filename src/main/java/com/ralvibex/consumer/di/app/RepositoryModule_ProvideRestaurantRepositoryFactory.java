/*
 * Builds a RestaurantRepository from an InMemoryStore and a RemoteDataStore through
 * RepositoryModule.provideRestaurantRepository. The promo-group factory takes the same two inputs,
 * and the metadata factory takes them plus a LocationProvider.
 */
package com.ralvibex.consumer.di.app;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.remote.RemoteDataStore;
import com.ralvibex.consumer.data.repo.RestaurantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideRestaurantRepositoryFactory implements Factory<RestaurantRepository> {
  private final RepositoryModule module;

  // Local store input, resolved on each get() rather than in the constructor.
  private final Provider<InMemoryStore> inMemoryStoreProvider;

  // Remote data source input, also held as a provider, so nothing is asked of it until a
  // repository is requested.
  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  public RepositoryModule_ProvideRestaurantRepositoryFactory(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    this.module = module;
    this.inMemoryStoreProvider = inMemoryStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public RestaurantRepository get() {
    // The in-memory store is requested before the remote store, matching the parameter order of
    // the static method.
    return provideRestaurantRepository(module, inMemoryStoreProvider.get(), remoteDataStoreProvider.get());
  }

  public static RepositoryModule_ProvideRestaurantRepositoryFactory create(
      RepositoryModule module, Provider<InMemoryStore> inMemoryStoreProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    return new RepositoryModule_ProvideRestaurantRepositoryFactory(module, inMemoryStoreProvider, remoteDataStoreProvider);
  }

  public static RestaurantRepository provideRestaurantRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, RemoteDataStore remoteDataStore) {
    // Throws a NullPointerException rather than returning null if the module gives back nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideRestaurantRepository(inMemoryStore, remoteDataStore));
  }
}
