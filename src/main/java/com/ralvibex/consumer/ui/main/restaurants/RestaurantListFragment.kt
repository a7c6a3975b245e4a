/*
 * Shows a paginated restaurant list with a sort toggle, plus filter and map buttons that live in
 * the host MainActivity's button layout. RestaurantListPresenter does the loading and pushes
 * results back through the RestaurantListView methods, and it is also passed to Paginate to drive
 * page loads. onViewCreated fixes the setup order: adapter and pager, then attaching the
 * presenter, then reading filter params, then wiring the sort radio group, then loadData. Choosing
 * a sort updates the shared filterParams and the presenter. Results returning from the filter or
 * map screens re-read those params and reload the list.
 */
package com.ralvibex.consumer.ui.main.restaurants

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.databinding.FragmentListBinding
import com.ralvibex.consumer.msg.MsgOpenRestaurantInfo
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.ui.main.filter.FilterActivity
import com.ralvibex.consumer.ui.main.filter.filter.FilterParamsViewModel
import com.ralvibex.consumer.ui.main.filter.filter.Sorting
import com.ralvibex.consumer.ui.main.main.MainActivity
import com.ralvibex.consumer.ui.main.search.SearchRestaurantsActivity
import com.ralvibex.consumer.ui.map.multi.RestaurantsMapActivity
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.RxBus
import com.ralvibex.consumer.utils.paginate.Paginate
import com.ralvibex.consumer.utils.paginate.recycler.LoadingListItemCreator
import com.jakewharton.rxbinding.widget.RxRadioGroup
import com.tbruyelle.rxpermissions.RxPermissions

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import rx.Subscription
import rx.functions.Action1

import timber.log.Timber

/**
 * Acts as the presenter's view and as the adapter's callback for row taps, so both user actions
 * and loaded data pass through this one class.
 */
