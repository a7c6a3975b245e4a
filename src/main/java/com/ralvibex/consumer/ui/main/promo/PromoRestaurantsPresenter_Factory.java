/*
 * Builds PromoRestaurantsPresenter objects from a filter repository and a restaurant repository.
 * Each get() call asks both providers for a value and forwards them through newInstance, which
 * keeps the constructor argument order in one place. create is the static entry a component uses
 * to supply the providers.
 */
package com.ralvibex.consumer.ui.main.promo;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.RestaurantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoRestaurantsPresenter_Factory implements Factory<PromoRestaurantsPresenter> {
  private final Provider<FilterRepository> filterRepoProvider;

  private final Provider<RestaurantRepository> restRepoProvider;

  public PromoRestaurantsPresenter_Factory(Provider<FilterRepository> filterRepoProvider,
      Provider<RestaurantRepository> restRepoProvider) {
    this.filterRepoProvider = filterRepoProvider;
    this.restRepoProvider = restRepoProvider;
  }

  @Override
  public PromoRestaurantsPresenter get() {
    return newInstance(filterRepoProvider.get(), restRepoProvider.get());
  }

  public static PromoRestaurantsPresenter_Factory create(
      Provider<FilterRepository> filterRepoProvider,
      Provider<RestaurantRepository> restRepoProvider) {
    return new PromoRestaurantsPresenter_Factory(filterRepoProvider, restRepoProvider);
  }

  /**
   * The filter repository comes first, then the restaurant repository, matching the presenter
   * constructor.
   */
  public static PromoRestaurantsPresenter newInstance(FilterRepository filterRepo,
      RestaurantRepository restRepo) {
    return new PromoRestaurantsPresenter(filterRepo, restRepo);
  }
}
