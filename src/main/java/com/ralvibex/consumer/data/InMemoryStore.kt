/*
 * Holds the app's cached restaurant data in memory and shares it through one lazily created
 * instance. Restaurant lists are kept per region in NORMAL mode and in one list each for SEARCH,
 * PROMO and FILTER modes, and next-page URLs follow the same split. As a result, restaurants(),
 * nextPageUrl() and clear() all pick their target by UiMode and need a non-null region in NORMAL
 * mode. Region-keyed maps also hold cuisines, neighborhoods and promo groups. The current filter
 * parameters decide whether light restaurant lists are cached at all, and appends go through
 * ListUtils.addAllIfNotExist.
 */
package com.ralvibex.consumer.data

import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Country
import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.Price
import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams
import com.ralvibex.consumer.ui.main.filter.filter.FilterRegion
import com.ralvibex.consumer.utils.ListUtils

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class InMemoryStore private constructor() : Serializable {

    companion object {
        @Volatile
        private var INSTANCE: InMemoryStore? = null

        /**
         * Synchronized, so two threads cannot both see null and build two stores. It always
         * assigns before returning, so the result is never null despite the nullable type.
         */
        @JvmStatic
        @Synchronized
        fun instance(): InMemoryStore? {
            if (INSTANCE == null) {
                INSTANCE = InMemoryStore()
            }
            return INSTANCE
        }
    }

    /**
     * NORMAL-mode lists, one per region. restaurants() creates and stores each list on first
     * access.
     */
    private val restaurants = HashMap<Region, MutableList<Restaurant>>()

    /**
     * Light lists per region, stored only while filterParams has size zero.
     */
    private val lightRestaurants = HashMap<Region, MutableList<Restaurant>>()
    private val filterRegion = FilterRegion()

    /**
     * NORMAL-mode next-page URL per region. A missing key and a stored null both read back as
     * null.
     */
    private val normalNextPage = HashMap<Region, String?>()

    private val neighborhoods = HashMap<Region, List<Neighborhood>>()

    private val cuisines = HashMap<Region, List<Cuisine>>()

    private val promoGroups = HashMap<Region, List<PromoGroup>>()

    private val priceLevels = RestaurantHelper.generatePriceLevels()

    private val regions: MutableList<Region> = ArrayList()

    private val searchRestaurants = ArrayList<Restaurant>()
    private val filterRestaurants = ArrayList<Restaurant>()
    private val promoRestaurants = ArrayList<Restaurant>()
    var reservations: MutableList<Reservation> = ArrayList()
    var selectedCountry: Country? = null

    private var filterParams = FilterParams()
    private var promoFilterParams = FilterParams()

    /**
     * Both accessors turn null into "", so callers never receive null.
     */
    private var searchPredicate: String? = ""

    private var searchNextPage: String? = null
    private var promoNextPage: String? = null
    private var filterNextPage: String? = null

    fun promoGroups(region: Region): List<PromoGroup> {
        return promoGroups[region] ?: emptyList()
    }

    fun promoGroups(region: Region, promoGroups: List<PromoGroup>) {
        this.promoGroups[region] = promoGroups
    }

    fun regions(): List<Region> {
        return regions
    }

    /**
     * tempRegions is a new list holding the same Region objects, so renaming "ae" regions to
     * "Dubai" changes the objects that are then added from the original list. Null input is
     * treated as empty.
     */
    fun regions(regions: List<Region>?) {
        val tempRegions = (regions ?: emptyList()).toMutableList()
        for (region in tempRegions) {
            if ("ae" == region.countryCode()) {
                region.name("Dubai")
            }
        }

        ListUtils.addAllIfNotExist(this.regions, regions ?: emptyList())
    }

    /**
     * Linear search by id. When nothing matches, it falls back to the first stored region, so it
     * returns null only when no regions exist. For example, with regions with ids "1" and "2",
     * asking for "9" returns the region with id "1".
     */
    fun region(regionId: String): Region? {
        regions.forEach {
            if (it.id() == regionId) {
                return it
            }
        }
        return if (regions.size > 0) regions[0] else null
    }

    /**
     * The returned list is the live stored list, so callers' changes alter the store. SEARCH,
     * PROMO and FILTER each use one list whatever the region, and a null mode throws.
     */
    fun restaurants(uiMode: UiMode?, region: Region?): MutableList<Restaurant> {
        return when (uiMode) {
            UiMode.SEARCH -> searchRestaurants
            UiMode.PROMO -> promoRestaurants
            UiMode.FILTER -> filterRestaurants
            UiMode.NORMAL -> {
                var list = restaurants[region]
                if (list == null) {
                    list = ArrayList()
                    // No list is ever stored under a null key, so a null region in NORMAL mode
                    // always ends here with a NullPointerException.
                    restaurants[region!!] = list
                }
                list
            }
            else -> throw IllegalStateException("No State defined!")
        }
    }

    /**
     * input must be non-null. It is appended to whichever list the mode and region select.
     */
    fun restaurants(uiMode: UiMode?, region: Region?, input: List<Restaurant>?) {
        val list = restaurants(uiMode, region)
        ListUtils.addAllIfNotExist(list, input!!)
    }

    /**
     * While no filter parameter is set, one list per region is created once and cached. Once any
     * is set, every call returns a fresh unstored empty list, even if a cached one exists, so
     * additions to it are lost.
     */
    fun lightRestaurants(region: Region?): MutableList<Restaurant> {
        var list = lightRestaurants[region]
        if (list == null) {
            list = ArrayList()
            if (filterParams.size() == 0) {
                lightRestaurants[region!!] = list
            }
        }
        return if (filterParams.size() == 0) list else ArrayList()
    }

    fun lightRestaurants(region: Region, input: List<Restaurant>?) {
        // Input is dropped when filters are active, matching the uncached lists returned in that
        // state.
        if (filterParams.size() == 0) {
            val list = lightRestaurants(region)
            ListUtils.addAllIfNotExist(list, input!!)
        }
    }

    fun cuisines(region: Region?): List<Cuisine> {
        return cuisines[region] ?: emptyList()
    }

    fun cuisines(region: Region, cuisines: List<Cuisine>) {
        this.cuisines[region] = cuisines
    }

    fun neighborhoods(region: Region, neighborhoods: List<Neighborhood>) {
        this.neighborhoods[region] = neighborhoods
    }

    fun neighborhoods(region: Region?): List<Neighborhood> {
        return neighborhoods[region] ?: emptyList()
    }

    fun priceLevels(): List<Price> {
        return priceLevels
    }

    /**
     * Searches only NORMAL-mode lists across all regions and returns the first id match. Search,
     * promo, filter and light lists are not consulted.
     */
    fun singleRestaurant(restaurantId: String): Restaurant? {
        val listRestaurants = this.restaurants
        for (entry in listRestaurants) {
            for (restaurant in entry.value) {
                if (restaurant.id() == restaurantId) {
                    return restaurant
                }
            }
        }
        return null
    }

    fun filterParams(): FilterParams {
        return filterParams
    }

    fun promoFilterParams(): FilterParams {
        return promoFilterParams
    }

    fun promoFilterParams(promoFilterParams: FilterParams) {
        this.promoFilterParams = promoFilterParams
    }


    fun filterRegion(): FilterRegion {
        return filterRegion
    }

    /**
     * Mirrors restaurants() in how it picks the target. NORMAL mode needs a non-null region, and a
     * null mode throws.
     */
    fun nextPageUrl(uiMode: UiMode?, region: Region?, nexPageUrl: String?) {
        when (uiMode) {
            UiMode.SEARCH -> searchNextPage = nexPageUrl
            UiMode.PROMO -> promoNextPage = nexPageUrl
            UiMode.FILTER -> filterNextPage = nexPageUrl
            UiMode.NORMAL -> normalNextPage[region!!] = nexPageUrl
            else -> throw IllegalStateException("State not Selected")
        }
    }

    fun nextPageUrl(uiMode: UiMode?, region: Region?): String? {
        return when (uiMode) {
            UiMode.SEARCH -> searchNextPage
            UiMode.PROMO -> promoNextPage
            UiMode.FILTER -> filterNextPage
            UiMode.NORMAL -> normalNextPage[region]
            else -> throw IllegalStateException("State not Selected")
        }
    }

    /**
     * Empties the mode's list and resets its next-page URL to null. In NORMAL mode, it first
     * creates the region's list if it is missing.
     */
    fun clear(uiMode: UiMode?, region: Region?) {
        restaurants(uiMode, region).clear()
        nextPageUrl(uiMode, region, null)
    }

    fun searchPredicate(): String {
        return if (searchPredicate == null) "" else searchPredicate!!
    }

    fun searchPredicate(searchPredicate: String?) {
        this.searchPredicate = searchPredicate ?: ""
    }

    /**
     * Replacing these parameters changes whether lightRestaurants caches and accepts data.
     */
    fun filterParams(filterParams: FilterParams) {
        this.filterParams = filterParams
    }
}
