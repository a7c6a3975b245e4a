/*
 * Plain model for one review mapped from JSON: an int rating plus publication date, rating image
 * URL, text, title, URL and reviewer username, each with a read-only accessor.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;
import app.json.Flatten;

public class Review {

    @SerializedName("published_date")
    String publishedDate;

    @SerializedName("rating")
    int rating;

    @SerializedName("rating_image_url")
    String ratingImageUrl;

    @SerializedName("text")
    String text;

    @SerializedName("title")
    String title;

    @SerializedName("url")
    String url;

    @Flatten("user::username")
    String username;

    public String publishedDate() {
        return publishedDate;
    }

    public int rating() {
        return rating;
    }

    public String ratingImageUrl() {
        return ratingImageUrl;
    }

    public String text() {
        return text;
    }

    public String title() {
        return title;
    }

    public String url() {
        return url;
    }

    public String username() {
        return username;
    }
}
