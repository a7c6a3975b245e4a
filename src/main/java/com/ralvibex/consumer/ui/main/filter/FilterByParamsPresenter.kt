/*
 * Loads the cuisine, neighbourhood and price options for the current region, turns them into
 * display groups and hands them, with the stored filter, to the attached view. It also resets or
 * saves the filter. Both paths clear the filter history for the filter region. They also set the
 * global UiMode to FILTER or NORMAL, depending on whether any stored params remain.
 */
package com.ralvibex.consumer.ui.main.filter

import android.content.Context
import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.Price
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.ui.main.filter.filter.FilterParamsViewModel
import com.ralvibex.consumer.utils.mvp.BasePresenter
import dagger.hilt.android.qualifiers.ApplicationContext
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class FilterByParamsPresenter @Inject constructor(private val filterRepo: FilterRepository,
                                                  private val metaRepo: MetadataRepository,
                                                  @ApplicationContext private val context: Context) : BasePresenter<FilterByParamsView>() {

    fun loadData() {
        // The loading dialog is shown only when a view is attached, but the load itself starts
        // either way.
        if (isViewAttached) {
            view!!.showLoadingDialog()
        }

        // zip emits once all three sources have emitted. Each region-based source calls
        // currentRegion separately. An error from any source goes straight to the error callback.
        Observable.zip(
                        metaRepo.currentRegion().flatMap { metaRepo.getCuisines(it) },
                        metaRepo.currentRegion().flatMap { metaRepo.getNeighborhoods(it) },
                        metaRepo.getPriceLevels(),
                        FilterByParamsPresenter@ {
                            availableCuisines: List<Cuisine>,
                            availableNeighbourhoods: List<Neighborhood>,
                            availablePrices: List<Price> ->
                            return@FilterByParamsPresenter FilterMapper.mapParamsParentObjects(context, availableCuisines, availableNeighbourhoods, availablePrices)
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { isViewAttached }
                .subscribe({ paramObjects ->
                    view!!.showData(FilterMapper.mapParams(filterRepo.filterParams()), paramObjects)
                    // The dialog is hidden only after showData, so the user never sees an empty
                    // list without the spinner.
                    view!!.hideLoadingDialog()
                },
                        { e ->
                            Timber.e(e, "Can't show filter")
                            // The view can detach while the load is in flight, so attachment is
                            // checked again before touching it.
                            if (isViewAttached) {
                                view!!.showError(e)
                                view!!.hideLoadingDialog()
                            }
                        })
    }

    /**
     * History is cleared before the params, and selectState runs last, so the mode reads the
     * now-empty params and becomes NORMAL.
     */
    fun onResetFilter() {
        clearFilterHistory()
        filterRepo.clearFilterParams()
        selectState()
    }

    /**
     * The new params are stored before selectState so the mode reflects the user's choices. A null
     * view model throws inside mapParams.
     */
    fun onLeaveFilter(paramsViewModel: FilterParamsViewModel?) {
        filterRepo.filterParams(FilterMapper.mapParams(paramsViewModel))
        selectState()
        clearFilterHistory()
        if (isViewAttached) {
            view!!.closeFilter(true)
        }
    }

    private fun selectState() {
        UiMode.currentState(if (filterRepo.filterParams().isEmpty) UiMode.NORMAL else UiMode.FILTER)
    }

    private fun clearFilterHistory() {
        // If the filter region has no region set, the non-null assertion throws.
        filterRepo.clearFilterHistory(filterRepo.filterRegion().region()!!)
    }
}
