/*
 * Static bridge asking RepositoryModule for a CountryStore wrapped around the given InMemoryStore.
 * The result is passed through Preconditions.c and cast.
 */
package di;

import app.region.CountryStore;

import app.store.InMemoryStore;

import dagger.internal.Preconditions;

public abstract class InMemoryRepositoryFactory implements rb.a_2 {

  public static CountryStore proxyProvideInMemoryRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore) {
    return (CountryStore) Preconditions.c(instance.provideInMemoryRepository(inMemoryStore));
  }
}
