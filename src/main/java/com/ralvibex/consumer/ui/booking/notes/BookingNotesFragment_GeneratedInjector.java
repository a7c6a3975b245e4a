/*
 * Contract a component implements to fill a BookingNotesFragment's injected fields.
 */
package com.ralvibex.consumer.ui.booking.notes;

public interface BookingNotesFragment_GeneratedInjector {
  void injectBookingNotesFragment(BookingNotesFragment bookingNotesFragment);
}
