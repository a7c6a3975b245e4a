/*
 * Lists the reservation states, each tied to the lowercase text that appears in a reservation's
 * status.
 */
package com.ralvibex.consumer.data.model;

public enum ReservationStatusType {
    NOT_CONFIRMED("not_confirmed"),
    CONFIRMED("confirmed"),
    CANCELED("canceled"),
    DENIED("denied"),
    FINISHED("finished"),
    NO_SHOW("no_show"),
    WAIT_LIST("wait_list"),
    UNKNOWN("unknown");

    public String VALUE;

    ReservationStatusType(String originalValue) {
        VALUE = originalValue;
    }
}
