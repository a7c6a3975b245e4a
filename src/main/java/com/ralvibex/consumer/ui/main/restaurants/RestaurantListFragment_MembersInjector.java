/*
 * Fills four injected fields of a RestaurantListFragment that already exists: the filter
 * repository, the presenter, the event bus and the metadata repository. injectMembers asks each
 * provider for one value and assigns the values in that order through static setters. A component
 * can also call the setters one at a time. The setters write the fields directly, so the fragment
 * must keep those fields visible to this package.
 */
package com.ralvibex.consumer.ui.main.restaurants;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantListFragment_MembersInjector implements MembersInjector<RestaurantListFragment> {
  private final Provider<FilterRepository> filterRepoProvider;

  private final Provider<RestaurantListPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<MetadataRepository> metaRepoProvider;

  public RestaurantListFragment_MembersInjector(Provider<FilterRepository> filterRepoProvider,
      Provider<RestaurantListPresenter> presenterProvider, Provider<RxBus> rxBusProvider,
      Provider<MetadataRepository> metaRepoProvider) {
    this.filterRepoProvider = filterRepoProvider;
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
    this.metaRepoProvider = metaRepoProvider;
  }

  public static MembersInjector<RestaurantListFragment> create(
      Provider<FilterRepository> filterRepoProvider,
      Provider<RestaurantListPresenter> presenterProvider, Provider<RxBus> rxBusProvider,
      Provider<MetadataRepository> metaRepoProvider) {
    return new RestaurantListFragment_MembersInjector(filterRepoProvider, presenterProvider, rxBusProvider, metaRepoProvider);
  }

  @Override
  public void injectMembers(RestaurantListFragment instance) {
    // Each provider is asked once per call. The presenter itself is built with a bus and a
    // metadata repository. Unless those bindings are scoped, the fragment's rxBus and metaRepo may
    // be different instances from the ones inside its presenter.
    injectFilterRepo(instance, filterRepoProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectMetaRepo(instance, metaRepoProvider.get());
  }

  public static void injectFilterRepo(RestaurantListFragment instance, FilterRepository filterRepo) {
    instance.filterRepo = filterRepo;
  }

  public static void injectPresenter(RestaurantListFragment instance,
      RestaurantListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxBus(RestaurantListFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectMetaRepo(RestaurantListFragment instance, MetadataRepository metaRepo) {
    instance.metaRepo = metaRepo;
  }
}
