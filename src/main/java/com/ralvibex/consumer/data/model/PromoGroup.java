/*
 * Models a restaurant collection parsed by Gson, with id taken at the top level and name, image,
 * count and description pulled from a nested attributes object through Flatten paths. As a
 * FilterItem it sorts by name but is equal and hashed by id.
 */
package com.ralvibex.consumer.data.model;

import app.json.Flatten;

import com.google.gson.annotations.SerializedName;

/**
 * A promotional group (collection) of restaurants in a region.
 */
public class PromoGroup implements FilterItem {

    @SerializedName("id")
    String id;

    @Flatten("attributes::name")
    String name;

    @Flatten("attributes::image_url")
    String imageUrl;

    @Flatten("attributes::restaurants_count")
    int restaurantsCount;

    @Flatten("attributes::description")
    String description;

    public String id() {
        return id;
    }

    public void id(String id) {
        this.id = id;
    }

    public String name() {
        return name;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public int restaurantsCount() {
        return restaurantsCount;
    }

    public String description() {
        return description;
    }

    public String restaurantsCountText() {
        // Only exactly 1 takes the singular: 1 gives "1 restaurant", while 0 or 3 give "0
        // restaurants" and "3 restaurants".
        return restaurantsCount + (restaurantsCount == 1 ? " restaurant" : " restaurants");
    }

    @Override
    public int compareTo(FilterItem other) {
        // A null name on either side compares as the text "null".
        return String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PromoGroup && id != null && id.equals(((PromoGroup) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
