/*
 * Builds SearchRestaurantsPresenter instances from providers of the filter, restaurant and
 * metadata repositories. get() resolves all three providers and passes the results to newInstance,
 * which calls the presenter constructor. create wraps a set of providers in a new factory.
 * newInstance also lets a caller that already holds the three repositories build a presenter
 * directly.
 */
package com.ralvibex.consumer.ui.main.search;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.data.repo.RestaurantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRestaurantsPresenter_Factory implements Factory<SearchRestaurantsPresenter> {
  private final Provider<FilterRepository> filterRepoProvider;

  private final Provider<RestaurantRepository> restRepoProvider;

  private final Provider<MetadataRepository> metaRepProvider;

  public SearchRestaurantsPresenter_Factory(Provider<FilterRepository> filterRepoProvider,
      Provider<RestaurantRepository> restRepoProvider,
      Provider<MetadataRepository> metaRepProvider) {
    this.filterRepoProvider = filterRepoProvider;
    this.restRepoProvider = restRepoProvider;
    this.metaRepProvider = metaRepProvider;
  }

  @Override
  public SearchRestaurantsPresenter get() {
    // All three providers are resolved on every get() call, in filter, restaurant, metadata order,
    // and a new presenter object is constructed each time.
    return newInstance(filterRepoProvider.get(), restRepoProvider.get(), metaRepProvider.get());
  }

  public static SearchRestaurantsPresenter_Factory create(
      Provider<FilterRepository> filterRepoProvider,
      Provider<RestaurantRepository> restRepoProvider,
      Provider<MetadataRepository> metaRepProvider) {
    return new SearchRestaurantsPresenter_Factory(filterRepoProvider, restRepoProvider, metaRepProvider);
  }

  public static SearchRestaurantsPresenter newInstance(FilterRepository filterRepo,
      RestaurantRepository restRepo, MetadataRepository metaRep) {
    // Argument order must match the presenter constructor: filter repository first, then
    // restaurant, then metadata.
    return new SearchRestaurantsPresenter(filterRepo, restRepo, metaRep);
  }
}
