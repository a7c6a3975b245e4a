/*
 * Builds RestaurantMapPresenter instances from providers of a filter repository, an RxBus and a
 * RestaurantDataInteractor. get() resolves the three providers and passes the results to
 * newInstance, which calls the presenter constructor. create wraps a set of providers in a new
 * factory.
 */
package com.ralvibex.consumer.ui.map.multi;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantMapPresenter_Factory implements Factory<RestaurantMapPresenter> {
  private final Provider<FilterRepository> filterRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestaurantDataInteractor> restaurantDataInteractorProvider;

  public RestaurantMapPresenter_Factory(Provider<FilterRepository> filterRepoProvider,
      Provider<RxBus> rxBusProvider,
      Provider<RestaurantDataInteractor> restaurantDataInteractorProvider) {
    this.filterRepoProvider = filterRepoProvider;
    this.rxBusProvider = rxBusProvider;
    this.restaurantDataInteractorProvider = restaurantDataInteractorProvider;
  }

  @Override
  public RestaurantMapPresenter get() {
    // Each get() call resolves all three providers and constructs a new presenter from whatever
    // they return.
    return newInstance(filterRepoProvider.get(), rxBusProvider.get(), restaurantDataInteractorProvider.get());
  }

  public static RestaurantMapPresenter_Factory create(Provider<FilterRepository> filterRepoProvider,
      Provider<RxBus> rxBusProvider,
      Provider<RestaurantDataInteractor> restaurantDataInteractorProvider) {
    return new RestaurantMapPresenter_Factory(filterRepoProvider, rxBusProvider, restaurantDataInteractorProvider);
  }

  public static RestaurantMapPresenter newInstance(FilterRepository filterRepo, RxBus rxBus,
      RestaurantDataInteractor restaurantDataInteractor) {
    // Argument order must match the presenter constructor: filter repository, bus, interactor.
    return new RestaurantMapPresenter(filterRepo, rxBus, restaurantDataInteractor);
  }
}
