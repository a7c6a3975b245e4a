/*
 * Holds one set of filter choices: selected neighborhoods, cuisines, price levels and promo
 * groups, a deals-only flag, a SortType, a result count and the last user Location. The add
 * methods skip items already present by equals. The remove and clear methods drop items, and
 * isAllChecked and selectAllPressed treat an empty category as every option selected, picking the
 * category from a string resource id. getSort turns the sort choice into a key string; for near-to
 * sorting it waits on a LocationProvider and stores the location it gets. FilterParams$$Parcelable
 * writes and reads these fields by name.
 */
package com.ralvibex.consumer.data.model;

import android.location.Location;
import android.text.TextUtils;

import com.ralvibex.consumer.R;

import kotlin.collections.CollectionsKt;
import filter.FilterViewModel;
import filter.SortType;

import java.util.ArrayList;
import java.util.List;

import app.analytics.LocationProvider;

import rx.Observable;
public final class FilterParams {
    private List<Neighborhood> neighborhoods = new ArrayList<>();
    private List<Cuisine> cuisines = new ArrayList<>();
    private boolean withDealsOnly;
    private List<Price> priceLevels = new ArrayList<>();
    private List<PromoGroup> promoGroups = new ArrayList<>();
    private int countElements;
    /**
     * Starts at the default sort; isEmpty reports true only while sorting still equals this
     * default.
     */
    private SortType sorting = SortType.Companion.defaultSort();
    /**
     * Filled by getSort when a location arrives, and cleared by sorting(SortType) when any other
     * sort is chosen.
     */
    private Location currentUserLocation;

    public FilterParams(List<? extends Neighborhood> neighborhoods, List<Cuisine> cuisines, List<Price> priceLevels, List<? extends PromoGroup> promoGroups) {
        // A null promoGroups leaves the empty default list.
        this(neighborhoods, cuisines, priceLevels);
        if (promoGroups != null) {
            this.promoGroups.addAll(promoGroups);
        }
    }

    /**
     * Null arguments keep the empty default lists. Neighborhoods are copied into this object's own
     * list, while the cuisines and priceLevels lists are kept as given, so later add or remove
     * calls change the caller's lists too.
     */
    public FilterParams(List<? extends Neighborhood> neighborhoods, List<Cuisine> cuisines, List<Price> priceLevels) {
        if (neighborhoods != null) {
            this.neighborhoods.addAll(neighborhoods);
        }
        if (cuisines != null) {
            this.cuisines = cuisines;
        }
        if (priceLevels != null) {
            this.priceLevels = priceLevels;
        }
    }

    /**
     * Used by FilterParams$$Parcelable.read, which creates an empty instance and then sets each
     * field by name.
     */
    public FilterParams() {

    }

    /**
     * contains compares by equals, so adding an equal neighborhood twice keeps one entry; the
     * other add overloads behave the same way.
     */
    public void add(Neighborhood neighborhood) {
        if (!neighborhoods.contains(neighborhood)) {
            neighborhoods.add(neighborhood);
        }
    }

    public void remove(Neighborhood neighborhood) {
        neighborhoods.remove(neighborhood);
    }

    public void add(Cuisine cuisine) {
        if (!cuisines.contains(cuisine)) {
            cuisines.add(cuisine);
        }
    }

    public void remove(Cuisine cuisine) {
        cuisines.remove(cuisine);
    }

    public void add(Price priceLevel) {
        if (!priceLevels.contains(priceLevel)) {
            priceLevels.add(priceLevel);
        }
    }

    public void remove(Price priceLevel) {
        priceLevels.remove(priceLevel);
    }

    public void add(PromoGroup promoGroup) {
        if (!promoGroups.contains(promoGroup)) {
            promoGroups.add(promoGroup);
        }
    }

    public void remove(PromoGroup promoGroup) {
        promoGroups.remove(promoGroup);
    }

    public void clearCuisines() {
        cuisines.clear();
    }

    public void clearNeighborhoods() {
        neighborhoods.clear();
    }

    public void clearPrices() {
        priceLevels.clear();
    }

