/*
 * Builds BookingNotesPresenter instances for Dagger from nine providers. These cover Context,
 * resources, the session, the RxBus, sign-up logic, reservations, filters, SharedPreferences and
 * client auth. The get method resolves all nine at call time and forwards them to newInstance,
 * which calls the presenter constructor with them in that order. The static create method wires
 * the factory from providers. The newInstance method is also callable with ready objects, for
 * example when assembling a presenter without a component.
 */
package com.ralvibex.consumer.ui.booking.notes;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.domain.SignUpInteractor;
import com.ralvibex.consumer.utils.ResourceManager;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingNotesPresenter_Factory implements Factory<BookingNotesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SignUpInteractor> signUpInteractorProvider;

  private final Provider<ReservationsRepository> reservationsRepositoryProvider;

  private final Provider<FilterRepository> filterRepoProvider;

  /**
   * The same SharedPreferences binding also reaches BookingNotesFragment through its members
   * injector, so presenter and fragment read through one binding.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EatClientAuth> eatClientAuthProvider;

  /**
   * Providers are only stored here; nothing is resolved until get runs, so building the factory
   * has no side effects on the dependencies.
   */
  public BookingNotesPresenter_Factory(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<FilterRepository> filterRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EatClientAuth> eatClientAuthProvider) {
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.reservationsRepositoryProvider = reservationsRepositoryProvider;
    this.filterRepoProvider = filterRepoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eatClientAuthProvider = eatClientAuthProvider;
  }

  @Override
  public BookingNotesPresenter get() {
    // All nine lookups happen on each call, in the constructor's argument order. If a provider
    // throws, no presenter is built and the exception reaches the caller.
    return newInstance(contextProvider.get(), resourceManagerProvider.get(), sessionManagerProvider.get(), rxBusProvider.get(), signUpInteractorProvider.get(), reservationsRepositoryProvider.get(), filterRepoProvider.get(), sharedPreferencesProvider.get(), eatClientAuthProvider.get());
  }

  public static BookingNotesPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<ReservationsRepository> reservationsRepositoryProvider,
      Provider<FilterRepository> filterRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EatClientAuth> eatClientAuthProvider) {
    return new BookingNotesPresenter_Factory(contextProvider, resourceManagerProvider, sessionManagerProvider, rxBusProvider, signUpInteractorProvider, reservationsRepositoryProvider, filterRepoProvider, sharedPreferencesProvider, eatClientAuthProvider);
  }

  /**
   * The parameter order must match the BookingNotesPresenter constructor exactly. Each type
   * appears once, so a mismatch would fail to compile rather than mix up arguments.
   */
  public static BookingNotesPresenter newInstance(Context context,
      ResourceManager resourceManager, SessionManager sessionManager, RxBus rxBus,
      SignUpInteractor signUpInteractor, ReservationsRepository reservationsRepository,
      FilterRepository filterRepo, SharedPreferences sharedPreferences,
      EatClientAuth eatClientAuth) {
    return new BookingNotesPresenter(context, resourceManager, sessionManager, rxBus, signUpInteractor, reservationsRepository, filterRepo, sharedPreferences, eatClientAuth);
  }
}
