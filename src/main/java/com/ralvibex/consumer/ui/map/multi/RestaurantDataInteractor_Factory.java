/*
 * Builds RestaurantDataInteractor instances from providers of the restaurant, metadata and filter
 * repositories. get() resolves each provider and passes the results to newInstance, which calls
 * the interactor constructor. create wraps a set of providers in a new factory. newInstance also
 * lets a caller that already holds the three repositories build an interactor directly.
 */
package com.ralvibex.consumer.ui.map.multi;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.data.repo.RestaurantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantDataInteractor_Factory implements Factory<RestaurantDataInteractor> {
  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<MetadataRepository> metadataRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public RestaurantDataInteractor_Factory(
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public RestaurantDataInteractor get() {
    // All three providers are resolved on every get() call, in restaurant, metadata, filter order,
    // and a new interactor object is constructed each time.
    return newInstance(restaurantRepositoryProvider.get(), metadataRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  public static RestaurantDataInteractor_Factory create(
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new RestaurantDataInteractor_Factory(restaurantRepositoryProvider, metadataRepositoryProvider, filterRepositoryProvider);
  }

  public static RestaurantDataInteractor newInstance(RestaurantRepository restaurantRepository,
      MetadataRepository metadataRepository, FilterRepository filterRepository) {
    // Argument order follows the interactor constructor: restaurant, metadata, filter. This is not
    // the filter-first order that SearchRestaurantsPresenter_Factory uses, so take care when
    // editing either one.
    return new RestaurantDataInteractor(restaurantRepository, metadataRepository, filterRepository);
  }
}
