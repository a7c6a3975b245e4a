/*
 * Sets the event bus field on a RestaurantsListAdapter that already exists. injectMembers takes
 * one bus from the provider and assigns it through the static injectRxBus, which can also be
 * called directly when a bus is already at hand.
 */
package com.ralvibex.consumer.ui.main.restaurants;

import com.ralvibex.consumer.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantsListAdapter_MembersInjector implements MembersInjector<RestaurantsListAdapter> {
  private final Provider<RxBus> rxBusProvider;

  public RestaurantsListAdapter_MembersInjector(Provider<RxBus> rxBusProvider) {
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<RestaurantsListAdapter> create(Provider<RxBus> rxBusProvider) {
    return new RestaurantsListAdapter_MembersInjector(rxBusProvider);
  }

  @Override
  public void injectMembers(RestaurantsListAdapter instance) {
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectRxBus(RestaurantsListAdapter instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
