/*
 * Supplies an OkHttp HttpLoggingInterceptor from RestModule, which needs no inputs for it.
 * RestModule_ProvideOkHttpClientFactory takes one of these when it builds the HTTP client.
 */
package com.ralvibex.consumer.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RestModule module;

  public RestModule_ProvideHttpLoggingInterceptorFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static RestModule_ProvideHttpLoggingInterceptorFactory create(RestModule module) {
    return new RestModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(RestModule instance) {
    // A null from RestModule.provideHttpLoggingInterceptor raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
