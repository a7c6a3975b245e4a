/*
 * Contract a component implements to fill a ReservationInfoFragment's injected fields.
 */
package com.ralvibex.consumer.ui.booking.info;

public interface ReservationInfoFragment_GeneratedInjector {
  void injectReservationInfoFragment(ReservationInfoFragment reservationInfoFragment);
}
