/*
 * Serves paged restaurant lists per UI mode and region, keeping loaded data in the in-memory store
 * and fetching pages from the remote store when needed. Paging state is the next-page URL held in
 * the memory store: null means no page loaded yet, ALL_DONE means no more pages, and any other
 * value is the page to fetch next. Public methods return Rx observables that read the store, run
 * the blocking loaders when data is missing, then read the store again.
 */
package com.ralvibex.consumer.data.repo

import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.remote.RemoteDataStore
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams
import com.ralvibex.consumer.utils.ListUtils
import rx.Observable
import rx.schedulers.Schedulers

class RestaurantRepository constructor(
        private val memoryStore: InMemoryStore,
        private val remoteStore: RemoteDataStore) {

    /**
     * Optionally loads the next page into the store, then returns the stored list;
     * if the store is still empty, one page is loaded from remote first.
     */
    fun restaurants(uiMode: UiMode?,
                    region: Region?,
                    loadNextPage: Boolean,
                    clearHistory: Boolean): Observable<List<Restaurant>> {
        // If the store is still empty after the optional load, the fallback loads one page on the
        // io scheduler and re-reads the store; an exhausted mode then emits an empty list.
        return Observable
                .just(loadNextPage)
                .doOnNext {
                    // NORMAL mode is never cleared here, so its list survives clearHistory
                    // requests.
                    if (clearHistory && UiMode.NORMAL != uiMode) {
                        memoryStore.clear(uiMode, region)
                    }
                }
                .flatMap {
                    when (it) {
                        // The loaded page is discarded, because the next step re-reads the store.
                        true -> Observable.fromCallable { loadAndStoreNextPage(uiMode, region) }
                        else -> Observable.just<List<Restaurant>>(null)
                    }
                }
                .map<List<Restaurant>> { memoryStore.restaurants(uiMode, region) }
                .filter { ListUtils.notEmpty(it) }
                .switchIfEmpty(Observable.fromCallable { loadAndStoreNextPage(uiMode, region) }.subscribeOn(Schedulers.io()))
                .map { memoryStore.restaurants(uiMode, region) }
    }

    /**
     * The !! makes a null page fail the load with a NullPointerException rather than store null.
     */
    private fun loadAndStoreNextPage(uiMode: UiMode?, region: Region?): List<Restaurant> {
        val restaurants = loadRestaurants(uiMode, region)!!
        memoryStore.restaurants(uiMode, region, restaurants)
        return restaurants
    }

    /**
     * With no stored URL it fetches the mode's first page; with a URL other than ALL_DONE it
     * follows that URL; after ALL_DONE it returns an empty list without a network call.
     */
    private fun loadRestaurants(uiMode: UiMode?, region: Region?): List<Restaurant>? {

        if (notLadedYet(uiMode, region)) {

            return when (uiMode) {

                UiMode.NORMAL -> {
                    // NORMAL mode also uses the filter endpoint with the stored filter params, but
                    // unlike SEARCH it does not check for an empty first page.
                    val first = remoteStore.filterFirstPage(region, memoryStore.filterParams())
                    memoryStore.nextPageUrl(UiMode.NORMAL, region, first.link()!!.next)
                    first.restaurants()
                }

                UiMode.SEARCH -> {

                    val firstPage = remoteStore.searchFirstPage(region, memoryStore.searchPredicate())
                    // A search with no matches is marked ALL_DONE at once, so hasMoreToLoad turns
                    // false.
                    val nextUrl = if (firstPage.restaurants()!!.isEmpty()) ALL_DONE else firstPage.link()!!.next
                    memoryStore.nextPageUrl(UiMode.SEARCH, region, nextUrl)
                    firstPage.restaurants()

                }

                // FILTER and PROMO share the first-page logic but read different parameters from
                // the store.
                UiMode.FILTER -> loadFilteredRestaurants(UiMode.FILTER, region, memoryStore.filterParams())

                UiMode.PROMO -> loadFilteredRestaurants(UiMode.PROMO, region, memoryStore.promoFilterParams())

                else -> throw IllegalStateException("No implementation for STATE = $uiMode")
            }
        } else if (hasMoreToLoad(uiMode, region)) {
            // we have url
            val response = remoteStore.loadNexPage(memoryStore.nextPageUrl(uiMode, region))
            memoryStore.nextPageUrl(uiMode, region, response.link()!!.next)
            return response.restaurants()
        } else {
            return emptyList()
        }
    }

    private fun loadFilteredRestaurants(uiMode: UiMode?,
                                        region: Region?,
                                        filterParams: FilterParams?): List<Restaurant>? {
        val firstPage = remoteStore.filterFirstPage(region, filterParams!!)
        memoryStore.nextPageUrl(uiMode, region, firstPage.link()!!.next)
        return firstPage.restaurants()
    }


    /**
     * A mode and region that were never loaded count as having more.
     */
    fun hasMoreToLoad(uiMode: UiMode?, region: Region?): Boolean {
        return notLadedYet(uiMode, region) || hasNextPage(uiMode, region)
    }

    private fun hasNextPage(uiMode: UiMode?, region: Region?) = ALL_DONE != memoryStore.nextPageUrl(uiMode, region)
    private fun notLadedYet(uiMode: UiMode?, region: Region?) = null == memoryStore.nextPageUrl(uiMode, region)

    /**
     * Fetches pages one after another until the stored next URL becomes ALL_DONE, then emits true.
     */
    private fun loadAndStoreAllPages(uiMode: UiMode, region: Region?): Observable<Boolean> {
        return Observable
                .fromCallable {
                    while (hasMoreToLoad(uiMode, region)) {
                        loadAndStoreNextPage(uiMode, region)
                    }
                    true
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * When nothing is left to load, the check emits false and the stored list is returned
     * directly; otherwise all remaining pages load first.
     */
    fun loadAllRestaurants(uiMode: UiMode, region: Region?): Observable<List<Restaurant>> {
        return Observable
                .fromCallable { hasMoreToLoad(uiMode, region) }
                .filter { !it }
                .switchIfEmpty(loadAndStoreAllPages(uiMode, region))
                .map<List<Restaurant>> { memoryStore.restaurants(uiMode, region) }
    }

    /**
     * A stored restaurant is used only if it has a description; otherwise it is loaded from
     * remote.
     */
    fun singleRestaurant(restaurantId: String?): Observable<Restaurant> {
        return Observable
                .fromCallable<Restaurant> { memoryStore.singleRestaurant(restaurantId!!) }
                .subscribeOn(Schedulers.io())
                .filter { null != it?.description() }
                .switchIfEmpty(remoteStore.loadSingleRestaurant(restaurantId))
    }


    fun clearPromoCash() {
        memoryStore.clear(UiMode.PROMO, null)
    }


    /**
     * An empty stored light list switches to the network call, whose result is stored for the
     * region, so region must be non-null there.
     */
    fun loadLightRestaurants(region: Region?, useNearTo: Boolean): Observable<List<Restaurant>> {

        val network = remoteStore.loadLightRestaurants(region, memoryStore.filterParams(), useNearTo)
                .doOnNext { memoryStore.lightRestaurants(region!!, it) }

        return Observable
                .just<List<Restaurant>>(memoryStore.lightRestaurants(region))
                .filter { null == it || !it.isEmpty() }
                .switchIfEmpty(network)

    }


    companion object {
        /**
         * Sentinel stored as the next-page URL once a mode and region have no more pages.
         */
        const val ALL_DONE = "ALL_DONE"
    }

}
