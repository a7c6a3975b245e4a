/*
 * Holds a type string, nullable first and last seating Integers and a list of day numbers, which
 * Gson fills from JSON: type by name and the rest through Flatten paths under attributes. The
 * fields are package-private so its Parcelable wrapper can set them directly. The accessors return
 * the fields as stored, except daysOfWeek.
 */
package com.ralvibex.consumer.data.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.json.Flatten;
public class OnlineSeatingShift {

    @SerializedName("type")
    String type;

    @Flatten("attributes::days_of_week")
    List<Integer> daysOfWeek = new ArrayList<>();

    @Flatten("attributes::first_seating")
    Integer firstSeating;

    @Flatten("attributes::last_seating")
    Integer lastSeating;

    public List<Integer> daysOfWeek() {
        // An empty list yields a new list of the eight values 0 through 7. A non-empty list is
        // returned itself, so edits made by a caller change the stored list.
        return daysOfWeek.isEmpty() ? new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7)): daysOfWeek ;
    }

    public Integer firstSeating() {
        return firstSeating;
    }

    public Integer lastSeating() {
        return lastSeating;
    }

    @Override
    public String toString() {
        return "OnlineSeatingShift{" +
                "daysOfWeek=" + daysOfWeek +
                ", firstSeating=" + firstSeating +
                ", lastSeating=" + lastSeating +
                '}';
    }

    public String type() {
        return type;
    }
}
