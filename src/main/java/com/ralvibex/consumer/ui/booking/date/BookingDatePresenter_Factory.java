/*
 * Builds BookingDatePresenter instances for Dagger and holds one provider per constructor
 * argument. The get method resolves the resource manager, remote data store and restaurant
 * interactor at call time. It hands them to newInstance, which calls the constructor in that same
 * order. The static create method wires a factory from providers.
 */
package com.ralvibex.consumer.ui.booking.date;

import com.ralvibex.consumer.data.remote.RemoteDataStore;
import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor;
import com.ralvibex.consumer.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingDatePresenter_Factory implements Factory<BookingDatePresenter> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  private final Provider<RestaurantDataInteractor> restaurantDataInteractorProvider;

  public BookingDatePresenter_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<RestaurantDataInteractor> restaurantDataInteractorProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.restaurantDataInteractorProvider = restaurantDataInteractorProvider;
  }

  @Override
  public BookingDatePresenter get() {
    // Dependencies are fetched here, not when the factory is built, so each get reflects the
    // providers' current bindings and scoping.
    return newInstance(resourceManagerProvider.get(), remoteDataStoreProvider.get(), restaurantDataInteractorProvider.get());
  }

  public static BookingDatePresenter_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<RestaurantDataInteractor> restaurantDataInteractorProvider) {
    return new BookingDatePresenter_Factory(resourceManagerProvider, remoteDataStoreProvider, restaurantDataInteractorProvider);
  }

  /**
   * Lets a caller holding concrete dependencies build a presenter without providers; the argument
   * order mirrors the presenter's constructor.
   */
  public static BookingDatePresenter newInstance(ResourceManager resourceManager,
      RemoteDataStore remoteDataStore, RestaurantDataInteractor restaurantDataInteractor) {
    return new BookingDatePresenter(resourceManager, remoteDataStore, restaurantDataInteractor);
  }
}
