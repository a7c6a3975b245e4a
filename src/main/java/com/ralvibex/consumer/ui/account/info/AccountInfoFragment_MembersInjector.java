/*
 * Gives an AccountInfoFragment a session manager, a reservations repository and two presenters.
 * ReservationsPresenter comes from the reservations tabs package, while AccountInfoPresenter comes
 * from this package. The constructor stores one provider per dependency, and create wraps that
 * constructor. injectMembers pulls from every provider and routes each value to a static setter
 * that assigns the matching fragment field directly. AccountInfoPresenter_Factory below builds
 * AccountInfoPresenter and implements Dagger's Factory, so it can serve as the presenter provider
 * passed here.
 */
package com.ralvibex.consumer.ui.account.info;

import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ReservationsRepository> reservationsRepositoryProvider;

  private final Provider<ReservationsPresenter> reservationsPresenterProvider;

  // When this is an AccountInfoPresenter_Factory, each get() builds a new presenter from a
  // UserRepository.
  private final Provider<AccountInfoPresenter> accountInfoPresenterProvider;

  public AccountInfoFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<ReservationsPresenter> reservationsPresenterProvider,
      Provider<AccountInfoPresenter> accountInfoPresenterProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.reservationsRepositoryProvider = reservationsRepositoryProvider;
    this.reservationsPresenterProvider = reservationsPresenterProvider;
    this.accountInfoPresenterProvider = accountInfoPresenterProvider;
  }

  public static MembersInjector<AccountInfoFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<ReservationsPresenter> reservationsPresenterProvider,
      Provider<AccountInfoPresenter> accountInfoPresenterProvider) {
    return new AccountInfoFragment_MembersInjector(sessionManagerProvider, reservationsRepositoryProvider, reservationsPresenterProvider, accountInfoPresenterProvider);
  }

  // The fields are set in the order written, one get() per provider per call. An exception from a
  // later provider leaves the earlier fields already assigned.
  @Override
  public void injectMembers(AccountInfoFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectReservationsRepository(instance, reservationsRepositoryProvider.get());
    injectReservationsPresenter(instance, reservationsPresenterProvider.get());
    injectAccountInfoPresenter(instance, accountInfoPresenterProvider.get());
  }

  public static void injectSessionManager(AccountInfoFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectReservationsRepository(AccountInfoFragment instance,
      ReservationsRepository reservationsRepository) {
    instance.reservationsRepository = reservationsRepository;
  }

  // Stores the presenter as given; a null instance throws NullPointerException, and a null
  // presenter is stored unchanged.
  public static void injectReservationsPresenter(AccountInfoFragment instance,
      ReservationsPresenter reservationsPresenter) {
    instance.reservationsPresenter = reservationsPresenter;
  }

  public static void injectAccountInfoPresenter(AccountInfoFragment instance,
      AccountInfoPresenter accountInfoPresenter) {
    instance.accountInfoPresenter = accountInfoPresenter;
  }
}
