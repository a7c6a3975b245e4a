/*
 * Turns a notice length in seconds and the first bookable time into one sentence for the user.
 * When the restaurant has no name, it falls back to a generic subject.
 */
package com.ralvibex.consumer.ui.restaurant.timepicker

import org.joda.time.LocalDateTime

/**
 * Text for a restaurant's reservation notice (the booking screen's notice line): how long ahead a
 * table must be booked and the first time that can be booked.
 */
object ReservationNoticeDurationHelper {

    /**
     * Abbreviated weekday, month, two-digit day and 12-hour time with an AM/PM marker.
     */
    private const val FORMAT_DATE_TIME = "EEE, MMM dd, hh:mm aa"

    /**
     * @param duration the notice in seconds, as the restaurant's reservation_notice_duration holds it
     * @param closestDateTime the first bookable time after the notice
     */
    @JvmStatic
    fun format(restaurantName: String?, duration: Long, closestDateTime: LocalDateTime): String {
        val hours = duration / 3600
        // Leftover seconds under a minute are dropped: 5400 gives 1 h 30 min, 7200 gives 2 hours,
        // 90 gives 1 min, and 0 gives 0 min.
        val minutes = duration % 3600 / 60
        val notice = when {
            hours == 0L -> "$minutes min"
            minutes == 0L -> if (hours == 1L) "1 hour" else "$hours hours"
            else -> "$hours h $minutes min"
        }
        val name = if (restaurantName.isNullOrEmpty()) "This restaurant" else restaurantName
        return "$name takes reservations $notice in advance. " +
                "The earliest available time is ${closestDateTime.toString(FORMAT_DATE_TIME)}."
    }
}
