/*
 * Loads the promo groups for the current region and pushes them to the attached view. A load
 * resolves the region and fetches that region's groups. It then flattens them, drops groups with
 * no restaurants and delivers the rest as one list on the main thread. While a view is attached,
 * region-change messages clear the list and start the same load; that subscription is released on
 * detach.
 */
package com.ralvibex.consumer.ui.main.collections

import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.data.repo.PromoGroupRepository
import com.ralvibex.consumer.msg.MsgRegionChanged
import com.ralvibex.consumer.utils.RxBus
import com.ralvibex.consumer.utils.mvp.BasePresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class PromoGroupsPresenter @Inject constructor(private val rxBus: RxBus,
                                               private val promoGroupRepository: PromoGroupRepository,
                                               private val filterRepository: FilterRepository,
                                               private val metaRep: MetadataRepository) : BasePresenter<PromoGroupView>() {

    override fun attachView(newView: PromoGroupView) {
        super.attachView(newView)

        // On a region change, clear the list and load the new region's collections (on the main
        // thread: the change may be sent from the io thread that resolved the region)
        val detach = rxBus.observe(MsgRegionChanged::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (isViewAttached) {
                    view?.onContentReady(emptyList<PromoGroup>())
                }
            }
            .subscribe { onLoadContent() }

        // Ties the bus subscription to the view's lifetime, so repeated attaches from onStart do
        // not stack listeners.
        unsubscribeOnDetach(detach)
    }

    fun onLoadContent() {

        metaRep.currentRegion()
            .flatMap { currentRegion -> promoGroupRepository.getPromoGroups(currentRegion) }
            .observeOn( AndroidSchedulers.mainThread())
            .flatMap<PromoGroup>({return@flatMap Observable.from(it) })
            .filter{ it.restaurantsCount() > 0}
            .toList()
            .subscribe({ promoGroups ->
                if (isViewAttached) {
                    view?.onContentReady(promoGroups)
                }
            },
                {
                    // Failures are only logged; the view gets no callback and keeps whatever list
                    // it had.
                    throwable -> Timber.d(throwable, "Error loading Collections")
                })
    }
}
