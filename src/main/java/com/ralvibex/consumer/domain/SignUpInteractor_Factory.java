/*
 * Builds SignUpInteractor instances from an EatClient and a Gson, each fetched from its provider,
 * by calling the constructor directly with no module and no null check.
 */
package com.ralvibex.consumer.domain;

import com.ralvibex.consumer.data.remote.EatClient;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpInteractor_Factory implements Factory<SignUpInteractor> {
  private final Provider<EatClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public SignUpInteractor_Factory(Provider<EatClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SignUpInteractor get() {
    // Both providers are read on each call, so every get returns a new interactor.
    return newInstance(clientProvider.get(), gsonProvider.get());
  }

  public static SignUpInteractor_Factory create(Provider<EatClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new SignUpInteractor_Factory(clientProvider, gsonProvider);
  }

  public static SignUpInteractor newInstance(EatClient client, Gson gson) {
    return new SignUpInteractor(client, gson);
  }
}
