/*
 * Maps the upcoming and past reservation tabs to their display name, position and host-name key.
 */
package com.ralvibex.consumer.ui.reservations.tabs

enum class ReservationsTabs(val tabName: String, val listOrder: Int, val hostName: String) {
    UPCOMING("Upcoming", 0, "upcoming"),
    PAST("Past", 1, "past");

    companion object {
        /**
         * Matching is exact and case-sensitive, so past gives PAST while Past gives null.
         */
        fun getTabOrNull(hostName: String): ReservationsTabs? {
            for (tab in values()) {
                if (tab.hostName == hostName) {
                    return tab
                }
            }
            return null
        }
    }

}
