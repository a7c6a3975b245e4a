/*
 * Lists the main tabs with a display name, pager index and deep-link host. getTabOrNull maps a
 * host such as "collections" to COLLECTIONS, or returns null.
 */
package com.ralvibex.consumer.ui.main.tabs

enum class Tabs(val tabName: String, val listOrder: Int, val hostName: String) {
    RESTAURANTS("Restaurants", 0, "restaurants"),
    COLLECTIONS("Collections", 1, "collections");

    companion object {
        @JvmStatic
        fun getTabOrNull(hostName: String): Tabs? {
            for(tab in values())
                if (tab.hostName == hostName)
                    return tab
            return null
        }
    }
}
