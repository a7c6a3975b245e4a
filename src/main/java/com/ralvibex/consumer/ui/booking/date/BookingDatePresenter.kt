/*
 * Drives the booking date screen: it shows the restaurant's bookable dates, a party-size selector
 * and a notice, then loads the open tables for the chosen date and party size. The restaurant and
 * the booking in progress live in the shared ResourceManager. The view's date, covers and slot
 * choices are written back into its bookingInfo, and date and covers changes trigger a fresh
 * openings request. init expects an attached view; when the cached restaurant has no seating
 * shifts, it is reloaded by id on the io scheduler before rendering. Both request subscriptions
 * are handed to unsubscribeOnDetach.
 */
package com.ralvibex.consumer.ui.booking.date

import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.remote.RemoteDataStore
import com.ralvibex.consumer.domain.BookingInteractor
import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor
import com.ralvibex.consumer.utils.ResourceManager
import com.ralvibex.consumer.utils.mvp.BasePresenter
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class BookingDatePresenter
@Inject constructor(private val resourceManager: ResourceManager,
                    private val remoteDataStore: RemoteDataStore,
                    private val restaurantDataInteractor: RestaurantDataInteractor) : BasePresenter<BookingDateView>() {

    companion object {
        private val MAX_PERSONS = 50
    }

    // When both an experience and its date are set, the booking starts on that date before any
    // view calls arrive.
    init {
        if (resourceManager.experience != null && resourceManager.experienceDate != null) {
            resourceManager.bookingInfo!!.dateTime(resourceManager.experienceDate!!)
        }
    }

    // Does nothing while no view is attached, and it requires a non-null restaurant in
    // ResourceManager.
    fun init() {
        if (isViewAttached) {
            // A restaurant that already has seating shifts is rendered at once; otherwise a copy
            // is fetched by id and null results are filtered out.
            if (resourceManager.restaurant!!.onlineSeatingShifts() != null) {
                onSuccess(resourceManager.restaurant)
            } else {
                val restaurantSubscription = restaurantDataInteractor.getSelectedRestaurant(resourceManager.restaurant!!.id())
                        .filter { restaurant -> restaurant != null }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ restaurant -> onSuccess(restaurant) },
                                { e -> Timber.d(e, "can't load restaurant") })
                unsubscribeOnDetach(restaurantSubscription)
            }

        }
    }

    // Available dates and the closest bookable time come from the shifts, the notice duration and
    // the selected experience. The preselected date and covers come from bookingInfo. The method
    // ends by requesting openings.
    fun onSuccess(restaurant: Restaurant?) {
        view!!.showRestaurantName(restaurant!!.name())

        view!!.showDates(
                BookingInteractor.availableDates(restaurant.onlineSeatingShifts(), restaurant.reservationNoticeDuration(), resourceManager.experience),
                resourceManager.bookingInfo!!.dateTime().toLocalDate())

        view!!.showCoversSelector(MAX_PERSONS, resourceManager.bookingInfo!!.covers())
        view!!.showNotice(restaurant.reservationNoticeDuration(), restaurant.name(),
                BookingInteractor.closestDateTime(restaurant.onlineSeatingShifts(), restaurant.reservationNoticeDuration(), resourceManager.experience))
        view!!.setMandatoryPreferences(restaurant.mandatoryPreferences)
        updateOpenings()
    }

    private fun updateOpenings() {
        // A covers value of -1 stops the request and leaves the controls unchanged.
        if (resourceManager.bookingInfo!!.covers() == -1) return

        // Booking, openings and preferences stay disabled until a reply arrives; the reply itself
        // re-enables none of them.
        if (isViewAttached) {
            view!!.enableBooking(false)
            view!!.enableOpenings(false)
            view!!.enablePreferences(false)
        }

        // The lookup runs on the io scheduler. Its duration is derived from covers, and the
        // earliest and latest start bounds come from the booking's current date and time.
        val openings = Single.fromCallable {
            val id = resourceManager.restaurant!!.id()
            val covers = resourceManager.bookingInfo!!.covers()
            val duration = BookingInteractor.durationFor(covers)
            val earliest = BookingInteractor.getEarliestStartTime(resourceManager.bookingInfo!!.dateTime())
            val latest = BookingInteractor.getLatestStartTime(resourceManager.bookingInfo!!.dateTime())

            remoteDataStore.listingOpenings(id, covers, duration, earliest, latest)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty result and a failed request both end in the no-openings state for
                    // the current date and covers.
                    openings ->
                    if (isViewAttached) {
                        if (openings.isEmpty()) {
                            view!!.showNoOpeningsAvailable(resourceManager.bookingInfo!!.dateTime(), resourceManager.bookingInfo!!.covers())
                        } else {
                            view!!.showOpenings(openings, resourceManager.bookingInfo!!.dateTime())
                        }
                    }
                }, { e ->
                    if (isViewAttached) {
                        view!!.showNoOpeningsAvailable(resourceManager.bookingInfo!!.dateTime(), resourceManager.bookingInfo!!.covers())
                    }
                    Timber.d(e, "can't update openings")
                })
        unsubscribeOnDetach(openings)
    }

    // Stores the chosen slot and enables booking only; openings are not requested again.
    fun onOpeningsSelected(dateTime: LocalDateTime?) {
        resourceManager.bookingInfo!!.dateTime(dateTime!!)
        if (isViewAttached) {
            view!!.enableBooking(true)
        }
    }

    fun onCoversSelected(covers: Int) {
        resourceManager.bookingInfo!!.covers(covers)
        updateOpenings()
    }

    // A null date is ignored; otherwise the date is applied through updateDate and openings are
    // requested again.
    fun onDateSelected(selectedDate: LocalDate?) {
        if (selectedDate != null) {
            resourceManager.bookingInfo!!.updateDate(selectedDate)
            updateOpenings()
        }
    }
}
