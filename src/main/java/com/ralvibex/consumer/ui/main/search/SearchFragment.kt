/*
 * Shows restaurant search results and drives them from the text typed into the search box.
 * onViewCreated builds the adapter and paginator, attaches the presenter and only then subscribes
 * to text changes, because that subscription calls the presenter. Each edit resets the region and
 * saves the keyword, and blank text clears the list at once. After an 800 ms pause the first
 * non-blank term is tracked, and the list is cleared on the main thread. The presenter calls back
 * through showRestaurants, showRestaurant and isCurrentKeyword.
 */
package com.ralvibex.consumer.ui.main.search

import app.analytics.KeyboardHelper
import app.analytics.MixpanelTracker
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import ui.base.BaseActivity
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.jakewharton.rxbinding.widget.RxTextView
import app.databinding.SearchBinding
import logging.Logger
import pagination.Paginator
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchFragment : BaseHiltFragment<SearchBinding>(), SearchResultsView, RestaurantSelectionListener {

    /**
     * Never assigned here; it must be set before onViewCreated, which uses it unchecked.
     */
    lateinit var presenter: SearchPresenter

    /**
     * Created in onViewCreated, so showRestaurants must not run before then.
     */
    lateinit var adapter: RestaurantAdapter
    private var pagingHelper: Paginator? = null
    /**
     * Set when the search opens and cleared after the first non-blank debounced term, so that
     * event is tracked once per opening.
     */
    private var isQueryPending = false

    override fun inflateBinding(): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    /**
     * Example: real height 2000, toolbar 150, status bar 50 gives 1800 / 2.5 = 720 px.
     */
    private fun calculateListHeight(): Int {
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        // Throws if the host is not a BaseActivity or the fragment is detached.
        val maxHeight = size.y - resources.getDimensionPixelSize(R.dimen.toolbar_height) - (activity as BaseActivity?)!!.statusBarHeight
        return (maxHeight / 2.5).toInt()
    }

    private fun setupSearchObservables() {
        isQueryPending = true
        MixpanelTracker.trackSearchOpen(context)
        binding.searchContainer.searchContainer.searchEditText.requestFocus()
        presenter.cancelRequest()
        KeyboardHelper.showKeyboard(requireActivity(), binding.searchContainer.searchContainer.searchEditText)

        // Returns true for every action, so no IME action falls through to default handling.
        binding.searchContainer.searchContainer.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            // IME action "done"
            if (actionId == 6) {
                KeyboardHelper.hideKeyboard(requireActivity(), binding.searchContainer.searchByName)
                binding.searchContainer.searchContainer.searchEditText.clearFocus()
            }
            true
        }

        // RxBinding emits the current text on subscribe, so this chain runs once at setup; with an
        // empty box the list is cleared immediately.
        val searchSubscriptions = RxTextView.textChanges(binding.searchContainer.searchContainer.searchEditText)
            .doOnNext { presenter.resetRegion() }
            .map { it.toString() }
            .doOnNext { presenter.saveKeyword(it) }
            .doOnNext { s -> if (s.trim { it <= ' ' }.isEmpty()) clearSearchResults() }
            .debounce(800L, TimeUnit.MILLISECONDS)
            .doOnNext { s ->
                if (s.trim { it <= ' ' }.isNotEmpty() && isQueryPending) {
                    MixpanelTracker.trackSearchTermEntered(context)
                    isQueryPending = false
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ clearSearchResults() }, { Logger.error(it, "Search error") })

        presenter.addSubscription(searchSubscriptions)
    }

    private fun createPagingHelper(): Paginator {
        return Paginator
            .with(binding.list, presenter)
            .setLoadingTriggerThreshold(0)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(LoadingRowFactory())
            .build()
    }

    fun clearSearchResults() {
        presenter.cancelRequest()
        // fromServer false hides the empty view, so a cleared list shows no "no results" state.
        showRestaurants(emptyList(), false)

        // A reload runs only when the presenter reports its empty state.
        if (presenter.isEmptyState()) {
            presenter.loadRestaurants(false, false)
        }
    }

    override fun showRestaurant(restaurant: Restaurant) {
        BookingActivity.start(requireContext(), restaurant)
    }

    fun showRestaurantInfo(restaurant: Restaurant) {
        InfoActivity.startWithRestaurant(requireActivity(), restaurant)
    }

    override fun onRestaurantSelected(restaurant: Restaurant) {
        presenter.openRestaurant(restaurant.id())
    }

    override fun isCurrentKeyword(keyword: String): Boolean {
        // Both sides are trimmed, so " pizza " matches "pizza".
        return binding.searchContainer.searchContainer.searchEditText.text.toString().trim { it <= ' ' } == keyword.trim { it <= ' ' }
    }

    override fun showRestaurants(restaurants: List<Restaurant>?, fromServer: Boolean) {
        // Only server results show the empty view; local clears leave it hidden and unregistered.
        binding.emptyView.visibility = if (fromServer) View.VISIBLE else View.INVISIBLE
        binding.list.setEmptyView(if (fromServer) binding.emptyView else null)

        // Read before setRestaurants changes the adapter. The list scrolls to the top only when an
        // empty list gets its first items.
        val scrollToTop = adapter.isEmpty() && restaurants != null && !restaurants.isEmpty()
        adapter.setRestaurants(restaurants)

        if (scrollToTop) {
            binding.list.setSelection(0)
        }
    }

    override fun onDestroyView() {
        // The paginator is unbound before the presenter is detached. The non-null assertion relies
        // on onViewCreated having run.
        pagingHelper!!.unbind()
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchContainer.searchContainer.searchEditText.run {
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
        }

        binding.list.run {
            setNestedScrollingEnabled(true)
            setEmptyView(binding.emptyView)
        }

        // Adapter and list setup must come before createPagingHelper, which wraps binding.list.
        val maxListHeight = calculateListHeight()
        adapter = RestaurantAdapter(context, maxListHeight, this)
        binding.list.setAdapter(adapter)

        binding.list.setOnItemClickListener { parent, _, position, _ ->
            if (binding.searchContainer.searchContainer.searchEditText.visibility == View.VISIBLE) {
                KeyboardHelper.hideKeyboard(requireActivity(), binding.searchContainer.searchContainer.searchEditText)
            }

            showRestaurantInfo(parent.getItemAtPosition(position) as Restaurant)
        }

        pagingHelper = createPagingHelper()
        binding.searchContainer.backButton.setOnClickListener { requireActivity().onBackPressed() }

        // Must precede setupSearchObservables, which calls the presenter.
        presenter.attach(this)
        setupSearchObservables()
    }

    companion object
}
