/*
 * Supplies a ResourceManager by calling AppModule.provideResourceManager, which takes no inputs.
 * The factory holds only the module and stores no result, so every get() calls the module method
 * again.
 */
package com.ralvibex.consumer.di.app;

import com.ralvibex.consumer.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
  private final AppModule module;

  public AppModule_ProvideResourceManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ResourceManager get() {
    return provideResourceManager(module);
  }

  public static AppModule_ProvideResourceManagerFactory create(AppModule module) {
    return new AppModule_ProvideResourceManagerFactory(module);
  }

  public static ResourceManager provideResourceManager(AppModule instance) {
    // If the module method returns null, this throws a NullPointerException instead of passing the
    // null to whoever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceManager());
  }
}
