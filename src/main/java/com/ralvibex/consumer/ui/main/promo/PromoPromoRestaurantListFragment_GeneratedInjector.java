/*
 * Declares the component hook that fills the injected fields of a
 * PromoPromoRestaurantListFragment.
 */
package com.ralvibex.consumer.ui.main.promo;

public interface PromoPromoRestaurantListFragment_GeneratedInjector {
  void injectPromoPromoRestaurantListFragment(PromoPromoRestaurantListFragment promoRestaurantListFragment);
}
