/*
 * Shows a restaurant search screen. Typed text filters a paged list, tapping a row opens the
 * restaurant's info, and reserving starts booking once the presenter has loaded that restaurant.
 * onViewCreated sets up the list, adapter and pagination, attaches the presenter and only then
 * starts the text pipeline, because that pipeline calls the presenter from its first emission. The
 * presenter sends results back through showRestaurants and uses isSearchActual to compare a
 * result's term with the field. onDestroyView unbinds pagination before detaching the presenter.
 */
package com.ralvibex.consumer.ui.main.search

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.databinding.FragmentSearchBinding
import com.ralvibex.consumer.ui.base.EatActivity
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.ralvibex.consumer.utils.KeyboardUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.paginate.Paginate
import com.ralvibex.consumer.utils.paginate.abslistview.LoadingListItemCreator
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class SearchRestaurantsFragment :
    Hilt_SearchRestaurantsFragment<FragmentSearchBinding>(), SearchRestaurantsView,
    SearchRestaurantsAdapterCallback {

    companion object {
        const val TAG = "RestaurantListFragment"
    }

    @Inject
    lateinit var presenter: SearchRestaurantsPresenter
    lateinit var adapter: SearchRestaurantsAdapter
    private var paginate: Paginate? = null

    /**
     * Set when search opens and cleared after the first non-blank debounced term, so
     * onSearchTermEntered fires at most once per opening.
     */
    private var needToTrackSearchInputMixpanel = false

    override fun inflateLayout(): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchContainer.searchContainer.searchEditText.isFocusable = true
        binding.searchContainer.searchContainer.searchEditText.isFocusableInTouchMode = true
        binding.searchContainer.searchContainer.searchEditText.isCursorVisible = true

        binding.list.isNestedScrollingEnabled = true
        binding.list.setEmptyView(binding.emptyView)

        // elementHeight is computed once here, so every card gets the same height for this
        // adapter's lifetime.
        adapter = SearchRestaurantsAdapter(context, elementHeight, this)
        binding.list.adapter = adapter
        binding.list.setOnItemClickListener { adapterView, view, position, id ->
            if (binding.searchContainer.searchContainer.searchEditText.visibility == View.VISIBLE)
                KeyboardUtils.hideKeyboard(requireActivity(), binding.searchContainer.searchContainer.searchEditText)
            val restaurant: Restaurant = adapterView.getItemAtPosition(position) as Restaurant
            showRestaurantInfo(restaurant)
        }

        paginate = setUpPaginate()
        binding.searchContainer.btnCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        presenter.attachView(this)

        initSearch()
    }

    private fun initSearch() {
        needToTrackSearchInputMixpanel = true
        MixpanelUtils.onSearchOpen(context)
        binding.searchContainer.searchContainer.searchEditText.requestFocus()
        presenter.cancelOnRestaurants()
        KeyboardUtils.showKeyboard(requireActivity(), binding.searchContainer.searchContainer.searchEditText)
        binding.searchContainer.searchContainer.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(requireActivity(), binding.searchContainer.searchByName)
                binding.searchContainer.searchContainer.searchEditText.clearFocus()
            }
            true
        }

        // RxTextView emits the current text on subscribe, so an empty field refreshes the list
        // immediately. Blank input also refreshes before the debounce, while other input waits
        // until typing pauses for 800 ms. For example, typing "pi" then "piz" within 800 ms yields
        // one debounced refresh, for "piz".
        val searchSubs = RxTextView.textChanges(binding.searchContainer.searchContainer.searchEditText)
            .doOnNext { presenter.clearSearchHistory() }
            .map(CharSequence::toString)
            .doOnNext(presenter::saveInput)
            .doOnNext { if (it.trim { c -> c <= ' ' }.isEmpty()) refreshList() }
            .debounce(800, TimeUnit.MILLISECONDS)
            .doOnNext {
                if (it.trim { c -> c <= ' ' }.isNotEmpty() && needToTrackSearchInputMixpanel) {
                    MixpanelUtils.onSearchTermEntered(context)
                    needToTrackSearchInputMixpanel = false
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshList() },
                { Timber.d(it, "Search error") })
        // Handing the subscription to the presenter ties its lifetime to attachView and
        // detachView.
        presenter.unsubscribeOnDetach(searchSubs)
    }

    private fun setUpPaginate(): Paginate {
        return Paginate.with(binding.list, presenter)
            .setLoadingTriggerThreshold(0)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(object : LoadingListItemCreator {
                override fun newView(position: Int, parent: ViewGroup): View {
                    return LayoutInflater.from(parent.context)
                        .inflate(R.layout.loading_row, parent, false).apply {
                            // When the loading row is the first and only row, it is stretched to
                            // the list's measured height, so the first load fills the screen.
                            if (position == 0 && parent.childCount == 0) {
                                minimumHeight = parent.measuredHeight
                            }
                        }
                }

                override fun bindView(position: Int, view: View) {
                }
            })
            .build()
    }

    override fun onDestroyView() {
        // paginate is assigned in onViewCreated, so it is non-null here. It is unbound before the
        // presenter, which serves as its callbacks, is detached.
        paginate!!.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showRestaurantInfo(restaurant: Restaurant) {
        InfoActivity.startForResult(requireActivity(), restaurant)
    }

    override fun showRestaurants(restaurants: List<Restaurant>?, showEmptyView: Boolean) {
        binding.emptyView.visibility = when (showEmptyView) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
        // When showEmptyView is false, the list does not swap in the placeholder even while the
        // adapter is empty.
        binding.list.setEmptyView(when (showEmptyView) {
            true -> binding.emptyView
            false -> null
        })

        // This must be read before setRestaurants, which fills the adapter. The list jumps to the
        // top only when going from no rows to some rows.
        val needToScrollUp = adapter.isEmpty && !restaurants.isNullOrEmpty()
        adapter.setRestaurants(restaurants)
        if (needToScrollUp) binding.list.setSelection(0)
    }

    override fun refreshList() {
        // Any in-flight load is cancelled first, so its late results cannot land on the cleared
        // list.
        presenter.cancelOnRestaurants()
        showRestaurants(listOf(), false)
        // The first page is requested directly only when the presenter reports that all items are
        // loaded. Otherwise no request is made here, and loading is left to the pagination bound
        // to the list.
        if (presenter.hasLoadedAllItems()) {
            presenter.onShowRestaurants(false, false)
        }
    }

    override fun isSearchActual(searchWord: String): Boolean {
        // Both sides are trimmed the same way, so a result for "pizza " still counts as current
        // while the field holds "pizza".
        return binding.searchContainer.searchContainer.searchEditText.text.toString()
            .trim { it <= ' ' } == searchWord.trim { it <= ' ' }
    }

    /**
     * Opens booking for the loaded restaurant
     */
    override fun restaurantLoaded(restaurant: Restaurant) {
        BookingActivity.start(requireContext(), restaurant)
    }

    override fun onReserveClicked(restaurant: Restaurant) {
        // Booking does not start here: restaurantLoaded starts BookingActivity once the presenter
        // has fetched this restaurant by id.
        presenter.loadRestaurant(restaurant.id())
    }

    // Card height: the space below the toolbar and status bar divided by 2.5
    private val elementHeight: Int
        get() {
            val display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val size = Point()
            // getRealSize measures the whole display, including any system bars.
            display.getRealSize(size)
            var height = size.y - resources.getDimensionPixelSize(R.dimen.toolbar_height)
            // This throws if the hosting activity is not an EatActivity.
            height -= (activity as EatActivity?)!!.statusBarHeight
            // For example, a real height of 2400, a toolbar of 168 and a status bar of 72 give
            // 2160 / 2.5 = 864 px. Any fraction is truncated.
            return (height / 2.5).toInt()
        }
}
