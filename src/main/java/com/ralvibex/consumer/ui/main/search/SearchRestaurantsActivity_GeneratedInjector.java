/*
 * Declares a single method that injects dependencies into a given SearchRestaurantsActivity.
 */
package com.ralvibex.consumer.ui.main.search;

public interface SearchRestaurantsActivity_GeneratedInjector {
  void injectSearchRestaurantsActivity(SearchRestaurantsActivity searchRestaurantsActivity);
}
