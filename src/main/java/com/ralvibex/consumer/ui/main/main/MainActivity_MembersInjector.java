/*
 * Fills the injected fields of a MainActivity that already exists instead of constructing one.
 * injectMembers asks each of its five providers for one value and assigns it. The session manager
 * goes through EatActivity_MembersInjector's static helper. The other four values go through this
 * class's own static setters. Those setters write the fields directly, so the fields must stay
 * visible to this package.
 */
package com.ralvibex.consumer.ui.main.main;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.ui.base.EatActivity_MembersInjector;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MainActivityPresenter> mainPresenterProvider;

  private final Provider<ReservationsPresenter> reservationsPresenterProvider;

  private final Provider<ReservationsRepository> reservationsRepositoryProvider;

  private final Provider<FilterRepository> filterRepoProvider;

  public MainActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<MainActivityPresenter> mainPresenterProvider,
      Provider<ReservationsPresenter> reservationsPresenterProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<FilterRepository> filterRepoProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.reservationsPresenterProvider = reservationsPresenterProvider;
    this.reservationsRepositoryProvider = reservationsRepositoryProvider;
    this.filterRepoProvider = filterRepoProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MainActivityPresenter> mainPresenterProvider,
      Provider<ReservationsPresenter> reservationsPresenterProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<FilterRepository> filterRepoProvider) {
    return new MainActivity_MembersInjector(sessionManagerProvider, mainPresenterProvider, reservationsPresenterProvider, reservationsRepositoryProvider, filterRepoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The session manager is assigned first, before the fields specific to this activity. Every
    // call asks the providers again, so injecting the same activity twice replaces each field with
    // whatever the providers return at that moment.
    EatActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectReservationsPresenter(instance, reservationsPresenterProvider.get());
    injectReservationsRepository(instance, reservationsRepositoryProvider.get());
    injectFilterRepo(instance, filterRepoProvider.get());
  }

  /**
   * A component can call these static setters to inject one field without building the whole
   * injector. They do not check for null, so a null argument leaves the field null.
   */
  public static void injectMainPresenter(MainActivity instance, MainActivityPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectReservationsPresenter(MainActivity instance,
      ReservationsPresenter reservationsPresenter) {
    instance.reservationsPresenter = reservationsPresenter;
  }

  public static void injectReservationsRepository(MainActivity instance,
      ReservationsRepository reservationsRepository) {
    instance.reservationsRepository = reservationsRepository;
  }

  public static void injectFilterRepo(MainActivity instance, FilterRepository filterRepo) {
    instance.filterRepo = filterRepo;
  }
}
