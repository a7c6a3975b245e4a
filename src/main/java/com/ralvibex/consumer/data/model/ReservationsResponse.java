/*
 * Holds the reservations and restaurants read from a JSON response's data and included sections,
 * and can link each reservation to its restaurant.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
public class ReservationsResponse {

    @SerializedName("data")
    List<Reservation> reservations;

    @SerializedName("included")
    List<Restaurant> restaurants;

    public List<Restaurant> restaurants() {
        return restaurants;
    }

    // Attaches each included restaurant to the reservations that reference it by id
    public void restaurants(List<Restaurant> restaurants) {

        // Only entries whose type is exactly "restaurant" are matched; one restaurant may be
        // attached to several reservations, and the reservations list must be non-null.
        for(Restaurant rest:restaurants) {
            if (rest.type().equals("restaurant")) {
                for (Reservation r : reservations()) {
                    if (r.restaurantId().equals(rest.id())) {
                        r.restaurant(rest);
                    }
                }
            }
        }
    }

    public List<Reservation> reservations() {
        return reservations;
    }
}
