/*
 * Pairs the reservation from the data key with related Restaurant records from the included key.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
public class ReservationResponse {
    @SerializedName("data")
    Reservation reservation;
    @SerializedName("included")
    List<Restaurant> restaurant;

    public Reservation reservation() {
        return this.reservation;
    }

    public List<Restaurant> restaurant() {
        return this.restaurant;
    }

    /**
     * Attaches the last element whose type() equals restaurant to the reservation, or null if none
     * matches. The list field itself is not changed.
     */
    public void restaurant(List<Restaurant> restaurant) {
        Restaurant rest = null;
        for (Restaurant each : restaurant) {
            if (each.type().equals("restaurant")) {
                rest = each;
            }
        }
        reservation().restaurant(rest);
    }

}
