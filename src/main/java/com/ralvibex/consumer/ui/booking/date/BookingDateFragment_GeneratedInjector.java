/*
 * Contract a component implements to fill a BookingDateFragment's injected fields.
 */
package com.ralvibex.consumer.ui.booking.date;

public interface BookingDateFragment_GeneratedInjector {
  void injectBookingDateFragment(BookingDateFragment bookingDateFragment);
}
