/*
 * Enum of four UI modes plus one shared record of the selected mode. The record starts at NORMAL
 * and is read and replaced through the two currentState overloads, which both take the companion's
 * lock.
 */
package com.ralvibex.consumer.state

enum class UiMode {
    SEARCH, FILTER, NORMAL, PROMO;

    companion object {
        @Volatile private var selectedMode: UiMode = NORMAL

        @Synchronized
        fun currentState() = selectedMode

        @JvmStatic
        @Synchronized fun currentState(currentUiMode: UiMode) {
            selectedMode = currentUiMode
        }
    }
}
