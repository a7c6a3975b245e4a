/*
 * Static bridge asking RepositoryModule for the RestaurantRepository built over the InMemoryStore
 * and the RemoteDataStore. The result is sent through Preconditions.c and cast to that type.
 */
package di;

import app.region.RestaurantRepository;

import api.consumer.RemoteDataStore;

import app.store.InMemoryStore;

import dagger.internal.Preconditions;

public abstract class SyncRepositoryFactory implements rb.a_2 {

  public static RestaurantRepository proxyProvideSyncRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, RemoteDataStore remoteDataStore) {
    return (RestaurantRepository) Preconditions.c(instance.provideSyncRepository(inMemoryStore, remoteDataStore));
  }
}
