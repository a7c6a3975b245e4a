/*
 * Holds the restaurant list from a JSON response's data section plus its links, exposed through
 * read-only accessors.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.ralvibex.consumer.data.model.Links;

public class RestaurantsResponse {

   @SerializedName("data")
    List<Restaurant> restaurants;

    @SerializedName("links")
    Links links;

    public Links links() {
        return links;
    }

    public List<Restaurant> restaurants() {
        return restaurants;
    }
}
