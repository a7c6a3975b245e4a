/*
 * Static bridge asking RepositoryModule for the RegionRepository, which combines the
 * InMemoryStore, the RemoteDataStore and the LocationProvider. Every argument must already be
 * built, because the module method rejects nulls with Kotlin's parameter checks.
 */
package di;

import app.region.RegionRepository;

import api.consumer.RemoteDataStore;

import app.store.InMemoryStore;

import app.analytics.LocationProvider;

import dagger.internal.Preconditions;

public abstract class LocationRepositoryFactory implements rb.a_2 {

  public static RegionRepository proxyProvideLocationRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, RemoteDataStore remoteDataStore,
      LocationProvider locationProvider) {
    return (RegionRepository) Preconditions.c(instance.provideLocationRepository(inMemoryStore, remoteDataStore, locationProvider));
  }
}
