/*
 * Declares a single method that injects dependencies into a given RestaurantsMapActivity.
 */
package com.ralvibex.consumer.ui.map.multi;

public interface RestaurantsMapActivity_GeneratedInjector {
  void injectRestaurantsMapActivity(RestaurantsMapActivity restaurantsMapActivity);
}
