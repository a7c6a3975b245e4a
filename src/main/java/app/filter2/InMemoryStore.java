/*
 * Process-wide in-memory cache of regions, per-region restaurants, neighborhoods, cuisines and
 * promo groups, plus a restaurant list and selected value for each FilterModeController mode.
 * InstanceHolder.getInstance lazily creates the single store, and callers then read and write it
 * through plain unsynchronized methods. SEARCH, FILTER and PROMO each keep one list and one value
 * shared by all regions, while NORMAL keeps them per Region in maps. Whether restaurantsByRegion
 * caches anything depends on filterParams being empty at the time of each call.
 */
package app.filter2;

import app.analytics.ListUtils;
import app.mode.FilterModeController;
import app.search.RegionSource;
import app.util.RestaurantUtils;
import com.ralvibex.consumer.data.model.Country;
import com.ralvibex.consumer.data.model.FilterParams;
import com.ralvibex.consumer.data.model.Region;
import com.ralvibex.consumer.data.model.Restaurant;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class InMemoryStore implements Serializable {

    /**
     * NORMAL-mode restaurant lists per Region, created on demand by getListForState;
     * findRestaurant searches only these lists.
     */
    private final Map restaurantsByState = new HashMap();
    /**
     * Per-region cache behind getRestaurants and addRestaurants; entries are only created while
     * filterParams is empty.
     */
    private final Map restaurantsByRegion = new HashMap();
    private final RegionSource analytics = new RegionSource();
    /**
     * NORMAL-mode selected value per Region; the other modes keep one value each in searchValue,
     * promoValue or filterValue.
     */
    private final Map selectedValues = new HashMap();
    private final Map neighborhoods = new HashMap();
    private final Map cuisines = new HashMap();
    private final Map promoGroups = new HashMap();
    private final List cuisineOptions = RestaurantUtils.createPriceList();
    /**
     * Known regions in insertion order, filled by addRegions; findRegion falls back to the first
     * entry.
     */
    private final List regions = new ArrayList();
    /**
     * Restaurant lists for SEARCH, FILTER and PROMO; each is shared across all regions, so the
     * region argument is ignored for these modes.
     */
    private final List searchRegions = new ArrayList();
    private final List filterRegions = new ArrayList();
    private final List promoRegions = new ArrayList();
    private List results = new ArrayList();
    private FilterParams filterParams = new FilterParams();
    private FilterParams promoFilterParams = new FilterParams();
    private String searchValue;
    private String filterValue;
    private String promoValue;
    /**
     * Synchronized entry point to the singleton; the plain static getInstance can still return
     * null before this holder has been used.
     */
    public static final InstanceHolder holder = new InstanceHolder(null);
    /**
     * Volatile so a store created in the holder's synchronized method is seen by threads that read
     * it through the unsynchronized getter.
     */
    private static volatile InMemoryStore instance;
    private String query = "";
    private Country country;

    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        public InstanceHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * First call sees null and creates the store; later calls return that same object, unless
         * setInstance has replaced it.
         */
        public final synchronized InMemoryStore getInstance() {
            if (InMemoryStore.getInstance() == null) {
                InMemoryStore.setInstance(new InMemoryStore(null));
            }
            return InMemoryStore.getInstance();
        }
    }

    public final void setQuery(String str) {
        // Null is stored as an empty string, so the default and a cleared query look the same to
        // getQuery.
        if (str == null) {
            str = "";
        }
        this.query = str;
    }

    public final void setResults(List list) {
        // Throws for a null list, so results is never null unless changed by other means.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.results = list;
    }

    private InMemoryStore() {
    }

    public /* synthetic */ InMemoryStore(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final void setCountry(Country country) {
        this.country = country;
    }

    /**
     * Linear scan over every NORMAL list; HashMap order is unspecified, so if two regions hold the
     * same id either restaurant may be returned, and null means no match.
     */
    public final Restaurant findRestaurant(String restaurantId) {
        Intrinsics.checkNotNullParameter(restaurantId, "restaurantId");
        Iterator listIterator = restaurantsByState.values().iterator();
        while (listIterator.hasNext()) {
            Iterator restaurantIterator = ((List) listIterator.next()).iterator();
            while (restaurantIterator.hasNext()) {
                Restaurant restaurant = (Restaurant) restaurantIterator.next();
                if (Intrinsics.areEqual(restaurant.id(), restaurantId)) {
                    return restaurant;
                }
            }
        }
        return null;
    }

    /**
     * For SEARCH, FILTER or PROMO this empties the one shared list whatever the region; for NORMAL
     * it also creates an empty list for an unseen region.
     */
    public final void resetSelection(FilterModeController state, Region region) {
        getListForState(state, region).clear();
        setSelectedValue(state, region, null);
    }

    public final List getCuisines(Region region) {
        List list = (List) this.cuisines.get(region);
        // An unknown or null region yields an immutable empty list, so callers must not add to the
        // result.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final void setCuisines(Region region, List cuisines) {
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(cuisines, "cuisines");
        this.cuisines.put(region, cuisines);
    }

    public final FilterParams getFilterParams() {
        return this.filterParams;
    }

    public final void setFilterParams(FilterParams filterParams) {
        Intrinsics.checkNotNullParameter(filterParams, "filterParams");
        this.filterParams = filterParams;
    }

    public final RegionSource getAnalytics() {
        return this.analytics;
    }

    public final List getResults() {
        return this.results;
    }

    public final Country getCountry() {
        return this.country;
    }

    // While filters are active a fresh list is handed out and nothing is cached.
    public final List getRestaurants(Region region) {
        List list = (List) this.restaurantsByRegion.get(region);
        if (list == null) {
            list = new ArrayList();
            // The new list is stored only when no filter params are set; the null check on region
            // runs only on that path.
            if (this.filterParams.size() == 0) {
                Map map = this.restaurantsByRegion;
                Intrinsics.checkNotNull(region);
                map.put(region, list);
            }
        }
        // With any filter param set, even a region that already has a cached list gets a new empty
        // list instead.
        return this.filterParams.size() != 0 ? new ArrayList() : list;
    }

    public final void addRestaurants(Region region, List restaurants) {
        Intrinsics.checkNotNullParameter(region, "region");
        // While filters are active the restaurants are dropped; otherwise the stored cache list
        // itself, not a copy, is passed to ListUtils.addAllIfAbsent.
        if (this.filterParams.size() == 0) {
            List copyOf = getRestaurants(region);
            Intrinsics.checkNotNull(restaurants);
            ListUtils.addAllIfAbsent(copyOf, restaurants);
        }
    }

    public final List getNeighborhoods(Region region) {
        List list = (List) this.neighborhoods.get(region);
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final void setNeighborhoods(Region region, List neighborhoods) {
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(neighborhoods, "neighborhoods");
        this.neighborhoods.put(region, neighborhoods);
    }

    /**
     * A null or unlisted state fails every comparison and ends in IllegalStateException; only
     * NORMAL reads by region.
     */
    public final String getSelectedValue(FilterModeController state, Region region) {
        String str;
        if (state == FilterModeController.SEARCH) {
            str = this.searchValue;
        } else if (state == FilterModeController.PROMO) {
            str = this.promoValue;
        } else if (state == FilterModeController.FILTER) {
            str = this.filterValue;
        } else {
            if (state != FilterModeController.NORMAL) {
                throw new IllegalStateException("State not Selected");
            }
            str = (String) this.selectedValues.get(region);
        }
        return str;
    }

    /**
     * Mirrors getSelectedValue; NORMAL needs a non-null region, and passing a null value stores
     * null for that region rather than removing it.
     */
    public final void setSelectedValue(FilterModeController state, Region region, String value) {
        if (state == FilterModeController.SEARCH) {
            this.searchValue = value;
            return;
        }
        if (state == FilterModeController.PROMO) {
            this.promoValue = value;
            return;
        }
        if (state == FilterModeController.FILTER) {
            this.filterValue = value;
        } else {
            if (state != FilterModeController.NORMAL) {
                throw new IllegalStateException("State not Selected");
            }
            Map map = this.selectedValues;
            Intrinsics.checkNotNull(region);
            map.put(region, value);
        }
    }

    public final FilterParams getPromoFilterParams() {
        return this.promoFilterParams;
    }

    public final void setPromoFilterParams(FilterParams promoFilterParams) {
        Intrinsics.checkNotNullParameter(promoFilterParams, "promoFilterParams");
        this.promoFilterParams = promoFilterParams;
    }

    /**
     * Unlike getCuisines and getNeighborhoods, a null region is rejected here instead of yielding
     * an empty list.
     */
    public final List getPromoGroups(Region region) {
        Intrinsics.checkNotNullParameter(region, "region");
        List list = (List) this.promoGroups.get(region);
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final void setPromoGroups(Region region, List promoGroups) {
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(promoGroups, "promoGroups");
        this.promoGroups.put(region, promoGroups);
    }

    /**
     * Returns the first region when no id matches, so null only means the list is empty; with
     * regions [A, B] and an unknown id, A comes back.
     */
    public final Region findRegion(String regionId) {
        Intrinsics.checkNotNullParameter(regionId, "regionId");
        Iterator regionIterator = this.regions.iterator();
        while (regionIterator.hasNext()) {
            Region region = (Region) regionIterator.next();
            if (Intrinsics.areEqual(region.id(), regionId)) {
                return region;
            }
        }
        if (this.regions.size() > 0) {
            return (Region) this.regions.get(0);
        }
        return null;
    }

    public final List getRegions() {
        return this.regions;
    }

    public final void addRegions(List regions) {
        // A null argument is treated as an empty list here and again below.
        Iterator it = (regions == null ? CollectionsKt.emptyList() : regions).iterator();
        while (it.hasNext()) {
            Region region = (Region) it.next();
            // The rename is applied to each incoming region object before ListUtils.addAllIfAbsent
            // runs, whatever that call then keeps.
            if (Intrinsics.areEqual("ae", region.countryCode())) {
                region.name("Dubai");
            }
        }
        List list = this.regions;
        ListUtils.addAllIfAbsent(list, regions == null ? CollectionsKt.emptyList() : regions);
    }

    /**
     * Returns the live stored list, so callers can append to it; for NORMAL an unseen region gets
     * an empty list stored first, and a null region fails only on that creation path.
     */
    public final List getListForState(FilterModeController state, Region region) {
        List arrayList;
        if (state == FilterModeController.SEARCH) {
            arrayList = this.searchRegions;
        } else if (state == FilterModeController.PROMO) {
            arrayList = this.promoRegions;
        } else if (state == FilterModeController.FILTER) {
            arrayList = this.filterRegions;
        } else {
            if (state != FilterModeController.NORMAL) {
                throw new IllegalStateException("No State defined!");
            }
            arrayList = (List) this.restaurantsByState.get(region);
            if (arrayList == null) {
                arrayList = new ArrayList();
                Map map = this.restaurantsByState;
                Intrinsics.checkNotNull(region);
                map.put(region, arrayList);
            }
        }
        return arrayList;
    }

    public final void addAllToState(FilterModeController state, Region region, List restaurants) {
        List listForState = getListForState(state, region);
        // A null restaurant list fails here, after the NORMAL list for the region may already have
        // been created.
        Intrinsics.checkNotNull(restaurants);
        ListUtils.addAllIfAbsent(listForState, restaurants);
    }

    public final String getQuery() {
        // Never returns null; a null field becomes an empty string.
        String str = this.query;
        if (str == null) {
            return "";
        }
        Intrinsics.checkNotNull(str);
        return str;
    }

    /**
     * No lazy creation; returns null until InstanceHolder.getInstance or setInstance has run.
     */
    public static final InMemoryStore getInstance() {
        return instance;
    }

    /**
     * Unsynchronized replacement of the singleton; InstanceHolder.getInstance returns whatever was
     * set here, and passing null makes its next call create a new store.
     */
    public static final void setInstance(InMemoryStore inMemoryStore) {
        instance = inMemoryStore;
    }
}
