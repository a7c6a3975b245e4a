/*
 * Static bridge returning StorageModule's InMemoryStore, the input six of RepositoryModule's seven
 * products are built on.
 */
package di;

import app.store.InMemoryStore;

import dagger.internal.Preconditions;

public abstract class InMemoryStoreFactory implements rb.a_2 {

  public static InMemoryStore proxyProvideInMemoryStore(StorageModule instance) {
    return (InMemoryStore) Preconditions.c(instance.provideInMemoryStore());
  }
}
