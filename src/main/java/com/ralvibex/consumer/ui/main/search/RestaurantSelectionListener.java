/*
 * Callback contract that receives a chosen Restaurant.
 */
package com.ralvibex.consumer.ui.main.search;

import com.ralvibex.consumer.data.model.Restaurant;

public interface RestaurantSelectionListener {

    void onRestaurantSelected(final Restaurant restaurant);
}
