/*
 * Supplies the InMemoryStore through StoreModule.provideInMemoryStore. Every repository factory in
 * this package takes an InMemoryStore as an input.
 */
package com.ralvibex.consumer.di.app;

import com.ralvibex.consumer.data.InMemoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreModule_ProvideInMemoryStoreFactory implements Factory<InMemoryStore> {
  private final StoreModule module;

  public StoreModule_ProvideInMemoryStoreFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public InMemoryStore get() {
    // No instance is kept: each get() asks the module again, so this class alone does not make the
    // repositories share one store.
    return provideInMemoryStore(module);
  }

  public static StoreModule_ProvideInMemoryStoreFactory create(StoreModule module) {
    return new StoreModule_ProvideInMemoryStoreFactory(module);
  }

  public static InMemoryStore provideInMemoryStore(StoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInMemoryStore());
  }
}
