package com.ralvibex.consumer.ui.main.filter.filter

import com.ralvibex.consumer.data.model.Restaurant

/**
 * Each implementation decides on its own whether a single restaurant passes; callers combine
 * filters themselves.
 */
interface Filter {
    /**
     * Gets restaurant and returns true if filter contains restaurant
     * */
    fun contains(restaurant: Restaurant): Boolean
}
