/*
 * Loads one restaurant for the info screen and passes it to the attached RestaurantInfoView.
 */
package com.ralvibex.consumer.ui.restaurant.info

import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor
import com.ralvibex.consumer.utils.mvp.BasePresenter

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RestaurantInfoPresenter @Inject constructor(
        private val restaurantDataInteractor: RestaurantDataInteractor
) : BasePresenter<RestaurantInfoView>() {

    /**
     * The query runs on the io scheduler and results arrive on the main thread. The filter drops
     * null emissions, so the view only receives a restaurant, and the subscription is released on
     * detach.
     */
    fun loadRestaurant(restaurantId: String?) {
        val subscription = restaurantDataInteractor.getSelectedRestaurant(restaurantId)
                .filter { restaurant -> restaurant != null }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { restaurant -> view!!.showRestaurantInfo(restaurant!!) }

        unsubscribeOnDetach(subscription)
    }
}
