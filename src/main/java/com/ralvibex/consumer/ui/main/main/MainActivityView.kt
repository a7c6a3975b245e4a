/*
 * Contract the main screen implements so the presenter can switch between the restaurant,
 * reservation, more and tabs screens and show the remote-config badge and info text. It also
 * extends ReservationsView.
 */
package com.ralvibex.consumer.ui.main.main

import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsView

interface MainActivityView : ReservationsView {
    fun showRestaurantInfo(restaurant: Restaurant)
    fun showReservationInfoFragment(reservation: Reservation)
    fun lockTabs(lock: Boolean)
    fun showReservationsFragment()
    fun showMoreFragment()
    fun showTabsFragment()
    fun showBadge(showBadge: Boolean)
    fun showInfoToUser(info: String)
}
