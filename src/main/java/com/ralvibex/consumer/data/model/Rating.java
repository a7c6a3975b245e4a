/*
 * Holds a rating read by Gson from the JSON keys average, image_url, reviews and total, with one
 * read-only accessor per field.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
public class Rating {
    /**
     * The JSON key average is stored in id, so id() returns that value.
     */
    @SerializedName("average")
    String id;
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("reviews")
    List<Review> reviews;
    @SerializedName("total")
    int total;

    public String id() {
        return id;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public List<Review> reviews() {
        return reviews;
    }

    public int total() {
        return total;
    }
}
