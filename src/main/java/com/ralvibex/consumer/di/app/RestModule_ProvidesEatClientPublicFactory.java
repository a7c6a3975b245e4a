/*
 * Builds an EatClientPublic from a Context, an OkHttpClient and a Gson by calling
 * RestModule.providesEatClientPublic. Its inputs match those of the EatClient factory, so both
 * clients can be built over whatever OkHttpClient and Gson their providers supply.
 */
package com.ralvibex.consumer.di.app;

import android.content.Context;

import com.ralvibex.consumer.data.remote.EatClientPublic;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestModule_ProvidesEatClientPublicFactory implements Factory<EatClientPublic> {
  private final RestModule module;

  private final Provider<Context> contextProvider;

  // This is the same HTTP client type that RestModule_ProvideOkHttpClientFactory builds from the
  // version and logging interceptors.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RestModule_ProvidesEatClientPublicFactory(RestModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EatClientPublic get() {
    // All three providers are asked on every call, left to right, and nothing is kept between
    // calls.
    return providesEatClientPublic(module, contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RestModule_ProvidesEatClientPublicFactory create(RestModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new RestModule_ProvidesEatClientPublicFactory(module, contextProvider, okHttpClientProvider, gsonProvider);
  }

  public static EatClientPublic providesEatClientPublic(RestModule instance, Context context,
      OkHttpClient okHttpClient, Gson gson) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesEatClientPublic(context, okHttpClient, gson));
  }
}
