/*
 * Gson maps the JSON "data" member onto reservation, which reservation() returns.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;
public class ImportReservationResponse {
    @SerializedName("data")
    Reservation reservation;

    public Reservation reservation() {
        return reservation;
    }
}
