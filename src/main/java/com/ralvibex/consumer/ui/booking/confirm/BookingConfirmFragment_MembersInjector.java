/*
 * Fills a BookingConfirmFragment's session manager and resource manager from two providers held
 * since construction. injectMembers reads the session manager provider first, then the resource
 * manager provider, and assigns each value through its own static setter. Both setters are defined
 * here and take the fragment type, unlike the booking activity injector, which borrows one setter
 * from another class.
 */
package com.ralvibex.consumer.ui.booking.confirm;

import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.utils.ResourceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingConfirmFragment_MembersInjector implements MembersInjector<BookingConfirmFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public BookingConfirmFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<BookingConfirmFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new BookingConfirmFragment_MembersInjector(sessionManagerProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(BookingConfirmFragment instance) {
    // If the session manager provider throws, the resource manager is never requested or assigned.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectSessionManager(BookingConfirmFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Like the session manager setter, this writes the field directly and can be called without an
   * injector instance.
   */
  public static void injectResourceManager(BookingConfirmFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
