/*
 * Adds this dialog's three display states and the hand-off after a successful reservation to the
 * base MVP view and the email and password error callbacks.
 */
package com.ralvibex.consumer.ui.booking.login

import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordErrorView
import com.ralvibex.consumer.utils.mvp.MvpView

interface LoginDialogView
    : MvpView, EmailPasswordErrorView {

    fun showLoginState()

    fun showLoadingState()

    fun showErrorState(title: String?, message: String?)

    fun onReservationSuccess(reservation: Reservation)
}
