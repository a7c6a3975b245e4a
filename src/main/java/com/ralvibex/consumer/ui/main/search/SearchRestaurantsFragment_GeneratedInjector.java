/*
 * Declares a single method that injects dependencies into a given SearchRestaurantsFragment.
 */
package com.ralvibex.consumer.ui.main.search;

public interface SearchRestaurantsFragment_GeneratedInjector {
  void injectSearchRestaurantsFragment(SearchRestaurantsFragment searchRestaurantsFragment);
}
