/*
 * Creates PasswordRestoreDialogPresenter objects whose only dependency is an EatClient. create
 * just wraps the provider, so no lookup happens until get reads it and delegates to newInstance,
 * which runs the constructor.
 */
package com.ralvibex.consumer.ui.account.restore;

import com.ralvibex.consumer.data.remote.EatClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRestoreDialogPresenter_Factory implements Factory<PasswordRestoreDialogPresenter> {
	private final Provider<EatClient> eatClientProvider;

	public PasswordRestoreDialogPresenter_Factory(Provider<EatClient> eatClientProvider) {
		this.eatClientProvider = eatClientProvider;
	}

	@Override
	public PasswordRestoreDialogPresenter get() {
		// The client is fetched on each get call rather than once when the factory is built.
		return newInstance(eatClientProvider.get());
	}

	public static PasswordRestoreDialogPresenter_Factory create(
			Provider<EatClient> eatClientProvider) {
		return new PasswordRestoreDialogPresenter_Factory(eatClientProvider);
	}

	public static PasswordRestoreDialogPresenter newInstance(EatClient eatClient) {
		return new PasswordRestoreDialogPresenter(eatClient);
	}
}
