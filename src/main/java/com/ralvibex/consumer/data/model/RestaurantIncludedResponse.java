/*
 * Holds the included section of a restaurant response: a rating plus online seating shifts and
 * experiences.
 */
package com.ralvibex.consumer.data.model;

import java.util.ArrayList;

public class RestaurantIncludedResponse {

    /**
     * Both lists start empty, so a freshly built instance returns empty lists rather than null;
     * rating stays null until set.
     */
    ArrayList<OnlineSeatingShift> shifts = new ArrayList<>();
    ArrayList<Restaurant.Experience> experiences = new ArrayList<>();
    Rating rating;

    public Rating rating() {
        return this.rating;
    }

    public void rating(Rating rating) {
        this.rating = rating;
    }

    public ArrayList<Restaurant.Experience> experiences() {
        return experiences;
    }

    public ArrayList<OnlineSeatingShift> shifts() {
        return shifts;
    }
}
