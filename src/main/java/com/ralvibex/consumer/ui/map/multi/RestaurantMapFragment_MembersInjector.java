/*
 * Sets three fields of a RestaurantMapFragment: the presenter, the RxBus and the LocationProvider.
 * injectMembers takes one value from each stored provider and passes it to a matching static
 * setter, which writes the field directly. Each setter can also be called on its own to set just
 * that one field.
 */
package com.ralvibex.consumer.ui.map.multi;

import com.ralvibex.consumer.utils.LocationProvider;
import com.ralvibex.consumer.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantMapFragment_MembersInjector implements MembersInjector<RestaurantMapFragment> {
  private final Provider<RestaurantMapPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Holds a Provider of LocationProvider, not a LocationProvider itself. Its get() supplies the
   * value that is injected.
   */
  private final Provider<LocationProvider> locationProvider;

  public RestaurantMapFragment_MembersInjector(Provider<RestaurantMapPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider, Provider<LocationProvider> locationProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<RestaurantMapFragment> create(
      Provider<RestaurantMapPresenter> presenterProvider, Provider<RxBus> rxBusProvider,
      Provider<LocationProvider> locationProvider) {
    return new RestaurantMapFragment_MembersInjector(presenterProvider, rxBusProvider, locationProvider);
  }

  @Override
  public void injectMembers(RestaurantMapFragment instance) {
    // Every call pulls a value from each of the three providers, in presenter, bus, location
    // order.
    injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectPresenter(RestaurantMapFragment instance,
      RestaurantMapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxBus(RestaurantMapFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectLocationProvider(RestaurantMapFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
