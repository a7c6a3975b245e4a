/*
 * Fills a StartActivity's injected fields from three javax.inject providers that are fixed at
 * construction. A Dagger component gets this MembersInjector through create and then calls
 * injectMembers on an activity. That method takes one value from each provider and passes it to a
 * static setter. The session manager goes through EatActivity_MembersInjector's setter, while this
 * class's own static setters write the two repository fields directly. Those setters can also be
 * called on their own with a value that is already built.
 */
package com.ralvibex.consumer.ui;

import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.ui.base.EatActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MetadataRepository> metadataRepositoryProvider;

  private final Provider<ReservationsRepository> reservationsRepositoryProvider;

  public StartActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.reservationsRepositoryProvider = reservationsRepositoryProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider) {
    return new StartActivity_MembersInjector(sessionManagerProvider, metadataRepositoryProvider, reservationsRepositoryProvider);
  }

  // Each get() runs on every call, so injecting two activities queries each provider twice.
  // Whether the two activities receive the same object depends on how each provider is bound.
  @Override
  public void injectMembers(StartActivity instance) {
    EatActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectMetadataRepository(instance, metadataRepositoryProvider.get());
    injectReservationsRepository(instance, reservationsRepositoryProvider.get());
  }

  // Writes the field directly, with no checks: a null instance throws NullPointerException, and a
  // null repository is stored unchanged.
  public static void injectMetadataRepository(StartActivity instance,
      MetadataRepository metadataRepository) {
    instance.metadataRepository = metadataRepository;
  }

  // The field must be visible from this package for this assignment to compile.
  public static void injectReservationsRepository(StartActivity instance,
      ReservationsRepository reservationsRepository) {
    instance.reservationsRepository = reservationsRepository;
  }
}
