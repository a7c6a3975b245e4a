/*
 * Works out booking slots from seating shifts: which dates can be booked (a 90-day window filtered
 * by shift weekdays, or an experience's listed dates), which quarter-hour times each date offers,
 * and the earliest bookable date-time. closestDateTime and availableDates both depend on
 * availableTimes, which applies the notice period only on the date reached by now plus notice.
 * Every "now" is taken from the device clock at call time, so results change between calls.
 * durationFor maps party size to a seating length in seconds.
 */
package com.ralvibex.consumer.domain

import com.ralvibex.consumer.data.model.OnlineSeatingShift
import com.ralvibex.consumer.data.model.Restaurant
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.JvmStatic
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

object BookingInteractor {

    @JvmStatic
    fun durationFor(covers: Int): Int {

        // Seconds of seating: 75 minutes for one guest, 15 more per guest up to six (150 minutes),
        // then 180 minutes; for example 4 covers give 7200, and covers below 1 give 0.
        return if (covers < 1) {
            0
        } else when (covers) {
            1 -> 60 * 75
            2 -> 60 * 90
            3 -> 60 * 105
            4 -> 60 * 120
            5 -> 60 * 135
            6 -> 60 * 150
            else -> 60 * 180
        }
    }

    private const val MAX_RESERVATION_PERIOD = 90

    @JvmStatic
    fun getEarliestStartTime(selectedDateTime: LocalDateTime): String {
        val startOfDay = selectedDateTime.withTime(0, 0, 0, 0)
        val now = LocalDateTime.now()
        // A selected day that has already begun starts at the current moment, otherwise at its
        // midnight; both are Joda ISO strings.
        return if (startOfDay.isBefore(now)) {
            now.toString()
        } else {
            startOfDay.toString()
        }
    }

    @JvmStatic
    fun getLatestStartTime(selectedDateTime: LocalDateTime): String {
        return selectedDateTime.withTime(23, 59, 59, 0).toString()
    }

    @JvmStatic
    fun closestDateTime(
        shifts: List<OnlineSeatingShift>?, noticeDuration: Int,
        experience: Restaurant.Experience?
    ): LocalDateTime? {
        // A null list, or an empty result from either lookup below, gives no date-time.
        if (shifts == null) {
            return null
        }
        val availableDates = availableDates(shifts, noticeDuration, experience)
        val firstDate = availableDates.firstOrNull() ?: return null
        val times = availableTimes(firstDate, shifts, noticeDuration)
        // Only the first returned date is checked; if it has no times the result is null even when
        // later dates have some.
        return firstDate.toLocalDateTime(times.firstOrNull() ?: return null)
    }

    @JvmStatic
    fun availableDates(
        shifts: List<OnlineSeatingShift>,
        noticeDuration: Int,
        experience: Restaurant.Experience?
    ): List<LocalDate> {
        val daysOfWeek = HashSet<Int>()

        // Add all days of the week allowed, as per the shifts.
        for (shift in shifts) {
            val days = shift.daysOfWeek()
            daysOfWeek.addAll(days)
        }

        // If no days are set, every day of the week is allowed
        if (daysOfWeek.isEmpty()) {
            // Add all days to the hash set
            val day = listOf(1, 2, 3, 4, 5, 6, 7, 0)
            daysOfWeek.addAll(day)
        }

        // The window starts on the date reached after the notice; a notice of 7200 seconds at
        // 23:00 starts it tomorrow.
        val now = LocalDateTime.now().plusSeconds(noticeDuration).toLocalDate()

        val dates = ArrayList<LocalDate>()
        // An experience's upcoming dates replace the window, and the shift weekday filter is not
        // applied to them.
        if (experience != null) {
            val upcomingExperiences = experience.getUpcomingExperiences()
            for (i in upcomingExperiences.indices) {
                val date = experience.getUpcomingExperiences()[i].toLocalDate()
                dates.add(date)
            }
        } else {
            for (i in 0 until MAX_RESERVATION_PERIOD) {
                val date = now.plusDays(i)
                // Joda numbers days 1 (Monday) to 7 (Sunday), so shift day values must use that
                // numbering to match.
                if (daysOfWeek.contains(date.dayOfWeek)) {
                    dates.add(date)
                }
            }
        }
        Collections.sort(dates)
        if (dates.isEmpty()) {
            return dates
        }
        // Only the earliest date is dropped when it has no times; later dates are returned
        // unchecked.
        val closestDate = dates[0]
        val timesOnFirstDate = availableTimes(closestDate, shifts, noticeDuration)
        if (timesOnFirstDate.isEmpty()) {
            dates.removeAt(0)
        }
        return dates
    }

    fun availableTimes(
        selectedDate: LocalDate,
        shifts: List<OnlineSeatingShift>,
        noticeDuration: Int
    ): List<LocalTime> {
        val times = HashSet<LocalTime>()
        // Search each available shift for times we can provide on the selected date.
        for (shift in shifts) {
            // First and last seating are seconds from midnight, stepped by 15 minutes including
            // the end: 64800 to 72000 gives 18:00 to 20:00, nine times; the set merges overlapping
            // shifts.
            if (shift.daysOfWeek().contains(selectedDate.dayOfWeek)) {
                var start = shift.firstSeating()
                val end = shift.lastSeating()
                while (start <= end) {
                    val millis = start * 1000L
                    val time = LocalTime.fromMillisOfDay(millis)
                    times.add(time)
                    start += 15 * 60
                }
            }
        }
        val values = ArrayList(times)
        Collections.sort(values)
        return if (selectedDate.isEqual(LocalDateTime.now().plusSeconds(noticeDuration).toLocalDate())) {
            filterForNotice(values, noticeDuration)
        } else {
            values
        }
    }


    private fun filterForNotice(times: List<LocalTime>, noticeInSecs: Int): List<LocalTime> {
        val availableTimesFiltered = ArrayList<LocalTime>()
        val timeAfterNotice = LocalDateTime.now().plusSeconds(noticeInSecs).toLocalTime()
        for (time in times) {
            // Strictly after the cutoff: at 17:10 with a 3600-second notice, the cutoff is 18:10
            // and 18:15 is the first kept time.
            if (time.isAfter(timeAfterNotice)) {
                availableTimesFiltered.add(time)
            }
        }
        return availableTimesFiltered
    }
}
