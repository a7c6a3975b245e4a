/*
 * Callbacks the presenter uses to end loading or complete an import.
 */
package com.ralvibex.consumer.ui.importing

import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.utils.mvp.MvpView

interface ImportReservationView : MvpView {
    fun hideLoading()
    fun updateView(reservation: Reservation?)
}
