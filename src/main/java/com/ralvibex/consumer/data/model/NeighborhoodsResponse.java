/*
 * Holds the neighborhoods Gson reads from the JSON "data" key, and its accessor returns that list
 * itself.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NeighborhoodsResponse {

    @SerializedName("data")
    List<Neighborhood> neighborhoods;

    public List<Neighborhood> neighborhoods() {
        return neighborhoods;
    }
}
