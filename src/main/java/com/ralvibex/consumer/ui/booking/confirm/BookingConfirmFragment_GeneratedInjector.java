/*
 * Declares the single method through which a BookingConfirmFragment receives its injected members.
 */
package com.ralvibex.consumer.ui.booking.confirm;

public interface BookingConfirmFragment_GeneratedInjector {
  void injectBookingConfirmFragment(BookingConfirmFragment bookingConfirmFragment);
}
