/*
 * Static setters that each write one dependency into the matching public field of an
 * AccountFragment, so an injector can fill the fragment before its getters are used; each setter
 * assigns its argument as given, without checks.
 */
package app.account.ui;

import app.reservations.ReservationsPresenter;

import app.region.ReservationStore;

import app.session.SessionManager;

public abstract class AccountFragmentBinder {

  public static void setSessionManager(AccountFragment accountFragment,
      SessionManager sessionManager) {
    accountFragment.sessionManager = sessionManager;
  }

  public static void setReservationsRepository(AccountFragment accountFragment,
      ReservationStore reservationsRepository) {
    accountFragment.reservationsRepository = reservationsRepository;
  }

  public static void setReservationsPresenter(AccountFragment accountFragment,
      ReservationsPresenter reservationsPresenter) {
    accountFragment.reservationsPresenter = reservationsPresenter;
  }

  public static void setAccountInfoPresenter(AccountFragment accountFragment,
      AccountInfoPresenter accountInfoPresenter) {
    accountFragment.accountInfoPresenter = accountInfoPresenter;
  }
}
