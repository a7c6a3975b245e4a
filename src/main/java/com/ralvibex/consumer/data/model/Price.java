/*
 * Holds one price-level filter option whose equality, hash and sort order all come from its id,
 * while toString returns the name so a group of selected levels reads as their symbols.
 */
package com.ralvibex.consumer.data.model;

/**
 * A price level offered as a filter; built on the client (RestaurantHelper.generatePriceLevels), its id
 * is the level sent as price_level[] and its name the currency symbols shown.
 */
public class Price implements FilterItem {

    String id;

    String name;

    public Price() {
    }

    public Price(String id, String name) {
        this.id = id;
        this.name = name;
    }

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
        // Compares ids as text, so "10" sorts before "2"; a null id on either side becomes the
        // string "null" instead of throwing.
        return String.valueOf(id).compareTo(String.valueOf(other.id()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Price && id != null && id.equals(((Price) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /** The filter screen's group headers join the selected items' strings (e.g. "Italian, French"). */
    @Override
    public String toString() {
        return name;
    }
}
