/*
 * Runs the restaurant list screen: a RecyclerView of restaurants, a sort bar, and filter and map
 * buttons that belong to the host MainActivity. onViewCreated builds the adapter and paginator,
 * attaches this view to the presenter, starts a load for the current filter mode and then wires
 * the sort radio group into an Rx chain. That chain writes the chosen sorting into the shared
 * filter state and hands it to the presenter. The presenter answers through the RestaurantListView
 * methods, which update the list, the sort highlight and the filter count. The sort choice is kept
 * in default shared preferences under SORT_BY_PRIORITY and reported to Mixpanel.
 */
package app.restaurantlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.MixpanelTracker;
import analytics.RxBus;
import app.databinding.SortListBinding;
import events.RestaurantSelectedEvent;
import filter.FilterViewModel;
import filter.SortingOption;
import mode.FilterModeController;
import app.region.FilterStore;
import app.region.RegionRepository;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.ui.booking.BookingActivity;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.search.SearchRestaurantsActivity;
import com.ralvibex.consumer.ui.map.multi.RestaurantsMapActivity;
import com.ralvibex.consumer.ui.toolbars.MainToolbar;

import java.util.List;

import ta.b_2;

import tb.n_2;

import u4.a_2;

import vd.e_2;
import vd.l_2;

import w9.d_2;

/**
 * The injected fields must be set before onViewCreated. The host must be a MainActivity, because
 * onPause, onResume and onViewCreated cast getActivity() to it without checking.
 */
