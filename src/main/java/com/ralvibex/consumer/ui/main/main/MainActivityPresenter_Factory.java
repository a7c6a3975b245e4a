/*
 * Builds MainActivityPresenter objects from four providers: a Context, the event bus, the metadata
 * repository and the session manager. The static create method stores the providers. Each get()
 * call asks every provider for a value and passes the values to newInstance. newInstance calls the
 * presenter constructor, so a caller that already holds all four dependencies can build a
 * presenter without providers.
 */
package com.ralvibex.consumer.ui.main.main;

import android.content.Context;

import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<MetadataRepository> metaRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MainActivityPresenter_Factory(Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider, Provider<MetadataRepository> metaRepoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.rxBusProvider = rxBusProvider;
    this.metaRepoProvider = metaRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // This factory caches nothing, so each get() returns a new presenter. Whether two presenters
    // share the same Context or bus depends on how each provider is scoped.
    return newInstance(contextProvider.get(), rxBusProvider.get(), metaRepoProvider.get(), sessionManagerProvider.get());
  }

  public static MainActivityPresenter_Factory create(Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider, Provider<MetadataRepository> metaRepoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MainActivityPresenter_Factory(contextProvider, rxBusProvider, metaRepoProvider, sessionManagerProvider);
  }

  /**
   * The argument order must match the MainActivityPresenter constructor: context, bus, metadata
   * repository, then session manager.
   */
  public static MainActivityPresenter newInstance(Context context, RxBus rxBus,
      MetadataRepository metaRepo, SessionManager sessionManager) {
    return new MainActivityPresenter(context, rxBus, metaRepo, sessionManager);
  }
}
