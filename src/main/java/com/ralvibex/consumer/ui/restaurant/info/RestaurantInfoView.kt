/*
 * Lets the presenter push a loaded restaurant to the info screen.
 */
package com.ralvibex.consumer.ui.restaurant.info

import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.utils.mvp.MvpView

interface RestaurantInfoView : MvpView {

    fun showRestaurantInfo(restaurant: Restaurant)
}
