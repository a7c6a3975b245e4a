/*
 * Loads restaurant search results for the search screen. It reads the stored search predicate,
 * resolves the current region, fetches matching restaurants on an IO thread and hands them to the
 * attached view on the main thread. The `loading` flag and the single `subscription` field are
 * shared by the full-load path and the paging callbacks. cancelOnRestaurants clears both, and
 * onShowRestaurants calls it first so only one list request is live. A separate single-restaurant
 * load shows a loading dialog and ends when the view detaches.
 */
package com.ralvibex.consumer.ui.main.search

import android.text.TextUtils
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.data.repo.RestaurantRepository
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.ralvibex.consumer.utils.paginate.Paginate
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class SearchRestaurantsPresenter @Inject constructor(
    private val filterRepo: FilterRepository,
    private val restRepo: RestaurantRepository,
    private val metaRep: MetadataRepository
) : BasePresenter<SearchRestaurantsView>(), Paginate.Callbacks {

    /**
     * True while a list request is running; it is reset on success, on error and on cancel.
     * onLoadMore skips while it is set, and Paginate reads it through isLoading.
     */
    @Volatile private var loading = false
    var subscription: Subscription? = null

    @Synchronized
    fun onShowRestaurants(loadNexPage: Boolean, clearHystory: Boolean) {
        // Drops any list request still in flight, so an older result cannot arrive after this one.
        cancelOnRestaurants()
        val predicate = filterRepo.searchPredicate()!!
        // With a view attached, a blank predicate such as "  " shows an empty list without the
        // empty-state view and sends no request. With no view attached, the request still goes
        // ahead.
        if (isViewAttached && predicate.trim().isEmpty()) {
            view!!.showRestaurants(emptyList(), false)
            return
        }

        loading = true
        subscription = metaRep.currentRegion().subscribeOn(Schedulers.io())
            .flatMap { restRepo.restaurants(UiMode.SEARCH, it, loadNexPage, clearHystory) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                // If the view's text no longer matches the predicate captured when the call
                // started, the filter region's search history is cleared before the results are
                // shown.
                if (isViewAttached && !view!!.isSearchActual(predicate))
                    clearSearchHistory()

                if (isViewAttached)
                    view!!.showRestaurants(it, true)
            }, {
                loading = false
                Timber.d(it, "Load extra restaurants error (pagination)")
            })
    }

    fun loadRestaurant(restaurantId: String) {
        view?.showLoadingDialog()

        // A null restaurant is filtered out, so the success callback never sees it, but
        // doTerminate still hides the dialog.
        val loadSub = restRepo.singleRestaurant(restaurantId)
            .filter { it != null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { view?.hideLoadingDialog() }
            .doOnError { view?.showError(it) }
            .subscribe({ view?.restaurantLoaded(it!!) }, { Timber.d(it, "Load restaurant error") })

        unsubscribeOnDetach(loadSub)
    }

    fun cancelOnRestaurants() {
        subscription?.let {
            it.unsubscribe()
            loading = false
        }
    }

    //region Paginate
    override fun onLoadMore() {
        if (loading) return
        onShowRestaurants(true, false)
        loading = true
    }
    override fun isLoading() = loading
    /**
     * Returns true when the predicate is null or empty. Otherwise it returns true only when the
     * repository reports no more SEARCH pages for the filter region.
     */
    override fun hasLoadedAllItems() = TextUtils.isEmpty(filterRepo.searchPredicate()) || (filterRepo.searchPredicate() != "" &&
            !restRepo.hasMoreToLoad(UiMode.SEARCH, filterRepo.filterRegion().region()))
    //endregion

    fun saveInput(predicate: String) {
        filterRepo.searchPredicate(predicate)
    }

    fun clearSearchHistory() {
        val region = filterRepo.filterRegion().region()!!
        filterRepo.clearSearchHistory(region)
    }
}
