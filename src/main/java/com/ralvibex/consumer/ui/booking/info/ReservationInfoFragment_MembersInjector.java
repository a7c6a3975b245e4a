/*
 * Assigns five dependencies into a ReservationInfoFragment: client auth, an RxBus, the
 * reservations repository, a ReservationsPresenter from the reservations tabs package, and the
 * session manager. The constructor and create store one provider per dependency. The injectMembers
 * method pulls a value from every provider and routes it through a matching static setter. Each
 * setter writes the fragment's field directly, so those fields cannot be private and must be
 * reachable from this package.
 */
package com.ralvibex.consumer.ui.booking.info;

import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsPresenter;
import com.ralvibex.consumer.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationInfoFragment_MembersInjector implements MembersInjector<ReservationInfoFragment> {
  private final Provider<EatClientAuth> eatClientAuthProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ReservationsRepository> reservationsRepositoryProvider;

  private final Provider<ReservationsPresenter> reservationsPresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ReservationInfoFragment_MembersInjector(Provider<EatClientAuth> eatClientAuthProvider,
      Provider<RxBus> rxBusProvider, Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<ReservationsPresenter> reservationsPresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.eatClientAuthProvider = eatClientAuthProvider;
    this.rxBusProvider = rxBusProvider;
    this.reservationsRepositoryProvider = reservationsRepositoryProvider;
    this.reservationsPresenterProvider = reservationsPresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ReservationInfoFragment> create(
      Provider<EatClientAuth> eatClientAuthProvider, Provider<RxBus> rxBusProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<ReservationsPresenter> reservationsPresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ReservationInfoFragment_MembersInjector(eatClientAuthProvider, rxBusProvider, reservationsRepositoryProvider, reservationsPresenterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(ReservationInfoFragment instance) {
    // Fields are filled in this fixed order, and each provider is resolved just before its setter.
    // If one provider throws, the fields after it stay unset.
    injectEatClientAuth(instance, eatClientAuthProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectReservationsRepository(instance, reservationsRepositoryProvider.get());
    injectReservationsPresenter(instance, reservationsPresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Each static setter injects a single field from an instance the caller already has, without
   * touching any provider.
   */
  public static void injectEatClientAuth(ReservationInfoFragment instance,
      EatClientAuth eatClientAuth) {
    instance.eatClientAuth = eatClientAuth;
  }

  public static void injectRxBus(ReservationInfoFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectReservationsRepository(ReservationInfoFragment instance,
      ReservationsRepository reservationsRepository) {
    instance.reservationsRepository = reservationsRepository;
  }

  public static void injectReservationsPresenter(ReservationInfoFragment instance,
      ReservationsPresenter reservationsPresenter) {
    // This presenter arrives as a field rather than through a constructor, so the fragment can
    // only use it after injectMembers or this setter has run.
    instance.reservationsPresenter = reservationsPresenter;
  }

  public static void injectSessionManager(ReservationInfoFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
