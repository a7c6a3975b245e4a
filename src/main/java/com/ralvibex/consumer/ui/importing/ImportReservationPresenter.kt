/*
 * Fetches a reservation by its key and accepts it only if its phone matches the number entered,
 * then loads its restaurant and stores the reservation as imported. The work runs in two nested Rx
 * chains: the reservation fetch, and on a phone match a restaurant lookup on the io scheduler with
 * results delivered on the main thread. Every outcome reaches the view through
 * ImportReservationView, and only while isViewAttached is true.
 */
package com.ralvibex.consumer.ui.importing

import android.content.Context
import android.view.View

import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.remote.EatClientPublic
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.mvp.BasePresenter

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class ImportReservationPresenter @Inject constructor(
        private val reservationsRepo: ReservationsRepository,
        private val eatClientPublic: EatClientPublic,
        private val restaurantDataInteractor: RestaurantDataInteractor,
        @ApplicationContext
        private val context: Context

) : BasePresenter<ImportReservationView>(){

    fun loadReservationFromKey(phoneNumber: String, key: String?) {
        // The phone check below is exact string equality, so a number formatted differently from
        // the stored one counts as a mismatch and gets the invalid-phone dialog.
        val subscription = eatClientPublic.getReservation(key!!)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.reservation() }
                .subscribe(
                        { reservation ->
                            if (phoneNumber == reservation.phone())
                                // A null restaurant (none on the server) ends in the error
                                // callback, which restores the button.
                                restaurantDataInteractor.getSelectedRestaurant(reservation.restaurantId())
                                        .filter { it != null }
                                        .switchIfEmpty(Observable.error(NoSuchElementException("Restaurant not found.")))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ restaurant ->

                                            reservation.restaurant(restaurant)
                                            // The restaurant and the imported flag are set before
                                            // the reservation is stored, so the saved copy carries
                                            // both.
                                            reservation.isImported(true)
                                            reservationsRepo.addReservation(reservation)
                                            // The key is saved only after the restaurant lookup
                                            // succeeds.
                                            reservationsRepo.saveReferenceKey(key)

                                            MixpanelUtils.onImportReservation(context, "Manual")

                                            if (isViewAttached)
                                                view!!.updateView(reservation)
                                        }, { e ->
                                            if (isViewAttached)
                                                view!!.showError(e)
                                            // Logged whether or not a view is attached.
                                            Timber.e(e, "Loading restaurant error." )
                                        })
                            else if (isViewAttached) {
                                // A view that is not on screen: nothing takes focus when the
                                // dialog is closed.
                                view!!.showErrorDialog(
                                        View(context),
                                        context.resources.getString(R.string.alert_title_import_reservation),
                                        context.resources.getString(R.string.alert_invalid_phone_number)
                                )
                                // This path ends without showError, which is what restores the
                                // button in the fragment, so hideLoading is called directly.
                                view!!.hideLoading()
                            }
                        },
                        { e ->
                            if (isViewAttached)
                                // The fragment's showError also calls hideLoading, so this single
                                // call both reports the failure and restores the button.
                                view!!.showError(e)
                        }
                )
        // Hands the outer subscription to the base presenter's unsubscribeOnDetach.
        unsubscribeOnDetach(subscription)
    }
}
