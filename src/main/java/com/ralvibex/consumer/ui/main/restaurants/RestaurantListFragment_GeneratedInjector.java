/*
 * Declares the hook a component implements to fill a RestaurantListFragment's injected fields.
 */
package com.ralvibex.consumer.ui.main.restaurants;

public interface RestaurantListFragment_GeneratedInjector {
  void injectRestaurantListFragment(RestaurantListFragment restaurantListFragment);
}