    public void clearPromoGroups() {
        promoGroups.clear();
    }

    public Location currentUserLocation() {
        return currentUserLocation;
    }

    public int getCountElements() {
        return countElements;
    }

    public List<Cuisine> getCuisines() {
        return cuisines;
    }

    public List<Neighborhood> getNeighborhoods() {
        return neighborhoods;
    }

    public List<Price> getPriceLevels() {
        return priceLevels;
    }

    public List<PromoGroup> getPromoGroups() {
        return promoGroups;
    }

    public List<String> getSelectedCuisineIds() {
        List<String> result = new ArrayList<>();
        for (Cuisine cuisine : cuisines) {
            result.add(cuisine.id());
        }
        return result;
    }

    /**
     * Joins each cuisine's toString with ", "; with no selection the result is an empty string.
     */
    public String getSelectedCuisines() {
        return TextUtils.join(", ", cuisines);
    }

    public List<String> getSelectedNeighborhoodIds() {
        List<String> result = new ArrayList<>();
        for (Neighborhood neighborhood : neighborhoods) {
            result.add(neighborhood.id());
        }
        return result;
    }

    public String getSelectedNeighborhoods() {
        return TextUtils.join(", ", neighborhoods);
    }

    public List<String> getSelectedPriceIds() {
        List<String> result = new ArrayList<>();
        for (Price price : priceLevels) {
            result.add(price.id());
        }
        return result;
    }

    public String getSelectedPriceLevels() {
        return TextUtils.join(", ", priceLevels);
    }

    public String getSelectedPromoGroups() {
        return TextUtils.join(", ", promoGroups);
    }

    public List<String> getSelectedPromoIds() {
        List<String> result = new ArrayList<>();
        for (PromoGroup promoGroup : promoGroups) {
            result.add(promoGroup.id());
        }
        return result;
    }

    public boolean getWithDealsOnly() {
        return withDealsOnly;
    }

    /**
     * The argument is a string resource id naming a category; for example R.string.cuisine returns
     * true when no cuisine is selected, which this class treats as all selected. Any other id
     * returns false.
     */
    public boolean isAllChecked(int i) {
        switch (i) {
            case R.string.collection:
                return promoGroups.isEmpty();
            case R.string.cuisine:
                return cuisines.isEmpty();
            case R.string.neighbourhood:
                return neighborhoods.isEmpty();
            case R.string.price:
                return priceLevels.isEmpty();
            default:
                return false;
        }
    }

    /**
     * Checks all four lists by equals, so an item counts as checked if any category holds an equal
     * element.
     */
    public boolean isChecked(FilterItem item) {
        if (CollectionsKt.contains(neighborhoods, item)) return true;
        if (CollectionsKt.contains(cuisines, item)) return true;
        if (CollectionsKt.contains(priceLevels, item)) return true;
        if (CollectionsKt.contains(promoGroups, item)) return true;
        return false;
    }

    /**
     * countElements and currentUserLocation are ignored. With every list empty and deals off,
     * choosing a non-default sort still makes this false.
     */
    public boolean isEmpty() {
        return neighborhoods.isEmpty()
                && cuisines.isEmpty()
                && priceLevels.isEmpty()
                && promoGroups.isEmpty()
                && SortType.Companion.defaultSort() == sorting
                && !withDealsOnly;
    }

    public List<PromoGroup> promoGroups() {
        return promoGroups;
    }

    /**
     * Only the four lists are cleared; sorting and withDealsOnly keep their values, so isEmpty can
     * still be false afterwards.
     */
    public void reset() {
        clearNeighborhoods();
        clearCuisines();
        clearPrices();
        clearPromoGroups();
    }

    /**
     * Clearing a category's list is how "all" is selected, matching isAllChecked; unknown ids
     * change nothing.
     */
    public void selectAllPressed(int i) {
        switch (i) {
            case R.string.collection:
                promoGroups.clear();
                return;
            case R.string.cuisine:
                cuisines.clear();
                return;
            case R.string.neighbourhood:
                neighborhoods.clear();
                return;
            case R.string.price:
                priceLevels.clear();
                return;
            default:
                break;
        }
    }

