/*
 * Holds a neighborhood's id and display name from JSON, the name taken from its nested attributes
 * object. Ordering follows the name case-insensitively, while equals and hashCode depend on the id
 * alone.
 */
package com.ralvibex.consumer.data.model;

import app.json.Flatten;

import com.google.gson.annotations.SerializedName;

/**
 * A neighborhood of a region, offered as a filter; restaurants are matched to it by name.
 */
public class Neighborhood implements FilterItem {

    @SerializedName("id")
    String id;

    @Flatten("attributes::name")
    String name;

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int compareTo(FilterItem other) {
        // A null name on either side compares as the text "null" rather than throwing.
        return String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Neighborhood && id != null && id.equals(((Neighborhood) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: two items with the same id always share a hash, and a null id hashes to
        // 0.
        return id == null ? 0 : id.hashCode();
    }

    /** The filter screen's group headers join the selected items' strings (e.g. "Italian, French"). */
    @Override
    public String toString() {
        return name;
    }
}
