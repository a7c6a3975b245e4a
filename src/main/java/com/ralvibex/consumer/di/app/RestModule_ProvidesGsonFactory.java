/*
 * Supplies a Gson instance from RestModule.providesGson. Both EatClient factories take a Gson
 * among their inputs.
 */
package com.ralvibex.consumer.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestModule_ProvidesGsonFactory implements Factory<Gson> {
  private final RestModule module;

  public RestModule_ProvidesGsonFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static RestModule_ProvidesGsonFactory create(RestModule module) {
    return new RestModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(RestModule instance) {
    // Any null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
