/*
 * Facade over the shared InMemoryStore for the filter, search and promo state that
 * RestaurantRepository reads when it requests restaurant pages. Construction also seeds the sort
 * order from the default shared preferences, so the stored FilterParams carry that choice before
 * any load. Callers either change the stored FilterParams object in place or replace it, and they
 * set the region and search query for each filter mode.
 */
package app.region;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvibex.consumer.data.model.FilterParams;
import com.ralvibex.consumer.data.model.Region;

import a3.FilterModeController;

import ec.Intrinsics;

import o2.InMemoryStore;

import w3.RegionSource;
import w3.SortOrder;

public final class FilterStore {
    private final InMemoryStore memoryStore;

    public FilterStore(InMemoryStore memoryStore, Context context) {
        Intrinsics.f(memoryStore, "memoryStore");
        Intrinsics.f(context, "context");
        this.memoryStore = memoryStore;
        loadSortingPreference(context);
    }

    private final void loadSortingPreference(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing SORT_BY_PRIORITY entry counts as true, so without a saved preference the sort
        // order is MOBILE_SORT_PRIORITY; a stored false selects NEAR_TO.
        this.memoryStore.filterParams()
                .sorting(preferences.getBoolean("SORT_BY_PRIORITY", true) ? SortOrder.MOBILE_SORT_PRIORITY : SortOrder.NEAR_TO);
    }

    public final void setFilterRegion(Region region) {
        this.memoryStore.setRegion(FilterModeController.FILTER, region);
    }

    /**
     * Clears neighborhoods, cuisines, prices and the deals-only flag on the stored FilterParams,
     * but leaves the sort order set at construction untouched.
     */
    public final void resetFilters() {
        getFilterParams().clearNeighborhoods();
        getFilterParams().clearCuisines();
        getFilterParams().clearPrices();
        getFilterParams().withDealsOnly(false);
    }

    public final void setSearchRegion(Region region) {
        Intrinsics.f(region, "region");
        this.memoryStore.setRegion(FilterModeController.SEARCH, region);
    }

    public final FilterParams getFilterParams() {
        return this.memoryStore.filterParams();
    }

    public final void setFilterParams(FilterParams filterParams) {
        // A null argument is ignored and the current params stay in place.
        if (filterParams != null) {
            this.memoryStore.setFilterParams(filterParams);
        }
    }

    public final RegionSource getSortingMode() {
        return this.memoryStore.sortingMode();
    }

    public final void setPromoFilterParams(FilterParams promoFilterParams) {
        Intrinsics.f(promoFilterParams, "promoFilterParams");
        this.memoryStore.setPromoFilterParams(promoFilterParams);
    }

    public final String getSearchQuery() {
        return this.memoryStore.searchQuery();
    }

    public final void setSearchQuery(String s) {
        this.memoryStore.setSearchQuery(s);
    }
}
