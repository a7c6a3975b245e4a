/*
 * Wraps one restaurant from a JSON data section with its included rating, shifts and experiences.
 * Getters read from the included section and setters write onto the restaurant, so each included
 * part can be copied into the restaurant; getters need included non-null, setters need restaurant
 * non-null.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
public class RestaurantResponse {

    @SerializedName("data")
    Restaurant restaurant;

    @SerializedName("included")
    RestaurantIncludedResponse included;

    public List<Restaurant.Experience> experiences() {
        return included.experiences();
    }

    public Rating rating() {
        return included.rating();
    }

    public List<OnlineSeatingShift> shifts() {
        return included.shifts();
    }

    public void experiences(List<Restaurant.Experience> experiences) {
        restaurant().experiences(experiences);
    }

    public void rating(Rating rating) {
        restaurant().rating(rating);
    }

    public void shifts(List<OnlineSeatingShift> shifts) {
        restaurant().onlineSeatingShifts(shifts);
    }

    public Restaurant restaurant() {
        return restaurant;
    }
}
