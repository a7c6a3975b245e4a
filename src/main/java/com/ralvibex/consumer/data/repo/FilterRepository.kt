/*
 * Gives callers the shared in-memory store's filter, region and search state, passing each read
 * and write on to the store. At construction it sets the store's filter sorting from a boolean
 * shared preference, so sorting comes from saved settings before any caller reads the filter
 * parameters.
 */
package com.ralvibex.consumer.data.repo

import android.content.Context
import android.preference.PreferenceManager
import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams
import com.ralvibex.consumer.ui.main.filter.filter.FilterRegion
import com.ralvibex.consumer.ui.main.filter.filter.Sorting

class FilterRepository(
        private val memoryStore: InMemoryStore,
        context: Context) {

    init {
        setDefaultSortingOption(context)
    }

    /**
     * Sets the default sorting from the stored preference.
     */
    private fun setDefaultSortingOption(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing preference counts as true, so sorting falls back to priority order; only a
        // stored false picks NEAR_TO.
        val sortByPriority = prefs.getBoolean("SORT_BY_PRIORITY", true)
        memoryStore.filterParams().sorting(if (sortByPriority) Sorting.MOBILE_SORT_PRIORITY else Sorting.NEAR_TO)
    }

    fun filterParams(): FilterParams {
        return memoryStore.filterParams()
    }

    fun filterParams(filterParams: FilterParams?) {
        // A null argument is ignored, leaving the stored parameters unchanged.
        filterParams?.let { memoryStore.filterParams(it) }
    }

    fun promoFilterParams(promoFilterParams: FilterParams) {
        memoryStore.promoFilterParams(promoFilterParams)
    }

    fun filterRegion(): FilterRegion {
        return memoryStore.filterRegion()
    }

    fun searchPredicate(searchPredicate: String?) {
        memoryStore.searchPredicate(searchPredicate)
    }

    fun searchPredicate(): String? {
        return memoryStore.searchPredicate()
    }

    fun clearFilterParams() {
        // Resets neighborhoods, cuisines, prices and the deals-only flag on the stored parameters
        // in place; sorting stays as it is.
        filterParams().clearNeighborhoods()
        filterParams().clearCuisines()
        filterParams().clearPrices()
        filterParams().withDealsOnly(false)
    }

    fun clearFilterHistory(region: Region?) {
        memoryStore.clear(UiMode.FILTER, region)
    }

    fun clearSearchHistory(region: Region) {
        memoryStore.clear(UiMode.SEARCH, region)
    }
}
