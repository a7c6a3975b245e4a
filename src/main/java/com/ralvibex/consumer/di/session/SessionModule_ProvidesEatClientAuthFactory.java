/*
 * Creates the EatClientAuth remote client from an Android Context, a Gson instance and an
 * OkHttpClient. All three are drawn from providers and passed to
 * SessionModule.providesEatClientAuth. Which OkHttpClient arrives is set by whoever builds this
 * factory; the module method only sees the client it is handed. Both get and the static helper end
 * in the same null check.
 */
package com.ralvibex.consumer.di.session;

import android.content.Context;

import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SessionModule_ProvidesEatClientAuthFactory implements Factory<EatClientAuth> {
  private final SessionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Read last in get, after the context and Gson providers.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public SessionModule_ProvidesEatClientAuthFactory(SessionModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EatClientAuth get() {
    // Each call reads all three providers in order and asks the module for a new client; no
    // instance is kept here.
    return providesEatClientAuth(module, contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static SessionModule_ProvidesEatClientAuthFactory create(SessionModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SessionModule_ProvidesEatClientAuthFactory(module, contextProvider, gsonProvider, okHttpClientProvider);
  }

  public static EatClientAuth providesEatClientAuth(SessionModule instance, Context context,
      Gson gson, OkHttpClient okHttpClient) {
    // An exception is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesEatClientAuth(context, gson, okHttpClient));
  }
}
