/*
 * Holds the user's editable filter selection (neighborhoods, cuisines, price levels and promo
 * groups, plus a sort order and a deals-only flag) and turns it into a FilterParams through
 * toParams. The constructors seed the four lists from optional inputs. After that, the add/remove
 * pairs, select-all handling and reset change those lists in place. An empty category list means
 * no restriction, which is why selecting "all" clears a list and isAllChecked tests for emptiness.
 * The selected* properties rebuild strings and id lists from the current contents on every read.
 */
package com.ralvibex.consumer.ui.main.filter.filter

import android.text.TextUtils
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.FilterItem
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.Price
import com.ralvibex.consumer.data.model.PromoGroup

/**
 * FilterParams Data Representation
 *
 */
class FilterParamsViewModel private constructor(
    neighborhoods: List<Neighborhood>?,
    cuisines: List<Cuisine>?,
    priceLevels: List<Price>?) {

    private val neighborhoods:MutableList<Neighborhood> = mutableListOf()
    private val cuisines: MutableList<Cuisine> = mutableListOf()
    private val priceLevels: MutableList<Price> = mutableListOf()
    private val promoGroups: MutableList<PromoGroup> = mutableListOf()
    /**
     * Defaults to popularity order. reset leaves it untouched, so a chosen sort survives a reset.
     */
    private var sorting: Sorting = Sorting.MOBILE_SORT_PRIORITY
    private var withDealsOnly = false
    var countElements = 0

    /**
     * Runs for both constructors, because the secondary one delegates here first. A null input
     * leaves its list empty rather than failing.
     */
    init {
        neighborhoods?.let { this.neighborhoods.addAll(it) }
        cuisines?.let { this.cuisines.addAll(it) }
        priceLevels?.let { this.priceLevels.addAll(it) }
    }

    /**
     * Promo groups are added only after the primary constructor and init have filled the other
     * three lists.
     */
    constructor(
        neighborhoods: List<Neighborhood>?,
        cuisines: List<Cuisine>?,
        priceLevels: List<Price>?,
        promoGroups: List<PromoGroup>?
    ) : this(neighborhoods, cuisines, priceLevels) {
        promoGroups?.let { this.promoGroups.addAll(it) }
    }

    /**
     * Builds a FilterParams from the current lists, then sets sorting and the deals-only flag on
     * it in the also block. Those two settings reach the params only that way.
     */
    fun toParams(): FilterParams =
        FilterParams(neighborhoods, cuisines as MutableList<Cuisine?>, priceLevels as MutableList<Price?>, promoGroups).also{
            it.sorting(sorting)
            it.withDealsOnly(withDealsOnly)
        }

    /**
     * True if the item equals an entry in any of the four lists. The checks run in order and stop
     * at the first match.
     */
    fun isChecked(item: FilterItem) =
        neighborhoods?.contains(item) ?:false
                || cuisines?.contains(item) ?:false
                || priceLevels?.contains(item) ?:false
                || promoGroups?.contains(item) ?:false

    /**
     * Adding a price that is already selected does nothing. The lists therefore gain no duplicates
     * through these methods, though constructor input is not checked.
     */
    fun add(price: Price) {
        if (!priceLevels.contains(price)) {
            priceLevels.add(price)
        }
    }

    fun remove(price: Price) {
        priceLevels.remove(price)
    }

    fun add(cuisine: Cuisine) {
        if (!cuisines.contains(cuisine)) {
            cuisines.add(cuisine)
        }
    }

    fun remove(cuisine: Cuisine) {
        cuisines.remove(cuisine)
    }

    /**
     * Same duplicate guard as the other add methods. The list is never null, so the condition
     * reduces to "not already contained".
     */
    fun add(neighborhood: Neighborhood) {
        if (neighborhoods?.contains(neighborhood)?.not() ?:false) {
            neighborhoods?.add(neighborhood)
        }
    }

    fun remove(neighborhood: Neighborhood) {
        neighborhoods?.remove(neighborhood)
    }

    fun add(promoGroup: PromoGroup) {
        if (!promoGroups.contains(promoGroup)) {
            promoGroups.add(promoGroup)
        }
    }

    fun remove(promoGroup: PromoGroup) {
        promoGroups.remove(promoGroup)
    }

    /**
     * True when no category restricts results. sorting and withDealsOnly are not considered.
     */
    val isEmpty: Boolean
    get() = neighborhoods.isEmpty() && cuisines.isEmpty() &&
            priceLevels.isEmpty() && promoGroups.isEmpty()

    override fun toString(): String {
        return "FilterParams{" +
                "neighborhoods=" + neighborhoods +
                ", cuisines=" + cuisines +
                ", priceLevels=" + priceLevels +
                ", promoGroups=" + promoGroups +
                '}'
    }

    /**
     * Joins the items' toString output with ", ", so two selected prices render as "A, B".
     */
    val selectedPriceLevels: String
    get() = TextUtils.join(", ", priceLevels)

    val selectedCuisines: String
    get() = TextUtils.join(", ", cuisines)

    /**
     * Maps each selected cuisine to its id in list order. A new list is built on each read, so
     * changing it does not touch the selection.
     */
    val selectedCuisineIds: List<String>
    get() {
        val cuisineIds: MutableList<String> = ArrayList()
        for (cuisine in cuisines) {
            cuisineIds.add(cuisine.id())
        }
        return cuisineIds
    }

    val selectedNeighborhoodIds: List<String>
    get() {
        val neighborhoodIds: MutableList<String> = ArrayList()
        for (neighborhood in neighborhoods) {
            neighborhoodIds.add(neighborhood.id())
        }
        return neighborhoodIds
    }

    val selectedPriceIds: List<String>
    get() {
        val pricesIds: MutableList<String> = ArrayList()
        for (price in priceLevels) {
            pricesIds.add(price.id())
        }
        return pricesIds
    }

    val selectedPromoIds: List<String>
    get() {
        val promoIds: MutableList<String> = ArrayList()
        for (promoGroup in promoGroups) {
            promoIds.add(promoGroup.id())
        }
        return promoIds
    }

    val selectedNeighborhoods: String
    get() = TextUtils.join(", ", neighborhoods)

    val selectedPromoGroups: String
    get() = TextUtils.join(", ", promoGroups)

    fun promoGroups(): List<PromoGroup> {
        return promoGroups
    }

    fun sorting(): Sorting {
        return sorting
    }

    /**
     * filterNameId is a section-title string resource. Clearing that section's list is how "all"
     * is selected. Ids that match no section are ignored.
     */
    fun selectAllPressed(filterNameId: Int) {
        when (filterNameId) {
            R.string.neighbourhood -> neighborhoods.clear()
            R.string.cuisine -> cuisines.clear()
            R.string.price -> priceLevels.clear()
            R.string.collection -> promoGroups.clear()
        }
    }

    /**
     * Returns false for an id that matches no section.
     */
    fun isAllChecked(filterNameId: Int): Boolean {
        return when (filterNameId) {
            R.string.neighbourhood -> neighborhoods.isEmpty()
            R.string.cuisine -> cuisines.isEmpty()
            R.string.price -> priceLevels.isEmpty()
            R.string.collection -> promoGroups.isEmpty()
            else -> false
        }
    }

    /**
     * Clears every category and the deals flag but keeps the current sorting.
     */
    fun reset() {
        clearNeighborhoods()
        clearCuisines()
        clearPrices()
        clearPromoGroups()
       withDealsOnly(false)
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

    fun sorting(sorting: Sorting) {
        this.sorting = sorting
    }

    fun withDealsOnly(): Boolean {
        return withDealsOnly
    }

    fun withDealsOnly(withDealsOnly: Boolean) {
        this.withDealsOnly = withDealsOnly
    }
}
