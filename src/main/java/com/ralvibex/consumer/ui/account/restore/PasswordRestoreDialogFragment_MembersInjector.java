/*
 * Supplies a PasswordRestoreDialogFragment with its presenter. The injector holds one provider,
 * and injectMembers asks it for a value on every call. It then assigns that value through the
 * static injectPresenter, which can also be used on its own to set the field.
 */
package com.ralvibex.consumer.ui.account.restore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRestoreDialogFragment_MembersInjector implements MembersInjector<PasswordRestoreDialogFragment> {
	private final Provider<PasswordRestoreDialogPresenter> presenterProvider;

	public PasswordRestoreDialogFragment_MembersInjector(
			Provider<PasswordRestoreDialogPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<PasswordRestoreDialogFragment> create(
			Provider<PasswordRestoreDialogPresenter> presenterProvider) {
		return new PasswordRestoreDialogFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(PasswordRestoreDialogFragment instance) {
		// Calling injectMembers again on the same fragment overwrites the presenter with whatever
		// the provider returns next.
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(PasswordRestoreDialogFragment instance,
	                                   PasswordRestoreDialogPresenter presenter) {
		instance.presenter = presenter;
	}
}
