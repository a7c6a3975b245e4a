/*
 * Fills a BookingDateFragment's presenter field under Dagger's MembersInjector contract. Each
 * injectMembers call asks the stored provider for a presenter and assigns it through the static
 * injectPresenter. That setter can also be called directly with a presenter the caller already
 * holds.
 */
package com.ralvibex.consumer.ui.booking.date;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingDateFragment_MembersInjector implements MembersInjector<BookingDateFragment> {
  private final Provider<BookingDatePresenter> presenterProvider;

  public BookingDateFragment_MembersInjector(
      Provider<BookingDatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingDateFragment> create(
      Provider<BookingDatePresenter> presenterProvider) {
    return new BookingDateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookingDateFragment instance) {
    // The provider is queried on every call, so whether fragments share one presenter depends on
    // how BookingDatePresenter is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BookingDateFragment instance,
      BookingDatePresenter presenter) {
    instance.presenter = presenter;
  }
}
