/*
 * Supplies SharedPreferences to the Dagger graph by calling the module's provideSharedPreferences
 * with a Context taken from contextProvider. get asks the provider for a Context on every call and
 * keeps no result of its own. The static provideSharedPreferences lets callers use the module
 * without a factory object.
 */
package com.ralvibex.consumer.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StoreModule module;

  private final Provider<Context> contextProvider;

  public StoreModule_ProvideSharedPreferencesFactory(StoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static StoreModule_ProvideSharedPreferencesFactory create(StoreModule module,
      Provider<Context> contextProvider) {
    return new StoreModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(StoreModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers never receive a null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
