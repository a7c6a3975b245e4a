/*
 * Holds the restaurant, experience, booking and experience date in one injected singleton, so
 * every holder reads what any other wrote. clearResources resets all four fields to null.
 */
package com.ralvibex.consumer.utils

import com.ralvibex.consumer.data.model.BookingEntity
import com.ralvibex.consumer.data.model.Restaurant
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDateTime

@Singleton
class ResourceManager @Inject constructor() {
    var restaurant: Restaurant? = null
    var experience: Restaurant.Experience? = null
    var bookingInfo: BookingEntity? = null
    var experienceDate: LocalDateTime? = null
    fun clearResources() {
        restaurant = null
        experience = null
        bookingInfo = null
        experienceDate = null
    }

}
