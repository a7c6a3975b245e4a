/*
 * Presenter for the restaurant list screen; it also serves as the paging callbacks for that list.
 * onShowRestaurants reads the current region, loads a page of restaurants for the given UI mode
 * off the main thread, and passes it to the view with the user's location and the filter count.
 * Only the latest list request is kept in subscription, and the loading flag stops onLoadMore from
 * starting overlapping pages. Attaching the view subscribes to region changes and opens any
 * pending deep-linked restaurant. Bus and single-restaurant subscriptions end when the view
 * detaches.
 */
package com.ralvibex.consumer.ui.main.restaurants

import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.data.repo.RestaurantRepository
import com.ralvibex.consumer.msg.MsgRegionChanged
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.ui.main.filter.filter.FilterParamsViewModel
import com.ralvibex.consumer.ui.main.filter.filter.Sorting
import com.ralvibex.consumer.utils.DeepLinkUtils
import com.ralvibex.consumer.utils.RxBus
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.ralvibex.consumer.utils.paginate.Paginate

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class RestaurantListPresenter @Inject constructor(private val filterRepo: FilterRepository,
                                                  private val restRepo: RestaurantRepository,
                                                  private val metaRep: MetadataRepository,
                                                  private val rxBus: RxBus) : BasePresenter<RestaurantListView>(), Paginate.Callbacks {

    /**
     * Set by the list request methods and their result handlers and read through isLoading;
     * volatile makes each write visible to any thread that reads it.
     */
    @Volatile
    private var loading = false
    /**
     * Holds only the most recent list request; each onShowRestaurants call unsubscribes the old
     * one before replacing it.
     */
    private var subscription: Subscription? = null

    override fun attachView(t: RestaurantListView) {
        super.attachView(t)
        // A region change cancels the in-flight list request and asks the view to refresh; the bus
        // subscription lives until the view detaches. The change may be sent from the io thread
        // that resolved the region, so it is handled on the main thread.
        val subscription = rxBus.observe<MsgRegionChanged>().observeOn(AndroidSchedulers.mainThread()).subscribe({ onRegionChanged() }, { throwable -> Timber.d(throwable, throwable.message) })
        unsubscribeOnDetach(subscription)

        // Check deepLink
        checkDeepLink()
    }

    /**
     * Synchronized, so two calls cannot interleave between cancelling the old subscription and
     * storing the new one.
     */
    @Synchronized
    fun onShowRestaurants(uiMode: UiMode, loadNexPage: Boolean, clearHistory: Boolean) {
        // Cancelling first means a stale page from an earlier mode or region can no longer reach
        // the view.
        cancelOnRestaurants()
        loading = true

        // The region lookup and the restaurant request both run on io; only the final result is
        // moved to the main thread for the view.
        val observable = metaRep.currentRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap { region -> restRepo.restaurants(uiMode, region, loadNexPage, clearHistory) }
                .observeOn(AndroidSchedulers.mainThread())

        subscription = observable.subscribe({
            loading = false
            if (isViewAttached) {
                // The location is null when the filter params hold no current user location;
                // showEmptyView is always true from this path.
                view!!.showRestaurants(it, true, filterRepo.filterParams().currentUserLocation().orNull())
                view!!.showNumberOfFilters(filterRepo.filterParams().size())
            }
        }, { e ->
            run {
                // Errors also clear loading, so the next scroll can retry the page.
                if (isViewAttached) view!!.showError(e)
                loading = false
                Timber.d(e, "Load extra restaurants error (pagination)")
            }
        })
    }

    fun cancelOnRestaurants() {
        // Once unsubscribed, neither result handler runs, so loading would otherwise stay true; it
        // is reset here instead.
        subscription?.run {
            unsubscribe(); loading = false
        }
    }

    /**
     * Returns whether a deep-linked restaurant id was present; the lookup itself finishes
     * asynchronously.
     */
    private fun checkDeepLink(): Boolean {
        val deepLinkRestaurantId = DeepLinkUtils.getDeepLinkRestaurantId()
        if (deepLinkRestaurantId != null) {
            if (isViewAttached) {
                view!!.showLoadingDialog()
            }

            // Null restaurants are filtered out, so for an unknown id the view only sees the
            // loading dialog shown and then hidden; doOnTerminate hides it on success and on
            // error.
            val subscription = Observable.just(deepLinkRestaurantId)
                    .flatMap { restRepo.singleRestaurant(it) }
                    .filter { restaurant -> restaurant != null }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate {
                        if (isViewAttached) {
                            view!!.hideLoadingDialog()
                        }
                    }
                    .subscribe(
                            { restaurant -> if (isViewAttached) view!!.showRestaurantInfo(restaurant) },
                            { e -> Timber.e(e, "Check deepLink error") }
                    )

            unsubscribeOnDetach(subscription)
        }

        return deepLinkRestaurantId != null
    }

    /**
     * filterParams must be non-null. The sorting is written into it and stored as the repository's
     * params, the region's filter history is cleared, and the mode becomes NORMAL if the stored
     * params are empty or FILTER otherwise. No reload is started here.
     */
    fun onSort(sorting: Sorting, filterParams: FilterParamsViewModel?) {
        filterRepo.apply {
            filterParams!!.sorting(sorting)
            filterParams(filterParams.toParams())

            val region = filterRepo.filterRegion().region()
            clearFilterHistory(region)
            UiMode.currentState(if (filterParams().isEmpty) UiMode.NORMAL else UiMode.FILTER)
        }
        view!!.setSelectedSortingOption(sorting)
    }

    private fun onRegionChanged() {
        loading = false
        cancelOnRestaurants()
        // The view is left to start the reload; no request is made from this method.
        if (isViewAttached) view!!.refreshList(true)
    }

    fun loadData() {
        // Only warms cuisines and neighborhoods for the current region; the zipped result is
        // discarded and errors are only logged.
        metaRep.currentRegion()
                .flatMap { metaRep.getCuisines(it) }
                .zipWith(metaRep.currentRegion().flatMap { metaRep.getNeighborhoods(it) }
                ) { a, b -> null }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e -> Timber.d(e, "Load metadata error") })
    }

    /**
     * Unlike checkDeepLink, errors here reach the view as well as the log. A null restaurant emits
     * nothing, so restaurantLoaded is not called, but the dialog is still hidden.
     */
    fun loadRestaurant(restaurantId: String) {
        view?.showLoadingDialog()

        val subscription = restRepo.singleRestaurant(restaurantId)
                .filter { restaurant -> restaurant != null }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { view?.hideLoadingDialog() }
                .doOnError {
                    view?.showError(it)
                }
                .subscribe({ restaurant ->
                    view?.restaurantLoaded(restaurant!!)
                }, { e -> Timber.e(e, "Load restaurant error") })

        unsubscribeOnDetach(subscription)
    }

    /**
     * Does nothing while a page is in flight. A null current state throws; any state other than
     * the three listed loads the next NORMAL page.
     */
    override fun onLoadMore() {
        if (loading) {
            return
        }

        when (UiMode.currentState()!!) {
            UiMode.SEARCH -> onShowRestaurants(UiMode.SEARCH, true, false)
            UiMode.FILTER -> onShowRestaurants(UiMode.FILTER, true, false)
            UiMode.NORMAL -> onShowRestaurants(UiMode.NORMAL, true, false)
            else -> {
                onShowRestaurants(UiMode.NORMAL, true, false)
            }
        }

        loading = true
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Returns false only when the repository reports more pages for the current mode and region.
     * In SEARCH mode an empty query also counts as fully loaded. Any other state, including null,
     * throws.
     */
    override fun hasLoadedAllItems(): Boolean {
        val region = filterRepo.filterRegion().region()
        when (UiMode.currentState()) {
            UiMode.SEARCH -> {
                val query = filterRepo.searchPredicate()
                val hasMoreToLoad = restRepo.hasMoreToLoad(UiMode.SEARCH, region)
                if (query != "" && hasMoreToLoad) {
                    return false
                }
            }

            UiMode.FILTER -> if (restRepo.hasMoreToLoad(UiMode.FILTER, region)) {
                return false
            }

            UiMode.NORMAL -> if (restRepo.hasMoreToLoad(UiMode.NORMAL, region)) {
                return false
            }

            else -> throw IllegalStateException(String.format("Not supported state - %s", UiMode.currentState()))
        }
        return true
    }
}
