/*
 * Holds a mutable set of filter selections (neighborhoods, cuisines, price levels and promo
 * groups, plus a sort order, a deals-only flag and the last known user location) and turns them
 * into query values. UI code toggles items through the add/remove overloads, which keep each list
 * free of duplicates. It reads state back through isChecked, isAllChecked and isEmpty, where an
 * empty category list stands for "all selected". The selected*Ids getters and getSort build query
 * strings; getSort blocks on a location lookup when sorting by distance and caches the fix in
 * currentUserLocation. The @Parcel annotation lets the companion wrapper copy these fields across
 * a Parcel, and toViewModel hands out a null-free copy.
 */
package com.ralvibex.consumer.ui.main.filter.filter

import android.location.Location
import android.text.TextUtils
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.FilterItem
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.Price
import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.utils.LocationProvider
import com.fernandocejas.arrow.optional.Optional
import org.parceler.Parcel
import java.util.Locale

@Parcel
class FilterParams {
    var withDealsOnly: Boolean = false
    /**
     * An empty list here, as in the other three category lists, means no restriction;
     * selectAllPressed empties it and isAllChecked reports true for it.
     */
    var neighborhoods: MutableList<Neighborhood?> = ArrayList()
    var cuisines: MutableList<Cuisine?> = ArrayList()
    var priceLevels: MutableList<Price?> = ArrayList()
    var promoGroups: MutableList<PromoGroup?> = ArrayList()
    var sorting: Sorting = Sorting.defaultSorting()
    /**
     * Written by getSort when a location fix arrives and cleared by sorting() whenever the order
     * changes to anything but NEAR_TO.
     */
    var currentUserLocation: Location? = null
    /**
     * No method of this class reads or writes this field; it is only carried through the parcel
     * wrapper.
     */
    var countElements: Int = 0

    constructor()

    /**
     * neighborhoods are copied into the existing list, but cuisines and priceLevels adopt the
     * caller's list instances, so later add/remove calls here also change the caller's lists.
     */
    constructor(neighborhoods: List<Neighborhood?>?, cuisines: MutableList<Cuisine?>?, priceLevels: MutableList<Price?>?) {
        neighborhoods?.let { this.neighborhoods.addAll(it) }
        cuisines?.let { this.cuisines = it }
        priceLevels?.let { this.priceLevels = it }
    }

    constructor(neighborhoods: List<Neighborhood?>?, cuisines: MutableList<Cuisine?>?, priceLevels: MutableList<Price?>?, promoGroups: List<PromoGroup?>?) : this(neighborhoods, cuisines, priceLevels) {
        promoGroups?.let { this.promoGroups.addAll(it) }
    }

    fun withDealsOnly(): Boolean {
        return withDealsOnly
    }

    fun withDealsOnly(withDealsOnly: Boolean) {
        this.withDealsOnly = withDealsOnly
    }

    /**
     * Searches all four lists with equals, so a FilterItem is found only if one of the model types
     * considers it equal; a null argument matches any null entry.
     */
    fun isChecked(filterItem: FilterItem?): Boolean {
        return neighborhoods.contains(filterItem) ||
                cuisines.contains(filterItem) ||
                priceLevels.contains(filterItem) ||
                promoGroups.contains(filterItem)
    }

    /**
     * Each add overload appends only when an equal item is absent, so repeated taps never
     * duplicate an entry.
     */
    fun add(price: Price?) {
        if (!priceLevels.contains(price)) {
            priceLevels.add(price)
        }
    }

    /**
     * Removes the first equal entry and does nothing if none is present.
     */
    fun remove(price: Price?) {
        priceLevels.remove(price)
    }

    fun add(cuisine: Cuisine?) {
        if (!cuisines.contains(cuisine)) {
            cuisines.add(cuisine)
        }
    }

    fun remove(cuisine: Cuisine?) {
        cuisines.remove(cuisine)
    }

    fun add(neighborhood: Neighborhood?) {
        if (!neighborhoods.contains(neighborhood)) {
            neighborhoods.add(neighborhood)
        }
    }

    fun remove(neighborhood: Neighborhood?) {
        neighborhoods.remove(neighborhood)
    }

    fun add(promoGroup: PromoGroup?) {
        if (!promoGroups.contains(promoGroup)) {
            promoGroups.add(promoGroup)
        }
    }

    fun remove(promoGroup: PromoGroup?) {
        promoGroups.remove(promoGroup)
    }

    /**
     * Also requires the default sort and deals-only off, so choosing NEAR_TO alone makes the
     * filter non-empty even with every list empty.
     */
    val isEmpty: Boolean
        get() = (neighborhoods.isEmpty() && cuisines.isEmpty() && priceLevels.isEmpty()
                && promoGroups.isEmpty() && Sorting.defaultSorting() == sorting
                && !withDealsOnly)

    /**
     * Only the four lists appear; sorting, withDealsOnly and the location are left out of the
     * text.
     */
    override fun toString(): String {
        return "FilterParams{" +
                "neighborhoods=" + neighborhoods +
                ", cuisines=" + cuisines +
                ", priceLevels=" + priceLevels +
                ", promoGroups=" + promoGroups +
                '}'.toString()
    }

    fun getSelectedPriceLevels(): String {
        // Joins each element's toString with ", ", e.g. two prices render as "a, b"; an empty list
        // gives "".
        return TextUtils.join(", ", priceLevels)
    }