    public void setCountElements(int countElements) {
        this.countElements = countElements;
    }

    public void setWithDealsOnly(boolean withDealsOnly) {
        this.withDealsOnly = withDealsOnly;
    }

    /**
     * Promo groups and sorting are not counted. Example: two cuisines, one price level and
     * deals-only on give 2 + 1 + 1 = 4.
     */
    public int size() {
        return neighborhoods.size()
                + cuisines.size()
                + priceLevels.size()
                + (withDealsOnly ? 1 : 0);
    }

    public String toString() {
        return "FilterParams{neighborhoods=" + neighborhoods + ", cuisines=" + cuisines + ", priceLevels=" + priceLevels + ", promoGroups=" + promoGroups + '}';
    }

    /**
     * Replaces the list reference itself, and the setters below do the same; a null list makes
     * later add, remove, size or isEmpty calls throw NullPointerException.
     */
    public void setCuisines(List<Cuisine> cuisines) {
        this.cuisines = cuisines;
    }

    public void setNeighborhoods(List<Neighborhood> neighborhoods) {
        this.neighborhoods = neighborhoods;
    }

    public void setPriceLevels(List<Price> priceLevels) {
        this.priceLevels = priceLevels;
    }

    public void setPromoGroups(List<PromoGroup> promoGroups) {
        this.promoGroups = promoGroups;
    }

    public SortType getSorting() {
        return sorting;
    }

    /**
     * Unlike sorting(SortType), this setter leaves currentUserLocation untouched.
     */
    public void setSorting(SortType sorting) {
        this.sorting = sorting;
    }

    public FilterViewModel toViewModel() {
        FilterViewModel newModel = new FilterViewModel(neighborhoods, cuisines, priceLevels, promoGroups());
        newModel.setSorting(this.sorting);
        newModel.setWithDealsOnly(this.withDealsOnly);
        return newModel;
    }

    public SortType sorting() {
        return sorting;
    }

    /**
     * Choosing any sort other than NEAR_TO drops the stored location; choosing NEAR_TO keeps it
     * until getSort stores a new one.
     */
    public void sorting(SortType sortType) {
        if (sortType != SortType.NEAR_TO) {
            currentUserLocation = null;
        }
        sorting = sortType;
    }

    /**
     * forceDefaultLocation runs the location path even when another sort is selected, and the key
     * is then still built with the NEAR_TO prefix.
     */
    public String getSort(LocationProvider locationProvider, boolean forceDefaultLocation) {
        // Near-to sorting builds its sort key from the user's current location
        if (sorting() == SortType.NEAR_TO || forceDefaultLocation) {
            // Null locations are filtered out, each remaining one is stored with
            // setCurrentUserLocation and formatted as the near-to key; if none arrives before the
            // stream completes, null is emitted instead.
            Observable<String> observable = locationProvider.observeLocation()
                    .filter(location -> (Boolean) FilterParams$getSort$1.INSTANCE.invoke(location))
                    .map(location -> (Location) FilterParams$getSort$2.INSTANCE.invoke(location))
                    .doOnNext(location -> FilterParams.this.setCurrentUserLocation((Location) location))
                    .map(location -> (String) FilterParams$getSort$4.INSTANCE.invoke(location))
                    .map(s -> (String) FilterParams$getSort$5.INSTANCE.invoke(s))
                    .defaultIfEmpty(null);
            // Blocks the calling thread until the provider's observable completes; single() throws
            // if more than one value comes through.
            return (String) observable.toBlocking().single();
        }
        // Without near-to sorting or a forced location, the MOBILE_SORT_PRIORITY key is returned
        // and the location provider is not used.
        return SortType.MOBILE_SORT_PRIORITY.key();
    }

    public boolean withDealsOnly() {
        return withDealsOnly;
    }

    public void withDealsOnly(boolean withDealsOnly) {
        this.withDealsOnly = withDealsOnly;
    }

    public Location getCurrentUserLocation() {
        return currentUserLocation;
    }

    public void setCurrentUserLocation(Location location) {
        currentUserLocation = location;
    }
}
