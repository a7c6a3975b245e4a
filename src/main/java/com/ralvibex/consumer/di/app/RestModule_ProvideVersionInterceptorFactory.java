/*
 * Supplies a bare okhttp3 Interceptor from RestModule.provideVersionInterceptor, which takes no
 * inputs. RestModule_ProvideOkHttpClientFactory takes an Interceptor of this type.
 */
package com.ralvibex.consumer.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestModule_ProvideVersionInterceptorFactory implements Factory<Interceptor> {
  private final RestModule module;

  public RestModule_ProvideVersionInterceptorFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Calls the module again on every get(), because this class stores no interceptor.
    return provideVersionInterceptor(module);
  }

  public static RestModule_ProvideVersionInterceptorFactory create(RestModule module) {
    return new RestModule_ProvideVersionInterceptorFactory(module);
  }

  public static Interceptor provideVersionInterceptor(RestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionInterceptor());
  }
}
