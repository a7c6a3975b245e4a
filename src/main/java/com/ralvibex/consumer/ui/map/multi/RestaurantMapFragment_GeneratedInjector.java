/*
 * Declares a single method that injects dependencies into a given RestaurantMapFragment.
 */
package com.ralvibex.consumer.ui.map.multi;

public interface RestaurantMapFragment_GeneratedInjector {
  void injectRestaurantMapFragment(RestaurantMapFragment restaurantMapFragment);
}
