/*
 * Abstract value type pairing a restaurant list with a Links object; create is the only shown way
 * to build one and returns an AutoParcel_RestReturnModel.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.ralvibex.consumer.data.model.Links;

public abstract class RestReturnModel {

    public abstract List<Restaurant> restaurants();
    public abstract Links link();

    public static RestReturnModel create(List<Restaurant>restaurants,Links link) {
        return new AutoParcel_RestReturnModel(restaurants,link);
    }
}
