/*
 * Builds LoginDialogPresenter instances for Dagger from seven providers. These supply an Android
 * Context, the plain and authenticated clients, the session manager, resources, the RxBus and the
 * filter repository. The get method resolves all seven at call time and passes them to
 * newInstance, which invokes the presenter constructor with them in a fixed order. The static
 * create method builds the factory from providers, and newInstance builds a presenter when
 * concrete objects are already at hand.
 */
package com.ralvibex.consumer.ui.booking.login;

import android.content.Context;

import com.ralvibex.consumer.data.remote.EatClient;
import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.utils.ResourceManager;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDialogPresenter_Factory implements Factory<LoginDialogPresenter> {
  /**
   * Context comes from whatever binding the component provides for it, so the presenter gets that
   * Context and no other.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EatClient> eatClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<FilterRepository> filterRepoProvider;

  private final Provider<EatClientAuth> eatClientAuthProvider;

  public LoginDialogPresenter_Factory(Provider<Context> contextProvider,
      Provider<EatClient> eatClientProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<FilterRepository> filterRepoProvider,
      Provider<EatClientAuth> eatClientAuthProvider) {
    this.contextProvider = contextProvider;
    this.eatClientProvider = eatClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.filterRepoProvider = filterRepoProvider;
    this.eatClientAuthProvider = eatClientAuthProvider;
  }

  @Override
  public LoginDialogPresenter get() {
    // Every get call queries every provider again; none of the resolved values are cached in this
    // factory.
    return newInstance(contextProvider.get(), eatClientProvider.get(), sessionManagerProvider.get(), resourceManagerProvider.get(), rxBusProvider.get(), filterRepoProvider.get(), eatClientAuthProvider.get());
  }

  public static LoginDialogPresenter_Factory create(Provider<Context> contextProvider,
      Provider<EatClient> eatClientProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<FilterRepository> filterRepoProvider,
      Provider<EatClientAuth> eatClientAuthProvider) {
    return new LoginDialogPresenter_Factory(contextProvider, eatClientProvider, sessionManagerProvider, resourceManagerProvider, rxBusProvider, filterRepoProvider, eatClientAuthProvider);
  }

  /**
   * Both EatClient and EatClientAuth are passed as separate arguments in distinct positions, so
   * keep this order in step with the presenter's constructor.
   */
  public static LoginDialogPresenter newInstance(Context context, EatClient eatClient,
      SessionManager sessionManager, ResourceManager resourceManager, RxBus rxBus,
      FilterRepository filterRepo, EatClientAuth eatClientAuth) {
    return new LoginDialogPresenter(context, eatClient, sessionManager, resourceManager, rxBus, filterRepo, eatClientAuth);
  }
}
