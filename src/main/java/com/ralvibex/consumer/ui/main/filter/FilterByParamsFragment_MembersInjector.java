/*
 * Sets the presenter field of a FilterByParamsFragment, either from a Dagger provider fixed at
 * construction or through the static injectPresenter with a ready value.
 */
package com.ralvibex.consumer.ui.main.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterByParamsFragment_MembersInjector implements MembersInjector<FilterByParamsFragment> {
  private final Provider<FilterByParamsPresenter> presenterProvider;

  public FilterByParamsFragment_MembersInjector(
      Provider<FilterByParamsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterByParamsFragment> create(
      Provider<FilterByParamsPresenter> presenterProvider) {
    return new FilterByParamsFragment_MembersInjector(presenterProvider);
  }

  /**
   * Takes one value from the provider per call; sharing between fragments depends on the
   * provider's scoping.
   */
  @Override
  public void injectMembers(FilterByParamsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterByParamsFragment instance,
      FilterByParamsPresenter presenter) {
    instance.presenter = presenter;
  }
}
