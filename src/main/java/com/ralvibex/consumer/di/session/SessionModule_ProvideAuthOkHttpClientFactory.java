/*
 * Supplies the OkHttpClient used for authenticated calls. Three interceptors (an auth one, a
 * version one and an HTTP logging one) are fetched from providers and handed to
 * SessionModule.provideAuthOkHttpClient, which builds the client. The auth and version
 * interceptors share the plain Interceptor type, so they are told apart only by which provider
 * sits in which constructor slot. The instance path through get and the static
 * provideAuthOkHttpClient both end in a null check on the module's result.
 */
package com.ralvibex.consumer.di.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SessionModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SessionModule module;

  /**
   * Has the same type as the version provider, so swapping the two constructor arguments still
   * compiles but gives the module each interceptor in the other's role.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> versionInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public SessionModule_ProvideAuthOkHttpClientFactory(SessionModule module,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> versionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // On each call the providers are read in argument order (auth, version, logging), and a new
    // client is requested from the module.
    return provideAuthOkHttpClient(module, authInterceptorProvider.get(), versionInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static SessionModule_ProvideAuthOkHttpClientFactory create(SessionModule module,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> versionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new SessionModule_ProvideAuthOkHttpClientFactory(module, authInterceptorProvider, versionInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(SessionModule instance,
      Interceptor authInterceptor, Interceptor versionInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null result from the module becomes an exception here rather than a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(authInterceptor, versionInterceptor, httpLoggingInterceptor));
  }
}
