/*
 * Builds a LocationProvider by taking a Context and a SessionManager from their providers and
 * passing both to AppModule.provideLocationProvider.
 * RepositoryModule_ProvideMetadataRepositoryFactory lists a LocationProvider among its inputs.
 */
package com.ralvibex.consumer.di.app;

import android.content.Context;

import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.utils.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AppModule_ProvideLocationProviderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LocationProvider get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // SessionManager provider. Nothing is cached here, so each call reaches the module method
    // again.
    return provideLocationProvider(module, contextProvider.get(), sessionManagerProvider.get());
  }

  public static AppModule_ProvideLocationProviderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider) {
    return new AppModule_ProvideLocationProviderFactory(module, contextProvider, sessionManagerProvider);
  }

  public static LocationProvider provideLocationProvider(AppModule instance, Context context,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(context, sessionManager));
  }
}
