/*
 * Builds an EatClient from a Context, an OkHttpClient and a Gson instance through
 * RestModule.providesEatClient. The EatClientPublic factory takes the same three inputs in the
 * same order and differs only in the module method it calls and the type it returns.
 */
package com.ralvibex.consumer.di.app;

import android.content.Context;

import com.ralvibex.consumer.data.remote.EatClient;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestModule_ProvidesEatClientFactory implements Factory<EatClient> {
  private final RestModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RestModule_ProvidesEatClientFactory(RestModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EatClient get() {
    // Context, HTTP client and Gson are resolved in that order on every call, so building this
    // client can also set off whatever work sits behind the OkHttpClient provider.
    return providesEatClient(module, contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RestModule_ProvidesEatClientFactory create(RestModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new RestModule_ProvidesEatClientFactory(module, contextProvider, okHttpClientProvider, gsonProvider);
  }

  public static EatClient providesEatClient(RestModule instance, Context context,
      OkHttpClient okHttpClient, Gson gson) {
    // A null client becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesEatClient(context, okHttpClient, gson));
  }
}
