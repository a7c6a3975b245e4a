/*
 * Produces the OkHttp Interceptor that carries session authentication by taking a SessionManager
 * from its provider and passing it to SessionModule.providesAuthInterceptor. The instance path
 * through get and the static path both go through the same null-checked module call.
 */
package com.ralvibex.consumer.di.session;

import com.ralvibex.consumer.domain.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class SessionModule_ProvidesAuthInterceptorFactory implements Factory<Interceptor> {
  private final SessionModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public SessionModule_ProvidesAuthInterceptorFactory(SessionModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Interceptor get() {
    // The SessionManager is fetched on each get, so each interceptor built here uses whatever
    // manager the provider returns at that moment.
    return providesAuthInterceptor(module, sessionManagerProvider.get());
  }

  public static SessionModule_ProvidesAuthInterceptorFactory create(SessionModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new SessionModule_ProvidesAuthInterceptorFactory(module, sessionManagerProvider);
  }

  public static Interceptor providesAuthInterceptor(SessionModule instance,
      SessionManager sessionManager) {
    // Fails with an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthInterceptor(sessionManager));
  }
}
