/*
 * Builds AccountInfoPresenter objects for Dagger. get pulls a UserRepository from the held
 * provider and passes it to newInstance, which calls the presenter's constructor. Because of this,
 * every get() returns a new presenter.
 */
package com.ralvibex.consumer.ui.account.info;

import com.ralvibex.consumer.data.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountInfoPresenter_Factory implements Factory<AccountInfoPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AccountInfoPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountInfoPresenter get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static AccountInfoPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AccountInfoPresenter_Factory(userRepositoryProvider);
  }

  // Static, so code can build a presenter from a repository it already has, without any factory or
  // provider.
  public static AccountInfoPresenter newInstance(UserRepository userRepository) {
    return new AccountInfoPresenter(userRepository);
  }
}
