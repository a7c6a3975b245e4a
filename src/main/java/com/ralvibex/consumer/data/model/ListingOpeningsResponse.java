/*
 * Holds the openings Gson reads from the JSON "data" key, and its accessor returns that same list.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ListingOpeningsResponse {

    @SerializedName("data")
    List<ListingOpening> listingOpenings;

    public List<ListingOpening> listingOpenings() {
        return listingOpenings;
    }
}
