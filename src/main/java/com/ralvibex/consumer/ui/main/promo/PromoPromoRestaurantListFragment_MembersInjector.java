/*
 * Sets the only injected field of a PromoPromoRestaurantListFragment that already exists, its
 * presenter. injectMembers takes one value from the provider and passes it to the static
 * injectPresenter, which a component can also call directly.
 */
package com.ralvibex.consumer.ui.main.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoPromoRestaurantListFragment_MembersInjector implements MembersInjector<PromoPromoRestaurantListFragment> {
  private final Provider<PromoRestaurantsPresenter> presenterProvider;

  public PromoPromoRestaurantListFragment_MembersInjector(
      Provider<PromoRestaurantsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoPromoRestaurantListFragment> create(
      Provider<PromoRestaurantsPresenter> presenterProvider) {
    return new PromoPromoRestaurantListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromoPromoRestaurantListFragment instance) {
    // The provider is asked on each call, so the fragment holds whatever presenter the provider
    // returns at injection time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PromoPromoRestaurantListFragment instance,
      PromoRestaurantsPresenter presenter) {
    instance.presenter = presenter;
  }
}
