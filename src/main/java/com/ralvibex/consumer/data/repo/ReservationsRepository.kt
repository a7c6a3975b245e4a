/*
 * Keeps reservations in the shared in-memory store and builds upcoming and past views of them by
 * comparing each end time with the current time. Reading either view has side effects: it
 * schedules or cancels local notifications, and it can change the status on the stored objects.
 * Reservation reference keys are kept apart from the store, as one string set in the default
 * shared preferences.
 */
package com.ralvibex.consumer.data.repo

import android.content.Context
import android.preference.PreferenceManager
import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.ReservationStatusType
import com.ralvibex.consumer.utils.NotificationUtils
import org.joda.time.LocalDateTime
import java.util.Collections
import java.util.HashSet

class ReservationsRepository(private val memoryStore: InMemoryStore, private val context: Context) {

    fun getReservations(): List<Reservation> {
        return memoryStore.reservations
    }

    fun setReservations(reservations: List<Reservation>) {
        memoryStore.reservations = reservations.toMutableList()
    }

    /**
     * Rebuilt on every read and sorted by earliest start first. Each listed reservation is marked
     * upcoming, and its notification is scheduled or cancelled, so repeated reads repeat these
     * calls.
     */
    val upcomingReservations: List<Reservation>
        get() {
            val memoryReservations = memoryStore.reservations

            val reservations = ArrayList<Reservation>()

            for (reservation in memoryReservations) {
                // A reservation that ends exactly now is not before now, so it counts as upcoming.
                // The past getter skips it for the same reason, which keeps the two views from
                // overlapping.
                if (reservation.endTime().isBefore(LocalDateTime.now())) continue
                // Only the first reservation with a given id is kept, and later duplicates in the
                // store are ignored.
                if (getReservationsIds(reservations).contains(reservation.id())) continue

                reservation.isUpcoming(true)
                reservations.add(reservation)

                // Canceled and denied reservations stay in the list, but they lose any scheduled
                // notification.
                if (reservation.status() != ReservationStatusType.CANCELED.VALUE &&
                        reservation.status() != ReservationStatusType.DENIED.VALUE) {
                    NotificationUtils.scheduleNotification(context, reservation)
                } else {
                    NotificationUtils.cancelNotification(context, reservation)
                }
            }

            sortReservations(reservations, true)

            return reservations
        }

    /**
     * Rebuilt on every read and sorted by latest start first. Every past reservation has its
     * notification cancelled.
     */
    val pastReservations: List<Reservation>
        get() {
            val memoryReservations = memoryStore.reservations

            val reservations = ArrayList<Reservation>()

            for (reservation in memoryReservations) {
                if (!reservation.endTime().isBefore(LocalDateTime.now())) continue

                if (reservation.status() != ReservationStatusType.CANCELED.VALUE &&
                        reservation.status() != ReservationStatusType.DENIED.VALUE) {
                    // This overwrites the status on the stored object itself, including on
                    // duplicates that are skipped below. A past reservation that was not canceled
                    // or denied therefore reads as finished from then on.
                    reservation.status(ReservationStatusType.FINISHED.VALUE)
                }

                if (!getReservationsIds(reservations).contains(reservation.id())) {
                    reservations.add(reservation)

                    NotificationUtils.cancelNotification(context, reservation)
                }
            }

            sortReservations(reservations, false)

            return reservations
        }

    private fun getReservationsIds(reservations: List<Reservation>): ArrayList<String> {
        val reservationIds = ArrayList<String>()

        for (r in reservations) {
            reservationIds.add(r.id())
        }

        return reservationIds
    }

    /**
     * The list is sorted in place. For starts of 10:00 and 12:00, the upcoming order is 10:00,
     * 12:00 and the past order is 12:00, 10:00.
     */
    private fun sortReservations(reservations: List<Reservation>, isUpcoming: Boolean) {
        Collections.sort(reservations) { lhs: Reservation, rhs: Reservation ->
            if (isUpcoming) {
                lhs.startTime().compareTo(rhs.startTime())
            } else {
                rhs.startTime().compareTo(lhs.startTime())
            }
        }
    }

    /**
     * Copies only the start time, covers and status into the first stored reservation with the
     * same id. If no id matches, nothing is added or changed.
     */
    fun updateReservation(reservation: Reservation?) {
        val reservations = memoryStore.reservations

        for (r in reservations) {
            if (reservation?.id() == r.id()) {
                r.startTime(reservation?.startTime())
                r.covers(reservation?.covers())
                r.status(reservation?.status())
                break
            }
        }
    }

    /**
     * A null argument throws here. Duplicate ids are accepted and are only filtered out by the two
     * views.
     */
    fun addReservation(reservation: Reservation?) {
        memoryStore.reservations.add(reservation!!)
    }

    /**
     * Notifications are cancelled while the reservations are still in the store, then the store is
     * emptied and the saved reference keys are reset.
     */
    fun clearReservations() {
        for (reservation in memoryStore.reservations) {
            NotificationUtils.cancelNotification(context, reservation)
        }
        memoryStore.reservations.clear()
        removeReferenceKeys()
    }

    fun saveReferenceKey(key: String?) {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // The stored set is copied into a new HashSet before it is changed, because the set
        // returned by getStringSet is not meant to be modified in place.
        val keys = HashSet<String?>(settings.getStringSet("reservation_keys", HashSet<String>())!!)

        if (!keys.contains(key)) {
            keys.add(key)
        }

        settings.edit().putStringSet("reservation_keys", keys).apply()
    }

    fun removeReferenceKeys() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("reservation_keys", HashSet<String>()).apply()
    }

    /**
     * Returns the first stored reservation whose id matches, or null when there is none.
     */
    fun getReservationById(id: String): Reservation? {
        for (r in memoryStore.reservations) {
            if (id == r.id()) {
                return r
            }
        }

        return null
    }
}