@AndroidEntryPoint
class RestaurantListFragment :
    BaseViewBindingFragment<FragmentListBinding>(),
    RestaurantListView,
    RestaurantsListAdapterCallback {

    @JvmField
    @Inject
    var filterRepo: FilterRepository? = null

    @JvmField
    @Inject
    var metaRepo: MetadataRepository? = null

    @Inject
    lateinit var presenter: RestaurantListPresenter

    /**
     * Replaced on every initOrderRadioGroup call, and the old subscription is unsubscribed first
     * so two streams never react to the same radio group.
     */
    private var sortingRadioGroupSubscription: Subscription? = null

    @JvmField
    @Inject
    var rxBus: RxBus? = null

    private var adapter: RestaurantsListAdapter? = null
    /**
     * Running sum of every dy the list reports; the direction checks in the scroll listener reduce
     * to the sign of dy.
     */
    private var currentOffset = 0

    /**
     * Badge from the host activity's button layout; it is set in onViewCreated, before
     * showNumberOfFilters can safely run.
     */
    private var numberOfFiltersTextView: TextView? = null

    /**
     * Read from filterRepo in onViewCreated, changed in place by the sort stream, and replaced
     * after the filter or map screen returns RESULT_OK.
     */
    private var filterParams: FilterParamsViewModel? = null

    private var paginate: Paginate? = null

    override fun inflateLayout(): FragmentListBinding {
        return FragmentListBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The super property is restored from the saved preference, which defaults to true, so a
        // first launch reports popularity sorting.
        MixpanelUtils.registerSuperProperty(context, if (PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(
                        "SORT_BY_PRIORITY",
                        true
                    )
            ) {
                MixpanelUtils.SortingValue.POPULARITY
            } else {
                MixpanelUtils.SortingValue.NEARBY
            }.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons belong to MainActivity, so this cast throws ClassCastException under any
        // other host activity.
        val buttonsLayoutBinding = (activity as MainActivity).buttonsLayout
        buttonsLayoutBinding.findViewById<View>(R.id.filterButton)!!.setOnClickListener { showFilterParams() }
        buttonsLayoutBinding.findViewById<View>(R.id.mapViewButton)!!.setOnClickListener { showRestaurantMap() }
        numberOfFiltersTextView = buttonsLayoutBinding.findViewById<TextView>(R.id.numberOfFiltersTextView)

        adapter = RestaurantsListAdapter(
            context, this, metaRepo
        )
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.adapter = adapter

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The sort bar slides up with the content and back down, clamped to the range from
                // -sortLayoutHeight to 0.
                val sortLayoutHeight =
                    resources.getDimensionPixelSize(R.dimen.sort_layout_height)

                var translation: Float

                // Scrolling up
                if (currentOffset > currentOffset + dy) {
                    translation = if (binding.sortLayout.translationY - dy > 0)
                        0F else
                        binding.sortLayout.translationY - dy.toFloat()
                    binding.sortLayout.translationY = translation
                }
                // Scrolling down
                else if (currentOffset < currentOffset + dy) {
                    translation =
                        if (binding.sortLayout.translationY - dy < -sortLayoutHeight)
                            -sortLayoutHeight.toFloat() else
                            binding.sortLayout.translationY - dy.toFloat()
                    binding.sortLayout.translationY = translation
                }

                currentOffset += dy
            }
        })

        // A threshold of 0 asks for the next page only when the last item comes into view, and a
        // loading row is appended while a page loads.
        paginate = Paginate.with(binding.list, presenter)
            .setLoadingTriggerThreshold(0)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(object : LoadingListItemCreator {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RestaurantsListAdapter.LoadingViewHolder {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.loading_row,
                        parent,
                        false
                    )
                    return RestaurantsListAdapter.LoadingViewHolder(view)
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
                    // The first loading row fills two thirds of the screen height
                    if (position == 0) {
                        // With a screen 1920 px tall this gives 1920 - 640 = 1280 px, measured
                        // from the whole display rather than the list.
                        holder?.itemView?.minimumHeight = Resources.getSystem().displayMetrics.heightPixels -
                                Resources.getSystem().displayMetrics.heightPixels / 3
                    } else {
                        // Raw pixels, not dp, so the height on screen varies with screen density.
                        holder?.itemView?.minimumHeight = 150
                    }
                }
            })
            .build()

        // The view is attached before the presenter is asked to show restaurants or load data.
        presenter.attachView(this)
        presenter.onShowRestaurants(UiMode.currentState(), false, false)

        // Must be assigned before initOrderRadioGroup, which dereferences filterParams with !!.
        filterParams = filterRepo!!
            .filterParams()
            .toViewModel()

        initOrderRadioGroup()

        presenter.loadData()
    }

    private fun initOrderRadioGroup() {
        // The button for the saved sorting is checked before the change stream is built.
        binding.orderRadioGroup.check(filterParams!!.sorting().btnId)
        if (sortingRadioGroupSubscription != null && !sortingRadioGroupSubscription!!.isUnsubscribed) {
            sortingRadioGroupSubscription!!.unsubscribe()
        }

        val rxPermissions = RxPermissions(requireActivity())

        // Each checked change is mapped to a Sorting, stored in filterParams and sent to the
        // presenter. Only NEAR_TO continues on to the location permission request. A grant reloads
        // the list through refreshList(true), and a denial reverts to priority sorting through
        // refreshList(false).
        sortingRadioGroupSubscription = RxRadioGroup.checkedChanges(binding.orderRadioGroup)
            .map { btnId: Int -> Sorting.fromBtnId(btnId) }
            .doOnNext { sorting: Sorting -> filterParams!!.sorting(sorting) }
            .doOnNext { sorting: Sorting -> presenter.onSort(sorting, filterParams) }
            .filter { sorting: Sorting -> Sorting.NEAR_TO == sorting }
            .compose(
                rxPermissions.ensure(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            .subscribe(
                Action1 { grantedLocation: Boolean -> refreshList(grantedLocation) },
                Action1 { throwable: Throwable ->
                    Timber.e(
                        throwable,
                        "Failed to get permission"
                    )
                }
            )

        // The presenter also holds this subscription, so it is released when the view detaches.
        presenter.unsubscribeOnDetach(sortingRadioGroupSubscription!!)
        setSelectedSortingOption(filterParams!!.sorting())
    }

    /**
     * Saves the choice as SORT_BY_PRIORITY, which onCreate reads back, reports it as a super
     * property, and highlights the active button in green with the other in dark gray. Only
     * priority sorting reloads here, because NEAR_TO reloads after the permission check in the
     * radio stream.
     */
    override fun setSelectedSortingOption(sorting: Sorting) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean("SORT_BY_PRIORITY", sorting.btnId == R.id.btnMobileSortPriority)
            .apply()
        MixpanelUtils.registerSuperProperty(context, if (sorting.btnId == R.id.btnMobileSortPriority) {
            MixpanelUtils.SortingValue.POPULARITY
        } else {
            MixpanelUtils.SortingValue.NEARBY
        }.value)
        when (sorting.btnId) {
            R.id.btnMobileSortPriority -> {
                binding.btnNearTo.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.dark_gray)
                )
                binding.btnMobileSortPriority.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green)
                )
                // Index 0 is the left compound drawable; each button needs one, otherwise this
                // call throws.
                binding.btnNearTo.compoundDrawables[0].setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.dark_gray),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.btnMobileSortPriority.compoundDrawables[0].setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.green),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            R.id.btnNearTo -> {
                binding.btnMobileSortPriority.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.dark_gray)
                )
                binding.btnNearTo.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.btnMobileSortPriority.compoundDrawables[0].setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.dark_gray),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.btnNearTo.compoundDrawables[0].setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.green),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        if (sorting.btnId == R.id.btnMobileSortPriority) {
            refreshList(true)
        }
    }

    /**
     * Pagination is unbound and the presenter detached while the binding still exists.
     */
    override fun onDestroyView() {
        paginate!!.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The bottom buttons and the notifications layout are shown only while this fragment is
        // visible to the user, but onPause hides them unconditionally.
        if (userVisibleHint) {
            (activity as MainActivity).let {
                it.buttonsLayout.visibility = View.VISIBLE
                it.showReservationNotificationsLayout(true)
            }
        }
        MixpanelUtils.timeEvent(context, MixpanelUtils.EventName.VIEW_LIST_PAGE)
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity).let {
            it.buttonsLayout.visibility = View.GONE
            it.showReservationNotificationsLayout(false)
        }
    }

    override fun onRestaurantOpen(restaurant: Restaurant) {
        showRestaurantInfo(restaurant)
    }

    override fun onReserveClicked(restaurant: Restaurant) {
        presenter.loadRestaurant(restaurant.id())
    }

    override fun showRestaurantInfo(restaurant: Restaurant) {
        rxBus!!.send(MsgOpenRestaurantInfo.create(restaurant))
    }

    /**
     * The list-page view event is sent with the current filter region each time the fragment
     * stops.
     */
    override fun onStop() {
        MixpanelUtils.onViewListPage(context, filterRepo!!.filterRegion().region())
        super.onStop()
    }

    override fun showRestaurants(restaurants: List<Restaurant>,
                                 showEmptyView: Boolean, currentLocation: Location?
    ) {
        // The empty view appears only when the caller asks for it and the list is empty.
        // refreshList passes false, so clearing the list shows a blank list instead.
        val empty = showEmptyView && restaurants.isNullOrEmpty()
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.INVISIBLE
        binding.list.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        // The current location goes to the adapter along with the items; it is null when the list
        // is cleared.
        adapter!!.swipeItems(restaurants, currentLocation)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        initToolbar()
    }

    private fun initToolbar() {
        // The safe cast skips toolbar setup when the fragment is not hosted by MainActivity.
        val toolbar = (activity as? MainActivity)?.toolbar
        if (toolbar != null) {
            toolbar.hideAllItems()
            toolbar.searchButton.visibility = View.VISIBLE
            toolbar.searchButton.setOnClickListener { showSearchByName() }
        }
    }

    private fun showSearchByName() {
        SearchRestaurantsActivity.start(requireContext())
    }

    override fun showFilterParams() {
        MixpanelUtils.onFilterOpen(context)
        FilterActivity.startForResult(this,
            FILTER_ACTIVITY_REQUEST)
    }

    override fun showRestaurantMap() {
        RestaurantsMapActivity.startForResult(this,
            MAP_ACTIVITY_REQUEST)
    }

    /**
     * With true, any pending restaurant request is cancelled, the list is cleared and a new load
     * starts. With false, used when location permission is denied, the sort falls back to
     * MOBILE_SORT_PRIORITY, the UI button is checked to match, and the presenter is told.
     */
    override fun refreshList(refresh: Boolean) {
        if (refresh) {
            presenter.cancelOnRestaurants()
            showRestaurants(listOf(), false, null)
            presenter.onShowRestaurants(UiMode.currentState(), false, false)
        } else {
            filterParams!!.sorting(Sorting.MOBILE_SORT_PRIORITY)
            binding.orderRadioGroup.check(filterParams!!.sorting().btnId)
            presenter.onSort(Sorting.MOBILE_SORT_PRIORITY, filterParams)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. The filter and map screens are handled alike, by
        // re-reading the params from the repository and reloading.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FILTER_ACTIVITY_REQUEST, MAP_ACTIVITY_REQUEST -> {
                    filterParams = filterRepo!!.filterParams().toViewModel()
                    refreshList(true)
                }
            }
        }
    }

    /**
     * A count of zero hides the badge instead of showing "0".
     */
    override fun showNumberOfFilters(size: Int) {
        numberOfFiltersTextView!!.text = size.toString()
        numberOfFiltersTextView!!.visibility = if (size == 0) View.GONE else View.VISIBLE
    }

    /**
     * Every error, whatever its type, is shown as the no-internet dialog.
     */
    override fun showError(throwable: Throwable) {
        showNoInternetError()
    }

    override fun showNoInternetError() {
        showErrorState(
            resources.getString(R.string.dialog_no_internet_title),
            resources.getString(R.string.dialog_no_internet_msg)
        )
    }

    override fun restaurantLoaded(restaurant: Restaurant) {
        BookingActivity.start(requireContext(), restaurant)
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back, so only its OK button
     * dismisses it.
     */
    fun showErrorState(title: String?, message: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    companion object {
        const val TAG = "RestaurantListFragment"
        /**
         * These request codes tell onActivityResult which screen returned; both are handled the
         * same way.
         */
        private const val FILTER_ACTIVITY_REQUEST = 2
        private const val MAP_ACTIVITY_REQUEST = 5

        @JvmStatic
        fun newInstance(): RestaurantListFragment {
            return RestaurantListFragment()
        }
    }
}
