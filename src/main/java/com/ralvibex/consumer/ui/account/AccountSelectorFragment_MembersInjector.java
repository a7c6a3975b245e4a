/*
 * Gives an AccountSelectorFragment its session manager. create wraps a single provider. Each
 * injectMembers call takes one value from that provider and stores it through
 * injectSessionManager, which writes the fragment's field directly. Because that setter is static,
 * other code can set the field without building this injector.
 */
package com.ralvibex.consumer.ui.account;

import com.ralvibex.consumer.domain.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountSelectorFragment_MembersInjector implements MembersInjector<AccountSelectorFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AccountSelectorFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AccountSelectorFragment> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AccountSelectorFragment_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(AccountSelectorFragment instance) {
    // The provider is queried again on every injection, and its result is stored even if it is
    // null.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(AccountSelectorFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
