/*
 * Builds LoginPresenter instances from three providers. The constructor and create only store the
 * providers, so nothing is resolved until get runs. get then reads the context, EatClient and
 * SessionManager providers in that order and passes the values to newInstance, which calls the
 * presenter constructor.
 */
package com.ralvibex.consumer.ui.account.login;

import android.content.Context;

import com.ralvibex.consumer.data.remote.EatClient;
import com.ralvibex.consumer.domain.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<EatClient> eatClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LoginPresenter_Factory(Provider<Context> contextProvider,
      Provider<EatClient> eatClientProvider, Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.eatClientProvider = eatClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // All three providers are read again on every call, so whether two presenters share a
    // dependency depends on what those providers return.
    return newInstance(contextProvider.get(), eatClientProvider.get(), sessionManagerProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<Context> contextProvider,
      Provider<EatClient> eatClientProvider, Provider<SessionManager> sessionManagerProvider) {
    return new LoginPresenter_Factory(contextProvider, eatClientProvider, sessionManagerProvider);
  }

  public static LoginPresenter newInstance(Context context, EatClient eatClient,
      SessionManager sessionManager) {
    return new LoginPresenter(context, eatClient, sessionManager);
  }
}
