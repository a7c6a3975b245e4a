/*
 * Holds one listing opening that Gson fills from JSON, some fields by name through SerializedName
 * and others through a Flatten path. The fields are package-private so the Parcelable wrapper in
 * the same package can read and set them directly.
 */
package com.ralvibex.consumer.data.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import org.joda.time.LocalDateTime;

import app.json.Flatten;
public class ListingOpening {

    /**
     * startTime is taken from the JSON "id" key, not from a time-named key.
     */
    @SerializedName("id")
    LocalDateTime startTime;

    @SerializedName("restaurant_id")
    String restaurantId;

    /**
     * Starts as true, so it stays true unless deserialization or a parcel read sets it.
     */
    @Flatten("attributes::available")
    boolean available = true;

    @Flatten("attributes::preferences")
    ArrayList<Preference> preferences;

    @Flatten("attributes::currency")
    String currency;

    public boolean available() {
        return available;
    }

    public String getCurrency() {
        return currency;
    }

    public ArrayList<Preference> getPreferences() {
        return preferences;
    }

    public String restaurantId() {
        return restaurantId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPreferences(ArrayList<Preference> preferences) {
        this.preferences = preferences;
    }

    public LocalDateTime startTime() {
        return startTime;
    }

}
