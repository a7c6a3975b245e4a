/*
 * Sets two fields of a PasswordInputFragment, sessionManager and eatClientAuth, from Dagger
 * providers that are fixed at construction. injectMembers asks each provider for a value and
 * passes it to a static setter. The static setters can also be called directly with ready values,
 * without using the providers.
 */
package com.ralvibex.consumer.ui.booking.password;

import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.ralvibex.consumer.domain.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordInputFragment_MembersInjector implements MembersInjector<PasswordInputFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EatClientAuth> eatClientAuthProvider;

  public PasswordInputFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<EatClientAuth> eatClientAuthProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.eatClientAuthProvider = eatClientAuthProvider;
  }

  public static MembersInjector<PasswordInputFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EatClientAuth> eatClientAuthProvider) {
    return new PasswordInputFragment_MembersInjector(sessionManagerProvider, eatClientAuthProvider);
  }

  /**
   * Sets the session manager first and then the auth client, each taken from a fresh get() call on
   * its provider.
   */
  @Override
  public void injectMembers(PasswordInputFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectEatClientAuth(instance, eatClientAuthProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be accessible from this package.
   */
  public static void injectSessionManager(PasswordInputFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectEatClientAuth(PasswordInputFragment instance,
      EatClientAuth eatClientAuth) {
    instance.eatClientAuth = eatClientAuth;
  }
}
