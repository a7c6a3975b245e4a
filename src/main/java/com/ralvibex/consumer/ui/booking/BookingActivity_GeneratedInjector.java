/*
 * Declares the single method through which a BookingActivity receives its injected members.
 */
package com.ralvibex.consumer.ui.booking;

public interface BookingActivity_GeneratedInjector {
  void injectBookingActivity(BookingActivity bookingActivity);
}
