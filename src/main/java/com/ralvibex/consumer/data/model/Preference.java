/*
 * Gson-filled seating option with id, name, availability and a nested Payment; a missing available
 * key reads as false and a missing payment as null.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A seating preference offered with a time slot; a payment, when present, is the deposit it asks for.
 */
public class Preference {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("available")
    boolean available;

    @SerializedName("payment")
    Payment payment;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAvailable() {
        return available;
    }

    public Payment getPayment() {
        return payment;
    }
}
