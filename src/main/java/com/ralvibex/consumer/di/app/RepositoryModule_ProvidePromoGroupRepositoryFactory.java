/*
 * Builds a PromoGroupRepository from an InMemoryStore and a RemoteDataStore. Both are resolved
 * from their providers when get() runs and passed to RepositoryModule.providePromoGroupRepository.
 * The restaurant factory takes the same two inputs and differs only in the repository type and the
 * module method it calls.
 */
package com.ralvibex.consumer.di.app;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.remote.RemoteDataStore;
import com.ralvibex.consumer.data.repo.PromoGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidePromoGroupRepositoryFactory implements Factory<PromoGroupRepository> {
  private final RepositoryModule module;

  // Stored as a provider so the store is not created or looked up while the factory is being
  // constructed.
  private final Provider<InMemoryStore> inMemoryStoreProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  public RepositoryModule_ProvidePromoGroupRepositoryFactory(RepositoryModule module,
      Provider<InMemoryStore> inMemoryStoreProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    this.module = module;
    this.inMemoryStoreProvider = inMemoryStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public PromoGroupRepository get() {
    // Each call asks both providers again and calls the module method again, so this class by
    // itself never hands back a remembered repository.
    return providePromoGroupRepository(module, inMemoryStoreProvider.get(), remoteDataStoreProvider.get());
  }

  public static RepositoryModule_ProvidePromoGroupRepositoryFactory create(
      RepositoryModule module, Provider<InMemoryStore> inMemoryStoreProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    return new RepositoryModule_ProvidePromoGroupRepositoryFactory(module, inMemoryStoreProvider, remoteDataStoreProvider);
  }

  public static PromoGroupRepository providePromoGroupRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, RemoteDataStore remoteDataStore) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePromoGroupRepository(inMemoryStore, remoteDataStore));
  }
}
