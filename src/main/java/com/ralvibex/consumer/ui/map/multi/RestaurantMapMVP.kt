/*
 * Contract between the multi-restaurant map screen and its presenter: the view shows markers, one
 * restaurant's details and the active filter count, and the presenter loads restaurants and
 * selects the UI state.
 */
package com.ralvibex.consumer.ui.map.multi

import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.map.MapViewEntity
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.ralvibex.consumer.utils.mvp.MvpView

interface RestaurantMapMVP {

  interface View : MvpView {
    fun showMarkers(mapViewEntities: List<MapViewEntity>)
    fun showRestaurantInfo(restaurant: Restaurant)
    fun showNumberOfFilters(size: Int)
  }

  abstract class Presenter : BasePresenter<View>() {
    protected abstract fun onShowRestaurants(useNearTo: Boolean)
    abstract fun selectState()
  }
}
