/*
 * Immutable implementation of RestReturnModel holding a restaurant list and links, both of which
 * must be non-null at construction.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;



final class AutoParcel_RestReturnModel extends RestReturnModel {

  private final List<Restaurant> restaurants;
  private final Links link;

  AutoParcel_RestReturnModel(final List<Restaurant> restaurants, final Links link) {
    if (restaurants == null) {
      throw new NullPointerException("Null restaurants");
    }
    this.restaurants = restaurants;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
  }

  @Override
  public Links link() {
    return link;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any RestReturnModel and compares through its accessors, so it can equal
    // other implementations with the same values.
    if (o instanceof RestReturnModel) {
      RestReturnModel that = (RestReturnModel) o;
      return restaurants.equals(that.restaurants()) && link.equals(that.link());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both field hashes with the 1000003 multiplier, letting int overflow wrap. It uses the
    // same two fields as equals, so equal models hash alike.
    return (restaurants.hashCode() ^ 1000003) * 1000003 ^ link.hashCode();
  }

  @Override
  public List<Restaurant> restaurants() {
    return restaurants;
  }

  @Override
  public String toString() {
    return "RestReturnModel{restaurants=" + restaurants + ", link=" + link + "}";
  }

}
