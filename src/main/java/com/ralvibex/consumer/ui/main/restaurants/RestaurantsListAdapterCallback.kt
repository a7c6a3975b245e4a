/*
 * Lets the host react to book-now taps and row taps from the restaurant list.
 */
package com.ralvibex.consumer.ui.main.restaurants

import com.ralvibex.consumer.data.model.Restaurant

interface RestaurantsListAdapterCallback {

    fun onReserveClicked(restaurant: Restaurant)

    fun onRestaurantOpen(restaurant: Restaurant)
}
