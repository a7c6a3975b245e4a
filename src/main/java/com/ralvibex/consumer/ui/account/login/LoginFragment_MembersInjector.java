/*
 * Fills a LoginFragment's presenter field from a Provider. Each call to injectMembers asks the
 * provider for a value and passes it to the static injectPresenter setter, which other code can
 * also call directly.
 */
package com.ralvibex.consumer.ui.account.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is written with no checks, so a null presenter is stored as is and replaces any
   * earlier value.
   */
  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
