/*
 * Builds a ReservationsRepository from an InMemoryStore and a Context through
 * RepositoryModule.provideReservationsRepository. StoreModule_ProvideLoginManagerFactory lists a
 * ReservationsRepository among the inputs it needs to build a SessionManager. That places this
 * repository beneath the session and location chain.
 */
package com.ralvibex.consumer.di.app;

import android.content.Context;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.repo.ReservationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideReservationsRepositoryFactory implements Factory<ReservationsRepository> {
  private final RepositoryModule module;

  private final Provider<InMemoryStore> inMemoryStoreProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideReservationsRepositoryFactory(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.inMemoryStoreProvider = inMemoryStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReservationsRepository get() {
    // The store is resolved before the context, left to right, and both are fetched again on each
    // call.
    return provideReservationsRepository(module, inMemoryStoreProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideReservationsRepositoryFactory create(
      RepositoryModule module, Provider<InMemoryStore> inMemoryStoreProvider,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideReservationsRepositoryFactory(module, inMemoryStoreProvider, contextProvider);
  }

  public static ReservationsRepository provideReservationsRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, Context context) {
    // The static method lets code that already has a store and a context get a null-checked
    // repository without building this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideReservationsRepository(inMemoryStore, context));
  }
}
