/*
 * Produces a CountryRepository from a single InMemoryStore, which is resolved through a provider
 * when get() runs and passed to RepositoryModule.provideCountryRepository. Every repository
 * factory in this package takes an InMemoryStore as an input.
 */
package com.ralvibex.consumer.di.app;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.repo.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  private final RepositoryModule module;

  // The store is held as a provider rather than an instance, so it is looked up only when get()
  // runs and not when the factory is built.
  private final Provider<InMemoryStore> inMemoryStoreProvider;

  public RepositoryModule_ProvideCountryRepositoryFactory(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider) {
    this.module = module;
    this.inMemoryStoreProvider = inMemoryStoreProvider;
  }

  @Override
  public CountryRepository get() {
    return provideCountryRepository(module, inMemoryStoreProvider.get());
  }

  public static RepositoryModule_ProvideCountryRepositoryFactory create(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider) {
    return new RepositoryModule_ProvideCountryRepositoryFactory(module, inMemoryStoreProvider);
  }

  public static CountryRepository provideCountryRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore) {
    // The static form lets a caller that already holds an InMemoryStore skip the provider, and the
    // null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepository(inMemoryStore));
  }
}
