/*
 * Callbacks a presenter uses to deliver promo restaurants with an optional description, and to
 * open one restaurant's details.
 */
package com.ralvibex.consumer.ui.main.promo

import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.utils.mvp.MvpView

interface PromoRestaurantListView : MvpView {
    fun showRestaurants(restaurants: List<Restaurant>?, description: String?)

    fun showRestaurantInfo(restaurant: Restaurant)
}
