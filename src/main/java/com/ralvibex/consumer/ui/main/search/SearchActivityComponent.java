/*
 * Injection contract that fills the dependencies of a SearchRestaurantsActivity.
 */
package com.ralvibex.consumer.ui.main.search;

public interface SearchActivityComponent {

    void inject(SearchRestaurantsActivity restaurantsActivity);
}
