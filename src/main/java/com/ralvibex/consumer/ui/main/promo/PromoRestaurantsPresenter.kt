/*
 * Feeds a paginated list of promo restaurants to an attached view. Once setFilterParams has given
 * non-null params, attachView clears the repository's promo cache and passes those params to the
 * filter repository. The paginator then calls onLoadMore, which fetches restaurants off the main
 * thread and shows them with the first promo group's description. The loading flag blocks
 * overlapping requests, and the repository decides when pagination ends.
 */
package com.ralvibex.consumer.ui.main.promo

import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.RestaurantRepository
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.ralvibex.consumer.utils.paginate.Paginate
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class PromoRestaurantsPresenter @Inject constructor(private val filterRepo: FilterRepository,
                                                    private val restRepo: RestaurantRepository) : BasePresenter<PromoRestaurantListView>(), Paginate.Callbacks {
    /**
     * Set when a request starts and cleared on success, error or unsubscribe. The paginator polls
     * it through isLoading.
     */
    @Volatile
    private var loading = false

    /**
     * Must be non-null before attachView or any result delivery, since both dereference it with
     * !!.
     */
    private var filterParams: FilterParams? = null

    override fun attachView(t: PromoRestaurantListView) {
        super.attachView(t)

        // Throws NullPointerException at the next line unless setFilterParams supplied params
        // first.
        restRepo.clearPromoCash()
        filterRepo.promoFilterParams(filterParams!!)
    }

    @Synchronized
    private fun onShowRestaurants() {
        loading = true

        // The request runs on the io scheduler and results arrive on the main thread.
        // doOnUnsubscribe also clears loading when the subscription ends without a result.
        restRepo.restaurants(UiMode.PROMO, null, true, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe { loading = false }
                .subscribe({ restaurants ->
                    loading = false
                    if (isViewAttached) {
                        // Requires at least one promo group and a non-null first element, or this
                        // throws.
                        view!!.showRestaurants(restaurants, filterParams!!.promoGroups()[0]!!.description())
                    }
                }, { error ->
                    loading = false
                    // Errors are only logged. Clearing loading lets the next scroll retry.
                    Timber.d(error, "Load extra restaurants error (pagination)")
                })
    }

    override fun onLoadMore() {
        // Skips the call while a page is in flight, so scrolling cannot start duplicate requests.
        if (loading) return
        onShowRestaurants()
        loading = true
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun hasLoadedAllItems(): Boolean {
        // Pagination stops once the repository reports nothing more for PROMO mode in the current
        // filter region.
        return !restRepo.hasMoreToLoad(UiMode.PROMO, filterRepo.filterRegion().region())
    }

    fun setFilterParams(filterParams: FilterParams?) {
        this.filterParams = filterParams
    }
}
