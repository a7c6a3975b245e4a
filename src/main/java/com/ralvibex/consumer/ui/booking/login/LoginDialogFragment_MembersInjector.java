/*
 * Fills a LoginDialogFragment's presenter field under Dagger's MembersInjector contract. Each
 * injectMembers call resolves a presenter from the stored provider and assigns it through the
 * static injectPresenter. That setter is also usable on its own with an existing presenter.
 */
package com.ralvibex.consumer.ui.booking.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDialogFragment_MembersInjector implements MembersInjector<LoginDialogFragment> {
  private final Provider<LoginDialogPresenter> presenterProvider;

  public LoginDialogFragment_MembersInjector(Provider<LoginDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginDialogFragment> create(
      Provider<LoginDialogPresenter> presenterProvider) {
    return new LoginDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginDialogFragment instance) {
    // A fresh provider lookup happens per injection, so the presenter's binding decides whether
    // dialogs share an instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginDialogFragment instance,
      LoginDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
