/*
 * Singleton one-argument function that returns true for any non-null Restaurant.
 * SearchPresenter.openRestaurant uses it as its predicate, so null restaurants are dropped before
 * display.
 */
package com.ralvibex.consumer.ui.main.search;

import com.ralvibex.consumer.data.model.Restaurant;

import functions.Function1Callback;

import kotlinjvm.KotlinLambda;

final class HasRestaurant extends KotlinLambda implements Function1Callback {
    public static final HasRestaurant INSTANCE = new HasRestaurant();

    HasRestaurant() {
        super(1);
    }

    public final Boolean hasRestaurant(Restaurant restaurant) {
        return restaurant != null;
    }

    @Override
    public Object invoke(Object value) {
        return hasRestaurant((Restaurant)value);
    }
}
