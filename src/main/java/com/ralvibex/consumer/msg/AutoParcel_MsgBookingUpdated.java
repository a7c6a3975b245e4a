/*
 * Implements the fieldless booking-update message; toString gives the type name with empty braces,
 * and the constant hash of 1 agrees with equals.
 */
package com.ralvibex.consumer.msg;

/**
 * Value type without fields: every instance equals every other MsgBookingUpdated.
 */
final class AutoParcel_MsgBookingUpdated extends MsgBookingUpdated {

  AutoParcel_MsgBookingUpdated() {
  }

  @Override
  public String toString() {
    return "MsgBookingUpdated{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    return o == this || o instanceof MsgBookingUpdated;
  }

  @Override
  public int hashCode() {
    return 1;
  }
}
