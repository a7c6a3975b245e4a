/*
 * Lists the calls BookingDatePresenter makes to render dates, party size, notice and openings, and
 * to lock or unlock controls while openings load.
 */
package com.ralvibex.consumer.ui.booking.date

import com.ralvibex.consumer.data.model.ListingOpening
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.utils.mvp.MvpView
import java.util.ArrayList
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

interface BookingDateView : MvpView {


    /**
     * Called both when the openings list is empty and when the request fails.
     */
    fun showNoOpeningsAvailable(dateTime: LocalDateTime, covers: Int)

    fun showOpenings(openings: List<ListingOpening>, selectedTime: LocalDateTime)

    fun showRestaurantName(name: String?)

    /**
     * maxPersons is always 50 from the presenter.
     */
    fun showCoversSelector(maxPersons: Int, selectedCovers: Int)

    fun enableBooking(isEnabled: Boolean)

    fun enableOpenings(isEnabled: Boolean)

    fun showDates(availableDates: List<LocalDate>, selectedDate: LocalDate)

    /**
     * Any argument may be null when the restaurant lacks that data.
     */
    fun showNotice(duration: Int?, restaurantName: String?, closestDateTime: LocalDateTime?)

    fun showPreferences(preferences: ArrayList<Preference>?, currency: String?)

    fun setMandatoryPreferences(mandatory: Boolean)

    fun enablePreferences(enable: Boolean)
}
