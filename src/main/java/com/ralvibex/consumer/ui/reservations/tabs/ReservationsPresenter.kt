/*
 * Loads the user's reservations for the reservations screen and pushes the upcoming ones to the
 * view. When signed in, reservations come from the authenticated client, and keys saved in default
 * shared preferences under "reservation_keys" are each resolved through the public client, paired
 * with their restaurant, flagged as imported and appended to the same list. The combined list is
 * stored in the reservations repository before the view reads its upcoming reservations back.
 * Subscriptions are tied to the attached view and dropped on detach, and a booking-updated message
 * on the bus triggers a full reload.
 */
package com.ralvibex.consumer.ui.reservations.tabs

import android.content.Context
import android.preference.PreferenceManager

import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.remote.EatClientAuth
import com.ralvibex.consumer.data.remote.EatClientPublic
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.data.repo.RestaurantRepository
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.msg.MsgBookingUpdated
import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor
import com.ralvibex.consumer.utils.RxBus
import com.ralvibex.consumer.utils.mvp.BasePresenter

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import org.joda.time.DateTime

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Results reach the view only while one is attached, and in the load paths the repository is also
 * left untouched when no view is attached at the moment of publishing.
 */
class ReservationsPresenter @Inject constructor(
    private val reservationsRepo: ReservationsRepository,
    private val rxBus: RxBus,
    @ApplicationContext private val context: Context,
    private val eatClientPublic: EatClientPublic,
    private val restaurantDataInteractor: RestaurantDataInteractor,
    private val sessionManager: SessionManager,
    private val eatClientAuth: EatClientAuth,
    private val restRepo: RestaurantRepository
) : BasePresenter<ReservationsView>() {
    override fun attachView(view: ReservationsView) {
        super.attachView(view)
        // Each booking-updated message reruns the whole load, so changes made elsewhere refresh
        // this list without the view asking.
        rxBus.observe(MsgBookingUpdated::class.java)
            .subscribe { onLoadReservations() }
            .unsubscribeOnDetach()
    }

    fun onLoadReservations() {
        if (sessionManager.isLoggedIn()) {
            // The date argument is the Unix epoch rendered by Joda as an ISO string.
            eatClientAuth.listReservations(DateTime(0).toString())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resp ->
                    resp.restaurants(resp.restaurants())
                }
                .map { it.reservations() }
                .flatMap { Observable.from(it) }
                .toList()
                .subscribe(
                    { reservations ->
                        val keysPref =
                            PreferenceManager.getDefaultSharedPreferences(context)
                                .getStringSet(
                                    "reservation_keys",
                                    HashSet()
                                )

                        // With saved keys the fetched list goes to the key loader, which appends
                        // imported reservations and publishes once all keys are handled; without
                        // keys the list is published straight away.
                        if (keysPref!!.size > 0) {
                            loadReservationFromKey(keysPref, reservations = reservations)
                        } else if (isViewAttached) {
                            reservationsRepo.setReservations(reservations)
                            view!!.updateReservationsViews(reservationsRepo.upcomingReservations)
                        }
                    },
                    { if (isViewAttached) view!!.showError(it) })
                .unsubscribeOnDetach()
        } else {
            val keysPref =
                PreferenceManager.getDefaultSharedPreferences(context).getStringSet(
                    "reservation_keys",
                    HashSet()
                )

            // Signed out, imported reservations are the only source, so the loader starts from an
            // empty list; with no keys the view gets whatever the repository already holds,
            // unchanged.
            if (keysPref!!.size > 0) {
                loadReservationFromKey(keysPref, reservations = mutableListOf())
            } else if (isViewAttached) {
                view!!.updateReservationsViews(reservationsRepo.upcomingReservations)
            }
        }
    }

    /**
     * Starts one lookup per key at once and appends results to the passed list in place, so the
     * authenticated reservations stay at the front and imported ones follow in completion order.
     */
    private fun loadReservationFromKey(
        keysPref: Set<String>?,
        reservations: MutableList<Reservation>
    ) {
        // Counts finished reservation lookups; the list is published once every key has been handled
        val numberOfTimes = AtomicInteger()
        // A key is counted on reservation error, on restaurant error, or when the restaurant
        // lookup completes. With three keys where one reservation fetch fails and two succeed, the
        // third count reaches 3 and publishes a list with two extra entries.
        fun countKeyAndPublish() {
            numberOfTimes.andIncrement
            // If the view is detached when the last key is counted, neither the repository nor the
            // view is updated.
            if (numberOfTimes.get() == keysPref!!.size && isViewAttached) {
                reservationsRepo.setReservations(reservations)
                view!!.updateReservationsViews(reservationsRepo.upcomingReservations)
            }
        }

        // Only non-empty sets reach this point, so the count target is at least one.
        keysPref!!.forEach { key ->
            eatClientPublic.getReservation(key)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.reservation() }
                .subscribe(
                    { reservation ->
                        restaurantDataInteractor.getSelectedRestaurant(
                            reservation.restaurantId()
                        )
                            .filter { it != null }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ restaurant ->
                                reservation.restaurant(restaurant)
                                // A reservation whose restaurant lookup yields null is filtered
                                // out, so it completes without an item and is counted but never
                                // added.
                                reservation.isImported(true)
                                reservations.add(reservation)
                            }, {
                                countKeyAndPublish()
                                Timber.e(it, "Loading restaurant error.")
                            }, {
                                // The counter is bumped when the restaurant lookup finishes, with
                                // or without an item, so the list is published once every key
                                // has been counted.
                                countKeyAndPublish()
                            }).unsubscribeOnDetach()
                    },
                    {
                        // A failed reservation fetch still counts its key, so one bad key does not
                        // hold back publishing the others.
                        countKeyAndPublish()
                    }
                ).unsubscribeOnDetach()
        }
    }

    /**
     * Shows a loading dialog, loads one restaurant off the main thread and hands it to the view.
     * The dialog is hidden on completion or error, and errors are shown through doOnError. A null
     * result is filtered out, so the dialog closes without restaurantLoaded being called. The
     * empty error handler stops RxJava from raising OnErrorNotImplementedException.
     */
    fun loadRestaurant(restaurantId: String) {
        view?.showLoadingDialog()
        restRepo.singleRestaurant(restaurantId)
            .filter { it != null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { view?.hideLoadingDialog() }
            .doOnError { view?.showError(it) }
            .subscribe(
                { restaurant ->
                    view?.restaurantLoaded(restaurant!!)
                },
                {
                    // already shown by doOnError
                }
            ).unsubscribeOnDetach()
    }
}
