/*
 * Callbacks the restaurant list presenter drives: loaded pages with the user's location, a single
 * restaurant for info or after loading, the active filter count and sorting, refresh requests and
 * the loading dialog.
 */
package com.ralvibex.consumer.ui.main.restaurants

import android.location.Location

import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.main.filter.filter.Sorting
import com.ralvibex.consumer.utils.mvp.MvpView

interface RestaurantListView : MvpView {
    fun showRestaurantMap()
    fun showRestaurants(restaurants: List<Restaurant>, showEmptyView: Boolean, currentLocation: Location?)
    fun showRestaurantInfo(restaurant: Restaurant)
    fun restaurantLoaded(restaurant: Restaurant)
    fun showFilterParams()
    fun refreshList(refresh: Boolean)
    fun setSelectedSortingOption(sorting: Sorting)
    fun showNumberOfFilters(size: Int)
}
