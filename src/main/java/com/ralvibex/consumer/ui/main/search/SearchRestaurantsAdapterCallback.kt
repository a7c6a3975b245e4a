/*
 * Lets the host of a search list react to book-now taps on a restaurant.
 */
package com.ralvibex.consumer.ui.main.search

import com.ralvibex.consumer.data.model.Restaurant

interface SearchRestaurantsAdapterCallback {

    fun onReserveClicked(restaurant: Restaurant)

}
