/*
 * Builds a MetadataRepository from three inputs: an InMemoryStore, a RemoteDataStore and a
 * LocationProvider. AppModule_ProvideLocationProviderFactory builds a LocationProvider from a
 * SessionManager. StoreModule_ProvideLoginManagerFactory builds a SessionManager from
 * SharedPreferences, an RxBus and a ReservationsRepository. When those factories back these
 * providers, one get() here can reach through all of them.
 */
package com.ralvibex.consumer.di.app;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.remote.RemoteDataStore;
import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.utils.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMetadataRepositoryFactory implements Factory<MetadataRepository> {
  private final RepositoryModule module;

  private final Provider<InMemoryStore> inMemoryStoreProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  // Unlike its siblings, this field has no Provider suffix in its name, but it is still a Provider
  // that is resolved only inside get().
  private final Provider<LocationProvider> locationProvider;

  public RepositoryModule_ProvideMetadataRepositoryFactory(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<LocationProvider> locationProvider) {
    this.module = module;
    this.inMemoryStoreProvider = inMemoryStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public MetadataRepository get() {
    // Inputs are resolved in order: store, remote data store, then location provider. If any
    // provider throws, the build stops before the module method runs.
    return provideMetadataRepository(module, inMemoryStoreProvider.get(), remoteDataStoreProvider.get(), locationProvider.get());
  }

  public static RepositoryModule_ProvideMetadataRepositoryFactory create(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<LocationProvider> locationProvider) {
    return new RepositoryModule_ProvideMetadataRepositoryFactory(module, inMemoryStoreProvider, remoteDataStoreProvider, locationProvider);
  }

  public static MetadataRepository provideMetadataRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, RemoteDataStore remoteDataStore,
      LocationProvider locationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetadataRepository(inMemoryStore, remoteDataStore, locationProvider));
  }
}