public final class RestaurantListFragment extends ViewBindingHiltFragment<SortListBinding>
        implements RestaurantListView, RestaurantClickListener {

    public static final Companion Companion = new Companion();

    // injected
    public FilterStore searchSession;
    /**
     * Passed to the adapter when it is built in onViewCreated.
     */
    public RegionRepository restaurantSource;
    public RestaurantListPresenter presenter;
    public RxBus router;

    /**
     * Filter-count badge inside the activity's buttons layout. It is looked up in onViewCreated
     * and updated by showRestaurantCount.
     */
    private TextView filterCountView;

    //internal state
    private a_2 paginator;
    private RestaurantListAdapter adapter;
    /**
     * Running sum of the vertical scroll deltas. Only the change in each callback is used, to
     * choose which way the sort bar slides.
     */
    private int scrollOffset;
    /**
     * View-model copy of the search session's filter params. Sorting changes are written here and
     * passed to the presenter. It is read again from the session when the filter or map screen
     * returns RESULT_OK.
     */
    private FilterViewModel filterState;
    /**
     * Holds the sort radio group chain built in subscribeToSorting. That chain is also registered
     * with the presenter.
     */
    private l_2 subscription;

    public final RestaurantListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected SortListBinding createViewBinding() {
        return SortListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called, and the toolbar search button would not
        // be set up.
        setHasOptionsMenu(true);

        // With no stored preference, the default true reports popularity sorting.
        MixpanelTracker.INSTANCE.setSortingType(
            getContext(),
            PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("SORT_BY_PRIORITY", true)
                ? MixpanelTracker.SortOrder.POPULARITY.getLabel()
                : MixpanelTracker.SortOrder.NEARBY.getLabel()
        );
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupToolbarSearch();
    }

    @Override
    public void onDestroyView() {
        paginator.b();
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Hides the activity's buttons and reservations whenever the list leaves the foreground.
        // onResume shows them again only while the fragment is user-visible.
        super.onPause();

        ((MainActivity) getActivity()).getButtonsLayout().setVisibility(View.GONE);
        ((MainActivity) getActivity()).setReservationsVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            ((MainActivity) getActivity()).getButtonsLayout().setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setReservationsVisible(true);
        }

        MixpanelTracker.INSTANCE.trackEvent(getContext(), MixpanelTracker.Event.VIEW_LIST_PAGE);
    }

    @Override
    public void onStop() {
        // Reports the current sorting mode as a list-page view. searchSession must be set by this
        // point.
        MixpanelTracker.INSTANCE.trackViewListPage(
            getContext(),
            searchSession.getSortingMode().getValue()
        );

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The buttons live in the activity's layout, so their click listeners are bound to this
        // fragment again each time its view is created.
        View buttonsLayout = (
            (MainActivity) getActivity()).getButtonsLayout();
        buttonsLayout.findViewById(R.id.filterButton).setOnClickListener(
            v -> openFilters()
        );
        buttonsLayout.findViewById(R.id.mapViewButton).setOnClickListener(
            v -> openMap()
        );

        filterCountView = buttonsLayout.findViewById(R.id.numberOfFiltersTextView);

        adapter = new RestaurantListAdapter(getContext(), this, restaurantSource);

        getBinding().list.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().list.setAdapter(adapter);

        // The sort bar moves opposite to each scroll delta and is kept within -height..0, so it is
        // at most fully hidden and at most fully shown.
        getBinding().list.k(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int height = getResources().getDimensionPixelSize(R.dimen.sort_layout_height);

                // slide the sort bar with the list, between fully shown and fully hidden
                if (scrollOffset > scrollOffset + dy) {
                    // Scrolling up (dy < 0) raises the bar, capped at 0. Example: translation -40
                    // with dy -30 gives -10. Translation -40 with dy -60 would give 20, so it is
                    // clamped to 0. A dy of 0 changes nothing.
                    getBinding().sortLayout.setTranslationY(
                        getBinding().sortLayout.getTranslationY() - dy <= 0
                            ? getBinding().sortLayout.getTranslationY() - dy
                            : 0
                    );
                } else if (scrollOffset < scrollOffset + dy) {
                    // Scrolling down (dy > 0) lowers the bar, stopping at -height. Example: height
                    // 120, translation -100 and dy 50 would give -150, so it is clamped to -120.
                    getBinding().sortLayout.setTranslationY(
                        getBinding().sortLayout.getTranslationY() - dy >= -height
                            ? getBinding().sortLayout.getTranslationY() - dy
                            : -height
                    );
                }

                scrollOffset += dy;
            }
        });

        // The paginator is built on the list with the presenter as its source and
        // LoadingRowCallback for its loading rows. onDestroyView calls it, so it has to be created
        // here.
        paginator = a_2.a.b(getBinding().list, presenter)
            .d(0)
            .a(true)
            .c(new LoadingRowCallback())
            .b();

        // The view is attached before the first load request, so the presenter has a view to
        // report results to.
        presenter.attachView2(this);

        presenter.loadRestaurants(FilterModeController.INSTANCE.getCurrentMode(), false, false);

        // filterState must be set before subscribeToSorting, which reads its sorting on the next
        // line.
        filterState = searchSession.getFilterParams().toViewModel();
        subscribeToSorting();

        presenter.loadInitialData();
    }

    public void openMap() {
        // Request code 5 is the value onActivityResult checks for the map screen.
        RestaurantsMapActivity.Companion.startForResult(this, 5);
    }

    public void openFilters() {
        MixpanelTracker.INSTANCE.trackFilterOpen(getContext());
        // Request code 2 is the value onActivityResult checks for the filter screen.
        FilterActivity.Companion.startForResult(this, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: filter screen, 5: map screen
        if (resultCode == Activity.RESULT_OK && (
            requestCode == 2 || requestCode == 5
        )) {
            // Picks up filters changed on the other screen, then takes the reload path of
            // showLoadingState.
            filterState = searchSession.getFilterParams().toViewModel();
            showLoadingState(true);
        }
    }

    @Override
    public void showRestaurants(List<Restaurant> restaurants, boolean query, Location location) {
        // The empty view appears only for a query result with no restaurants. When query is false,
        // the list stays visible even if it is empty, as happens when showLoadingState clears it.
        getBinding().emptyView.setVisibility(
            query && (restaurants == null || restaurants.isEmpty())
                ? View.VISIBLE
                : View.INVISIBLE
        );

        getBinding().list.setVisibility(
            !query || (restaurants != null && !restaurants.isEmpty()) ? View.VISIBLE : View.INVISIBLE
        );

        // The adapter is updated in every case, including a null or empty list.
        adapter.updateRestaurants(restaurants, location);
    }

    @Override
    public void showError(Throwable e) {
        // The throwable is ignored, and any error shows the no-internet dialog.
        showContent();
    }

    @Override
    public void showRestaurant(Restaurant restaurant) {
        router.send(RestaurantSelectedEvent.Companion.of(restaurant));
    }

    @Override
    public void addRestaurant(final Restaurant restaurant) {
        BookingActivity.Companion.start(requireContext(), restaurant);
    }

    @Override
    public void showLoadingState(boolean useLocation) {
        // true cancels the running load, shows the list from n_2.g() with no location and reloads
        // for the current filter mode. false resets the sorting to mobile priority, checks its
        // radio button and asks the presenter to apply it.
        if (useLocation) {
            presenter.cancelLoad();

            showRestaurants(n_2.g(), false, null);
            presenter.loadRestaurants(FilterModeController.INSTANCE.getCurrentMode(), false, false);
        } else {
            filterState.setSorting(SortingOption.MOBILE_SORT_PRIORITY);

            getBinding()
                .orderRadioGroup
                .check(filterState.getSorting().getId());

            presenter.applySorting(SortingOption.MOBILE_SORT_PRIORITY, filterState);
        }
    }

    @Override
    public void onRestaurantFavorite(Restaurant restaurant) {
        // Favoriting asks the presenter to load the restaurant again by its id.
        presenter.loadRestaurantById(restaurant.id());
    }

    @Override
    public void onRestaurantOpen(Restaurant restaurant) {
        showRestaurant(restaurant);
    }

    @Override
    public void showRestaurantCount(int count) {
        filterCountView.setText(String.valueOf(count));
        // A count of 0 hides the badge instead of showing "0".
        filterCountView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showContent() {
        showErrorDialog(
            getResources().getString(R.string.dialog_no_internet_title),
            getResources().getString(R.string.dialog_no_internet_msg)
        );
    }

    public final void showErrorDialog(String title, String message) {
        // Builds a dialog from the given title and message, with an OK button whose listener
        // dismisses it.
        new AlertDialog.Builder(requireContext())
            .p(title)
            .h(message)
            .l(android.R.string.ok, (di, i) -> dismissDialog(di, i))
            .d(false)
            .s();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showSorting(SortingOption sorting) {
        // The stored value is true only for the mobile-priority button. onCreate reads it back on
        // the next launch.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
            .putBoolean("SORT_BY_PRIORITY", sorting.getId() == R.id.btnMobileSortPriority)
            .apply();

        MixpanelTracker.INSTANCE.setSortingType(
            getContext(),
            (sorting.getId() == R.id.btnMobileSortPriority
                ? MixpanelTracker.SortOrder.POPULARITY
                : MixpanelTracker.SortOrder.NEARBY).getLabel()
        );

        // The chosen option gets green text and a green first compound drawable, and the other
        // option gets dark gray. Both buttons need a drawable at index 0. Any other id leaves the
        // colors unchanged.
        switch (sorting.getId()) {
            case R.id.btnMobileSortPriority:
                getBinding().btnNearTo.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray));
                getBinding().btnMobileSortPriority.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));

                getBinding().btnNearTo.getCompoundDrawables()[0].setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.dark_gray),
                    PorterDuff.Mode.SRC_ATOP
                );

                getBinding().btnMobileSortPriority.getCompoundDrawables()[0].setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.green),
                    PorterDuff.Mode.SRC_ATOP
                );

                break;
            case R.id.btnNearTo:
                getBinding().btnMobileSortPriority.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray));
                getBinding().btnNearTo.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));

                getBinding().btnMobileSortPriority.getCompoundDrawables()[0].setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.dark_gray),
                    PorterDuff.Mode.SRC_ATOP
                );

                getBinding().btnNearTo.getCompoundDrawables()[0].setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.green),
                    PorterDuff.Mode.SRC_ATOP
                );

                break;
        }

        // Choosing priority sorting reloads at once. For NEAR_TO, the reload comes from the
        // permission step in subscribeToSorting.
        if (sorting.getId() == R.id.btnMobileSortPriority) {
            showLoadingState(true);
        }
    }

    private void setupToolbarSearch() {
        // Outside a MainActivity there is no toolbar, and nothing is set up.
        MainToolbar toolbar = getActivity() instanceof MainActivity
                            ? ((MainActivity) getActivity()).getToolbar()
                            : null;
        if (toolbar != null) {
            toolbar.hideSearchViews();
            toolbar.getSearchButton().setVisibility(View.VISIBLE);
            toolbar.getSearchButton().setOnClickListener(v -> openSearch());
        }
    }

    private void openSearch() {
        SearchRestaurantsActivity.Companion.start(requireContext());
    }

    private void subscribeToSorting() {
        // The group is checked to the stored sorting before the chain below is built.
        getBinding().orderRadioGroup.check(filterState.getSorting().getId());

        // An existing subscription is passed to g() unless c() reports true, before the field is
        // overwritten below.
        if (subscription != null && !subscription.c()) {
            subscription.g();
        }

        // On each check change, the id is mapped to a SortingOption, stored in filterState and
        // sent to the presenter. NearToCheck then tests the option before the fine and coarse
        // location permission request.
        b_2 rxPermissions = new b_2(requireActivity());

        // sorting by distance needs the location permission
        e_2 sortings = d_2.a(getBinding().orderRadioGroup)
            .B(it -> SortingFromIndex.INSTANCE.toSorting((Integer) it))
            .p(it -> filterState.setSorting((SortingOption) it))
            .p(it -> presenter.applySorting((SortingOption) it, filterState))
            .t(it -> NearToCheck.INSTANCE.isNearTo((SortingOption) it))
            .e(rxPermissions.c(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            ));

        // The Boolean at the end of the chain picks the branch of showLoadingState: true takes the
        // reload path, false the reset-to-priority path. Errors go to me.a_2.d with a message.
        subscription = sortings.M(
            it -> showLoadingState((Boolean) it),
            it -> me.a_2.d((Throwable) it, "Failed to get permission")
        );

        // The presenter also keeps the subscription.
        presenter.addSubscription(subscription);

        // When the stored sorting is mobile priority, this runs showLoadingState(true). That
        // cancels the load started earlier in onViewCreated and starts it again.
        showSorting(filterState.getSorting());
    }

    public static final class Companion {

        private Companion() {
        }

        public final RestaurantListFragment create() {
            return new RestaurantListFragment();
        }

    }

}
