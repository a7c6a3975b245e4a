/*
 * Builds ImportReservationPresenter objects for Dagger from four providers: a reservations
 * repository, a public client, a restaurant data interactor and an Android Context. Each get()
 * asks every provider for a value and passes them to newInstance, which calls the presenter
 * constructor. Every call therefore creates a new presenter. The static create and newInstance
 * methods let callers build the factory or the presenter directly.
 */
package com.ralvibex.consumer.ui.importing;

import android.content.Context;

import com.ralvibex.consumer.data.remote.EatClientPublic;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportReservationPresenter_Factory implements Factory<ImportReservationPresenter> {
  private final Provider<ReservationsRepository> reservationsRepoProvider;

  private final Provider<EatClientPublic> eatClientPublicProvider;

  private final Provider<RestaurantDataInteractor> restaurantDataInteractorProvider;

  private final Provider<Context> contextProvider;

  public ImportReservationPresenter_Factory(
      Provider<ReservationsRepository> reservationsRepoProvider,
      Provider<EatClientPublic> eatClientPublicProvider,
      Provider<RestaurantDataInteractor> restaurantDataInteractorProvider,
      Provider<Context> contextProvider) {
    this.reservationsRepoProvider = reservationsRepoProvider;
    this.eatClientPublicProvider = eatClientPublicProvider;
    this.restaurantDataInteractorProvider = restaurantDataInteractorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Java evaluates the provider calls left to right: repository, client, interactor, context. The
   * results are not cached between calls.
   */
  @Override
  public ImportReservationPresenter get() {
    return newInstance(reservationsRepoProvider.get(), eatClientPublicProvider.get(), restaurantDataInteractorProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the given providers; no provider is asked for a value until get() runs.
   */
  public static ImportReservationPresenter_Factory create(
      Provider<ReservationsRepository> reservationsRepoProvider,
      Provider<EatClientPublic> eatClientPublicProvider,
      Provider<RestaurantDataInteractor> restaurantDataInteractorProvider,
      Provider<Context> contextProvider) {
    return new ImportReservationPresenter_Factory(reservationsRepoProvider, eatClientPublicProvider, restaurantDataInteractorProvider, contextProvider);
  }

  /**
   * Calls the constructor with the four dependencies in the order it expects, without using any
   * provider.
   */
  public static ImportReservationPresenter newInstance(ReservationsRepository reservationsRepo,
      EatClientPublic eatClientPublic, RestaurantDataInteractor restaurantDataInteractor,
      Context context) {
    return new ImportReservationPresenter(reservationsRepo, eatClientPublic, restaurantDataInteractor, context);
  }
}
