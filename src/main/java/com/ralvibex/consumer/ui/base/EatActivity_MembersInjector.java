/*
 * Sets the sessionManager field of an EatActivity from a provider when injectMembers runs. The
 * static setter is public so that injectors for subclasses, such as BookingActivity's, can reuse
 * it for the same field.
 */
package com.ralvibex.consumer.ui.base;

import com.ralvibex.consumer.domain.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EatActivity_MembersInjector implements MembersInjector<EatActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public EatActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<EatActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new EatActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(EatActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Accepts any EatActivity, subclasses included, and writes the field with no null check.
   */
  public static void injectSessionManager(EatActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
