/*
 * Supplies an RxBus directly from AppModule.provideRxBus. StoreModule_ProvideLoginManagerFactory
 * lists an RxBus among the inputs it needs to build a SessionManager.
 */
package com.ralvibex.consumer.di.app;

import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    // Each call goes to the module again, because this class keeps no bus of its own.
    return provideRxBus(module);
  }

  public static AppModule_ProvideRxBusFactory create(AppModule module) {
    return new AppModule_ProvideRxBusFactory(module);
  }

  public static RxBus provideRxBus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxBus());
  }
}