    fun getSelectedCuisines(): String {
        return TextUtils.join(", ", cuisines)
    }

    val selectedCuisineIds: List<String> get() {
        val values: MutableList<String> = ArrayList()
        for (cuisine in cuisines) {
            // The !! throws NullPointerException if the list holds a null entry; the same holds
            // for the other three id getters.
            values.add(cuisine!!.id())
        }
        return values
    }

    val selectedNeighborhoodIds: List<String> get() {
        val values: MutableList<String> = ArrayList()
        for (neighborhood in neighborhoods) {
            values.add(neighborhood!!.id())
        }
        return values
    }

    val selectedPriceIds: List<String> get() {
        val values: MutableList<String> = ArrayList()
        for (price in priceLevels) {
            values.add(price!!.id())
        }
        return values
    }

    val selectedPromoIds: List<String> get() {
        val values: MutableList<String> = ArrayList()
        for (promoGroup in promoGroups) {
            values.add(promoGroup!!.id())
        }
        return values
    }

    fun getSelectedNeighborhoods(): String {
        return TextUtils.join(", ", neighborhoods)
    }

    fun getSelectedPromoGroups(): String {
        return TextUtils.join(", ", promoGroups)
    }

    fun selectAllPressed(filterNameId: Int) {
        // Ids other than the four listed string resources fall through the when and change
        // nothing.
        when (filterNameId) {
            R.string.neighbourhood -> neighborhoods.clear()
            R.string.cuisine -> cuisines.clear()
            R.string.price -> priceLevels.clear()
            R.string.collection -> promoGroups.clear()
        }
    }

    fun isAllChecked(filterNameId: Int): Boolean {
        return when (filterNameId) {
            R.string.neighbourhood -> neighborhoods.isEmpty()
            R.string.cuisine -> cuisines.isEmpty()
            R.string.price -> priceLevels.isEmpty()
            R.string.collection -> promoGroups.isEmpty()
            else -> false
        }
    }

    // Blocks the calling thread while waiting for the current location when sorting by distance.
    fun getSort(locationProvider: LocationProvider, useNearTo: Boolean): Optional<String> {
        // Two paths: the fixed priority code when distance sorting is neither selected nor forced,
        // otherwise the result of a blocking location lookup.
        var sortValue: Optional<String>
        // useNearTo forces the distance branch even when the stored sorting is something else.
        if (sorting() != Sorting.NEAR_TO && !useNearTo) {
            sortValue = Optional.fromNullable(Sorting.MOBILE_SORT_PRIORITY.requestCode)
        } else {
            // Drops absent location values, records the first fix in currentUserLocation, then
            // formats it with six decimals in Locale.US so the separator is always a dot, e.g.
            // latitude 40.7128 and longitude -74.006 give "<code>:40.712800+-74.006000". If the
            // stream completes without a fix, defaultIfEmpty yields Optional.absent().
            sortValue = locationProvider.currentLocation()
                .filter { obj -> obj.isPresent }
                .map { obj -> obj.get() }
                .doOnNext { location -> currentUserLocation = location }
                .map { location -> String.format(Locale.US, "%s:%.6f+%.6f", Sorting.NEAR_TO.requestCode, location.latitude, location.longitude) }
                .map { s -> Optional.of(s) }
                .defaultIfEmpty(Optional.absent())
                .toBlocking()
                .first()
        }

        return sortValue
    }

    /**
     * Clears only the four lists; sorting, withDealsOnly and currentUserLocation keep their
     * values.
     */
    fun reset() {
        clearNeighborhoods()
        clearCuisines()
        clearPrices()
        clearPromoGroups()
    }

    fun clearNeighborhoods() {
        neighborhoods.clear()
    }

    fun clearCuisines() {
        cuisines.clear()
    }

    fun clearPrices() {
        priceLevels.clear()
    }

    fun clearPromoGroups() {
        promoGroups.clear()
    }

    fun promoGroups(): List<PromoGroup?> {
        return promoGroups
    }

    fun sorting(sorting: Sorting) {
        // Leaving distance sorting discards the cached location so it is not reused for another
        // order.
        if (Sorting.NEAR_TO != sorting) {
            currentUserLocation = null
        }
        this.sorting = sorting
    }

    fun currentUserLocation(): Optional<Location> {
        return Optional.fromNullable(currentUserLocation)
    }

    fun size(): Int {
        // Counts neighborhoods, cuisines and price levels plus one for deals-only; promo groups
        // and sorting are not counted. For example, 2 cuisines, 1 price and deals-only on give 4.
        return neighborhoods.size + cuisines.size + priceLevels.size +
                if (withDealsOnly) 1 else 0
    }

    fun sorting(): Sorting {
        return sorting
    }

    fun toViewModel(): FilterParamsViewModel {
        // filterNotNull builds new lists, so the view model gets copies without null entries and
        // later edits here do not reach it.
        val viewModel = FilterParamsViewModel(
            this.neighborhoods.filterNotNull(),
            this.cuisines.filterNotNull(),
            this.priceLevels.filterNotNull(),
            this.promoGroups().filterNotNull()
        )
        viewModel.sorting(this.sorting)
        viewModel.withDealsOnly(this.withDealsOnly)
        return viewModel
    }

}
