/*
 * Builds the OkHttpClient by resolving two interceptors, a plain okhttp3 Interceptor and an
 * HttpLoggingInterceptor, and passing both to RestModule.provideOkHttpClient. The EatClient and
 * EatClientPublic factories both take an OkHttpClient among their inputs.
 */
package com.ralvibex.consumer.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  // Typed only as Interceptor. RestModule_ProvideVersionInterceptorFactory produces a value of
  // exactly this type.
  private final Provider<Interceptor> versionInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public RestModule_ProvideOkHttpClientFactory(RestModule module,
      Provider<Interceptor> versionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The version interceptor is resolved before the logging interceptor. How they are arranged
    // inside the client is decided by the module method, not by this call.
    return provideOkHttpClient(module, versionInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static RestModule_ProvideOkHttpClientFactory create(RestModule module,
      Provider<Interceptor> versionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new RestModule_ProvideOkHttpClientFactory(module, versionInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(RestModule instance, Interceptor versionInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(versionInterceptor, httpLoggingInterceptor));
  }
}
