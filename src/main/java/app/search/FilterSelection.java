/*
 * Holds a search screen's current filter choices (neighborhoods, cuisines, price levels, promo
 * groups, a deals-only flag and a sort option) and turns them into a FilterParams request. Callers
 * edit the lists through add, remove and clear methods, and can query or clear one category by
 * passing a string resource id. When the search is run, toFilterParams hands the lists themselves,
 * plus sorting and the deals flag, to a new FilterParams.
 */
package app.search;

import android.text.TextUtils;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Cuisine;
import com.ralvibex.consumer.data.model.FilterItem;
import com.ralvibex.consumer.data.model.FilterParams;
import com.ralvibex.consumer.data.model.Neighborhood;
import com.ralvibex.consumer.data.model.Price;

import java.util.List;

import collections.CollectionUtils;

public final class FilterSelection {
    
    /**
     * Each list starts empty and is never reassigned, so callers only ever see it change through
     * this class's methods.
     */
    private final List<Neighborhood> neighborhoods = new java.util.ArrayList();
    private final List<Cuisine> cuisines = new java.util.ArrayList();
    private final List<Price> priceLevels = new java.util.ArrayList();
    private final List promoGroups = new java.util.ArrayList<>();
    private boolean dealsOnly;
    /**
     * Defaults to popularity sorting, the same value SortOption.Companion.defaultSort returns.
     */
    private SortOption sorting = SortOption.MOBILE_SORT_PRIORITY;

    /**
     * A null list leaves that category empty rather than failing. Lists are copied in as given, so
     * duplicates in the input are kept.
     */
    private FilterSelection(List<Neighborhood> neighborhoods, List<Cuisine> cuisines, List<Price> priceLevels) {
        if(neighborhoods != null) {
            this.neighborhoods.addAll(neighborhoods);
        }
        
        if(cuisines != null) {
            this.cuisines.addAll(cuisines);
        }
        
        if(priceLevels != null) {
            this.priceLevels.addAll(priceLevels);
        }
    }
    
    public FilterSelection (List<Neighborhood> neighborhoods, List<Cuisine> cuisines, List<Price> priceLevels, List promoGroups) {
        this(neighborhoods, cuisines, priceLevels);
        if(promoGroups != null) {
            this.promoGroups.addAll(promoGroups);
        }
    }

    /**
     * Adding skips an item already present by equals, so repeated taps on the same cuisine keep a
     * single entry.
     */
    public void addCuisine (Cuisine cuisine) {
        if(!cuisines.contains(cuisine)) {
            cuisines.add(cuisine);
        }
    }
    
    public void addNeighborhood (Neighborhood neighborhood) {
        if(!neighborhoods.contains(neighborhood)) {
            neighborhoods.add(neighborhood);
        }
    }
    
    public void addPrice (Price price) {
        if(!priceLevels.contains(price)) {
            priceLevels.add(price);
        }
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

    /**
     * Joins each element's toString with a comma and space, for example two cuisines giving "Thai,
     * Sushi". An empty list gives an empty string.
     */
    public String cuisineSummary() {
        return TextUtils.join(", ", cuisines);
    }

    public String neighborhoodSummary() {
        return TextUtils.join(", ", neighborhoods);
    }
    
    public String priceSummary() {
        return TextUtils.join(", ", priceLevels);
    }

    /**
     * The category is picked by the title's string resource id. Any id not listed returns false,
     * so an unknown category never reads as empty.
     */
    public boolean isCategoryEmpty (int titleId) {
        switch (titleId) {
            case R.string.neighbourhood:
                return neighborhoods.isEmpty();
            case R.string.cuisine:
                return cuisines.isEmpty();
            case R.string.price:
                return priceLevels.isEmpty();
            case R.string.collection:
                return promoGroups.isEmpty();
            default:
                return false;
        }
    }

    /**
     * True if any of the four lists holds the item, as judged by CollectionUtils.contains.
     */
    public boolean containsItem (FilterItem filterItem) {
        return (CollectionUtils.contains(neighborhoods, filterItem) ||
            CollectionUtils.contains(cuisines, filterItem) ||
             CollectionUtils.contains(priceLevels, filterItem)||
             CollectionUtils.contains(promoGroups, filterItem));
    }
    
    /**
     * List.remove drops only the first match, which is enough for entries added through addCuisine
     * because those are never duplicated.
     */
    public void removeCuisine (Cuisine cuisine) {
        cuisines.remove(cuisine);
    }
    
    public void removeNeighborhood (Neighborhood neighborhood) {
        neighborhoods.remove(neighborhood);
    }
    
    public void removePrice (Price price) {
        priceLevels.remove(price);
    }
    
    /**
     * Clears every category and the deals flag but leaves the sort option as it is.
     */
    public void reset() {
        clearNeighborhoods();
        clearCuisines();
        clearPrices();
        clearPromoGroups();
        setDealsOnly(false);
    }

    /**
     * Uses the same resource ids as isCategoryEmpty. An unknown id changes nothing.
     */
    public void clearCategory(int categoryId) {
        switch (categoryId) {
            case R.string.neighbourhood:
                neighborhoods.clear();
                break;
            case R.string.cuisine:
                cuisines.clear();
                break;
            case R.string.price:
                priceLevels.clear();
                break;
            case R.string.collection:
                promoGroups.clear();
                break;
        }
    }

    public SortOption getSorting() {
        return sorting;
    }

    public void setSorting(SortOption sorting) {
        this.sorting = sorting;
    }

    /**
     * FilterParams receives these list objects directly, not copies made here.
     */
    public FilterParams toFilterParams() {
        FilterParams filterParams = new FilterParams(neighborhoods, cuisines, priceLevels, promoGroups);
        filterParams.sorting(sorting);
        filterParams.withDealsOnly(dealsOnly);
        return filterParams;
    }

    @Override
    public String toString() {
        return "FilterParams{neighborhoods=" + this.neighborhoods + ", cuisines=" + this.cuisines + ", priceLevels=" + this.priceLevels + ", promoGroups=" + this.promoGroups + "}";
    }
    public void setDealsOnly(boolean dealsOnly) {
        this.dealsOnly = dealsOnly;
    }

    public boolean isDealsOnly() {
        return dealsOnly;
    }
}
