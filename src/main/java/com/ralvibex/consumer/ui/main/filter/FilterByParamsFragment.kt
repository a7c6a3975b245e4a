/*
 * Runs the filter screen. On view creation it wires the reset and cancel buttons, attaches itself
 * to the presenter and asks it to load data. The presenter answers through showData with the view
 * model and groups, which sets up the list adapter, the apply button and the deals toggle. Apply
 * logs an analytics event and hands the view model to presenter.onLeaveFilter. Cancel and back
 * finish the activity with RESULT_CANCELED. The presenter is detached in onDestroyView.
 */
package com.ralvibex.consumer.ui.main.filter

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvibex.consumer.databinding.FragmentFilterByParamsBinding
import com.ralvibex.consumer.ui.main.filter.filter.FilterParamsViewModel
import com.ralvibex.consumer.utils.MixpanelUtils
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxCompoundButton

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import rx.Subscription

import timber.log.Timber

@AndroidEntryPoint
class FilterByParamsFragment : Hilt_FilterByParamsFragment<FragmentFilterByParamsBinding>(), FilterByParamsView {

    private var adapter: ExpandableAdapter? = null

    @Inject
    lateinit var presenter: FilterByParamsPresenter

    private var restaurantsWithDealsSubscription: Subscription? = null

    override fun inflateLayout(): FragmentFilterByParamsBinding {
        return FragmentFilterByParamsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnReset.setOnClickListener { view -> resetFilter() }
        binding.btnCancel.setOnClickListener { view -> closeFilter(false) }

        // The view is attached before loadData, so a showData callback from the load has a view to
        // reach.
        presenter.attachView(this)
        presenter.loadData()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showData(filterParams: FilterParamsViewModel?, paramObjects: List<PreferenceGroup>) {
        // Each tap on the filter button logs the event and passes the current filterParams to the
        // presenter.
        RxView.clicks(binding.btnFilter)
                .map { aVoid -> filterParams!!.sorting() }
                .subscribe { sorting ->
                    MixpanelUtils.onFilterApplied(context)
                    presenter.onLeaveFilter(filterParams)
                }

        iniFilterPreferences(filterParams, paramObjects)

        initRestaurantsWithDeals(filterParams)
    }

    private fun iniFilterPreferences(filterParams: FilterParamsViewModel?, paramObjects: List<PreferenceGroup>) {
        adapter = ExpandableAdapter(activity, paramObjects, filterParams)
        binding.expandableListView.adapter = adapter
        binding.expandableListView.layoutManager = LinearLayoutManager(context)
    }

    private fun initRestaurantsWithDeals(filterParams: FilterParamsViewModel?) {
        val btnWithDeals = binding.btnWithDeals;
        // The box is set before subscribing, because checkedChanges emits the current state on
        // subscription; the first emission then echoes the stored value back.
        btnWithDeals.isChecked = filterParams!!.withDealsOnly();

        // If showData runs again, the previous subscription is dropped so only one listener writes
        // to the view model.
        if (restaurantsWithDealsSubscription != null) {
            if (!restaurantsWithDealsSubscription!!.isUnsubscribed)
                restaurantsWithDealsSubscription!!.unsubscribe()
        }

        restaurantsWithDealsSubscription = RxCompoundButton.checkedChanges(binding.btnWithDeals)
                .subscribe({ aBoolean -> filterParams.withDealsOnly(aBoolean) }) { throwable -> Timber.e(throwable, "Checkbox error") }

        // The subscription is passed to presenter.unsubscribeOnDetach.
        presenter.unsubscribeOnDetach(restaurantsWithDealsSubscription!!)
    }

    override fun closeFilter(isResultOk: Boolean) {
        requireActivity().setResult(if (isResultOk) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    /**
     * adapter stays null until showData runs, so a reset before data loads does nothing.
     * Unchecking btnWithDeals also fires checkedChanges, which writes false into filterParams.
     */
    private fun resetFilter() {
        if (adapter != null) {
            adapter?.resetFilterParams()
            binding.btnWithDeals.isChecked = false
            presenter.onResetFilter()
        }
    }

    /**
     * Returning true reports the back press as handled here.
     */
    override fun onBackPressed(): Boolean {
        closeFilter(false)
        return true
    }


}
