/*
 * Sets the presenter field of a SearchRestaurantsFragment. injectMembers asks the stored provider
 * for a presenter and hands it to the static injectPresenter, which writes the field directly, so
 * that field must be reachable from this package.
 */
package com.ralvibex.consumer.ui.main.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRestaurantsFragment_MembersInjector implements MembersInjector<SearchRestaurantsFragment> {
  private final Provider<SearchRestaurantsPresenter> presenterProvider;

  public SearchRestaurantsFragment_MembersInjector(
      Provider<SearchRestaurantsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchRestaurantsFragment> create(
      Provider<SearchRestaurantsPresenter> presenterProvider) {
    return new SearchRestaurantsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchRestaurantsFragment instance) {
    // The provider is asked again on every injectMembers call, so each injection gets its own
    // lookup.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchRestaurantsFragment instance,
      SearchRestaurantsPresenter presenter) {
    instance.presenter = presenter;
  }
}
