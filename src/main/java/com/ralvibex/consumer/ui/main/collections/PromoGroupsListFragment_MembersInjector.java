/*
 * Sets the presenter field of a PromoGroupsListFragment, either from a Dagger provider held since
 * construction or from a value passed to the static injectPresenter.
 */
package com.ralvibex.consumer.ui.main.collections;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoGroupsListFragment_MembersInjector implements MembersInjector<PromoGroupsListFragment> {
  private final Provider<PromoGroupsPresenter> presenterProvider;

  public PromoGroupsListFragment_MembersInjector(Provider<PromoGroupsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoGroupsListFragment> create(
      Provider<PromoGroupsPresenter> presenterProvider) {
    return new PromoGroupsListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Asks the provider once per call, so the presenter the fragment gets depends on the provider's
   * scoping.
   */
  @Override
  public void injectMembers(PromoGroupsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PromoGroupsListFragment instance,
      PromoGroupsPresenter presenter) {
    instance.presenter = presenter;
  }
}
