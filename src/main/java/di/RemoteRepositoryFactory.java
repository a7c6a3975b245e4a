/*
 * Static bridge that has RepositoryModule build a RegionLoader over the InMemoryStore and the
 * RemoteDataStore, then passes the result through Preconditions.c and casts it.
 */
package di;

import app.region.RegionLoader;

import api.consumer.RemoteDataStore;

import app.store.InMemoryStore;

import dagger.internal.Preconditions;

public abstract class RemoteRepositoryFactory implements rb.a_2 {

  public static RegionLoader proxyProvideRemoteRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, RemoteDataStore remoteDataStore) {
    return (RegionLoader) Preconditions.c(instance.provideRemoteRepository(inMemoryStore, remoteDataStore));
  }
}
