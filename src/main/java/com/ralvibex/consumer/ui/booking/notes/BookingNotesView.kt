/*
 * Contract through which the booking-notes screen is driven: it fills in booking details and
 * fields, switches between sign-up and direct-confirm modes, reports field errors by string
 * resource id, opens login and advances after a reservation succeeds.
 */
package com.ralvibex.consumer.ui.booking.notes

import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.utils.mvp.MvpView
import org.joda.time.LocalDateTime

interface BookingNotesView : MvpView {

        fun showBookingInfo(covers: Int, dateTime: LocalDateTime)

        fun showNotes(notes: String?)

        fun showPhone(phone: String?)

        fun disableSignUp(needToHide: Boolean)

        fun onReservationSuccess(reservation: Reservation, needToChangePassword: Boolean)

        fun showRestaurantName(name: String?)

        fun showNameError(alert: Int)

        fun showEmailError(alert: Int)

        fun showPhoneError(alert: Int)

        fun showLogin()

        fun showNotesFromRestaurant(notesText: String?)
}
