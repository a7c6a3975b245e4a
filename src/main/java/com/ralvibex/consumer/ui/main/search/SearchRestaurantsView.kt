package com.ralvibex.consumer.ui.main.search

import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.utils.mvp.MvpView

/**
 * Calls the search presenter makes on its screen: it shows a list with an empty-state flag,
 * delivers a loaded restaurant and checks whether a search string is still current.
 */
interface SearchRestaurantsView : MvpView {
    fun refreshList()
    fun showRestaurants(restaurants: List<Restaurant>?, showEmptyView: Boolean)
    fun restaurantLoaded(restaurant: Restaurant)
    fun isSearchActual(search: String): Boolean
    fun showRestaurantInfo(restaurant: Restaurant)
}
