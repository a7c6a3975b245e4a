/*
 * Represents a region parsed by Gson from a top-level id and a nested attributes object, plus a
 * selected flag kept as local state. Since equals and hashCode look only at id, renaming a region
 * or toggling selected leaves its equality and hash unchanged, so it can be updated while stored
 * as a map key.
 */
package com.ralvibex.consumer.data.model;

import app.json.Flatten;

import com.google.gson.annotations.SerializedName;

/**
 * A region the app lists restaurants for; the same region is also kept in preferences as plain JSON
 * and used as a map key, so two copies of one region are equal by id.
 */
public class Region {

    @SerializedName("id")
    String id;

    @Flatten("attributes::name")
    String name;

    @Flatten("attributes::country_code")
    String countryCode;

    @Flatten("attributes::image_url")
    String imageUrl;

    boolean selected;

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    public void name(String name) {
        this.name = name;
    }

    public String countryCode() {
        return countryCode;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // A region with a null id is equal to no other region.
        return o instanceof Region && id != null && id.equals(((Region) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
