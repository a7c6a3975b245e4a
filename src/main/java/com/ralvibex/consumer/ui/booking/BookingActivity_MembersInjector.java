/*
 * Injects a BookingActivity's session manager and resource manager. The session manager belongs to
 * the EatActivity supertype, so injectMembers sets it through EatActivity_MembersInjector's static
 * setter. It then sets the resource manager with this class's own setter.
 */
package com.ralvibex.consumer.ui.booking;

import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.ui.base.EatActivity_MembersInjector;
import com.ralvibex.consumer.utils.ResourceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingActivity_MembersInjector implements MembersInjector<BookingActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public BookingActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<BookingActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new BookingActivity_MembersInjector(sessionManagerProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(BookingActivity instance) {
    // The supertype field is filled before the subclass field. This class keeps its own session
    // manager provider rather than holding an EatActivity injector instance.
    EatActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectResourceManager(BookingActivity instance,
      ResourceManager resourceManager) {
    // Stores the argument directly, so a null resource manager replaces any earlier value.
    instance.resourceManager = resourceManager;
  }
}
