/*
 * Envelope whose "data" array Gson maps into the cuisine list returned by cuisines().
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CuisinesResponse {

    @SerializedName("data")
    List<Cuisine> cuisines;

    public List<Cuisine> cuisines() {
        return cuisines;
    }
}
