/*
 * Screen contract on top of MvpView with two callbacks, one for a loaded restaurant and one for a
 * reservation list to show.
 */
package com.ralvibex.consumer.ui.reservations.tabs

import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.utils.mvp.MvpView

interface ReservationsView : MvpView {

    fun restaurantLoaded(restaurant: Restaurant)

    fun updateReservationsViews(reservations: List<Reservation>)
}
