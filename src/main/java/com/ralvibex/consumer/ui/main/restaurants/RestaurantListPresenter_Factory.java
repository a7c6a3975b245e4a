/*
 * Creates RestaurantListPresenter objects from the filter, restaurant and metadata repositories
 * plus the event bus. Each get() call asks all four providers for a value and passes them to
 * newInstance. The factory holds no state except the providers and caches no presenter, so any
 * sharing comes from how the providers are scoped. create is the static entry a component uses to
 * wire it.
 */
package com.ralvibex.consumer.ui.main.restaurants;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.data.repo.RestaurantRepository;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantListPresenter_Factory implements Factory<RestaurantListPresenter> {
  private final Provider<FilterRepository> filterRepoProvider;

  private final Provider<RestaurantRepository> restRepoProvider;

  private final Provider<MetadataRepository> metaRepProvider;

  private final Provider<RxBus> rxBusProvider;

  public RestaurantListPresenter_Factory(Provider<FilterRepository> filterRepoProvider,
      Provider<RestaurantRepository> restRepoProvider,
      Provider<MetadataRepository> metaRepProvider, Provider<RxBus> rxBusProvider) {
    this.filterRepoProvider = filterRepoProvider;
    this.restRepoProvider = restRepoProvider;
    this.metaRepProvider = metaRepProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public RestaurantListPresenter get() {
    return newInstance(filterRepoProvider.get(), restRepoProvider.get(), metaRepProvider.get(), rxBusProvider.get());
  }

  public static RestaurantListPresenter_Factory create(
      Provider<FilterRepository> filterRepoProvider,
      Provider<RestaurantRepository> restRepoProvider,
      Provider<MetadataRepository> metaRepProvider, Provider<RxBus> rxBusProvider) {
    return new RestaurantListPresenter_Factory(filterRepoProvider, restRepoProvider, metaRepProvider, rxBusProvider);
  }

  public static RestaurantListPresenter newInstance(FilterRepository filterRepo,
      RestaurantRepository restRepo, MetadataRepository metaRep, RxBus rxBus) {
    // The order is filter repository, restaurant repository, metadata repository, then bus. All
    // four parameter types differ, so passing them in the wrong order fails to compile rather than
    // quietly swapping dependencies.
    return new RestaurantListPresenter(filterRepo, restRepo, metaRep, rxBus);
  }
}
