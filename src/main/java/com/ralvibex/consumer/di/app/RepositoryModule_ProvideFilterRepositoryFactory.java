/*
 * Builds a FilterRepository from an InMemoryStore and an Android Context. Both are taken from
 * providers each time get() runs and passed, in that order, to
 * RepositoryModule.provideFilterRepository. The reservations factory takes the same two inputs and
 * differs only in the repository type and the module method it calls.
 */
package com.ralvibex.consumer.di.app;

import android.content.Context;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.repo.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
  private final RepositoryModule module;

  private final Provider<InMemoryStore> inMemoryStoreProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideFilterRepositoryFactory(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.inMemoryStoreProvider = inMemoryStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterRepository get() {
    // The store provider is asked before the context provider, because Java evaluates the
    // arguments left to right.
    return provideFilterRepository(module, inMemoryStoreProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideFilterRepositoryFactory create(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideFilterRepositoryFactory(module, inMemoryStoreProvider, contextProvider);
  }

  public static FilterRepository provideFilterRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, Context context) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterRepository(inMemoryStore, context));
  }
}
