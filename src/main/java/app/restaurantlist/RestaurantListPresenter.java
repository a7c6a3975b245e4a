/*
 * Drives the restaurant list screen: it loads restaurant pages for the current region and filter
 * mode, opens a deep-linked restaurant, refreshes region data and applies sorting, pushing results
 * to the view on the main thread. Repository calls run as observables, and the view is checked
 * before each push because results may arrive after it detaches. The volatile loading flag and
 * loadDisposable are shared by the list-loading methods, and each new list load cancels the
 * previous one. Attaching a view subscribes to FragmentEvent on the bus, which resets that state,
 * and then checks for a pending deep link.
 */
package app.restaurantlist;

import android.location.Location;

import com.ralvibex.consumer.data.model.Region;
import com.ralvibex.consumer.data.model.Restaurant;

import java.util.Arrays;
import java.util.List;

import rx.schedulers.Schedulers;

import androidschedulers.Schedulers2;

import events.FragmentEvent;

import filtermode.FilterModeController;

import filters.FilterParamsBuilder;
import filters.SortingOption;

import kotlinsupport.Intrinsics;

import logging.Logger;

import app.view.BasePresenter;

import pagination.Pagination.PaginationListener;

import reactive.Observable;
import reactive.Subscription;

import app.region.FilterStore;
import app.region.RegionRepository;
import app.region.RestaurantRepository;

import app.analytics.DeepLinkState;
import shared.RxBus;

final public class RestaurantListPresenter extends BasePresenter<RestaurantListView> implements PaginationListener {

    private final FilterStore filterRepo;

    private final RestaurantRepository restRepo;

    private final RegionRepository metaRepo;

    private final RxBus rxBus;

    /**
     * True while a list load runs; isLoading and loadMore read it from the pagination side, hence
     * volatile.
     */
    private volatile boolean loading;

    /**
     * Subscription of the latest loadRestaurants call, kept apart from addSubscription so
     * cancelLoad can stop just this load.
     */
    private Subscription loadDisposable;

    public RestaurantListPresenter(
            FilterStore filterRepo,
            RestaurantRepository restRepo,
            RegionRepository metaRep,
            RxBus rxBus) {
        this.filterRepo = filterRepo;
        this.restRepo = restRepo;
        this.metaRepo = metaRep;
        this.rxBus = rxBus;
    }

    /**
     * Returns true when DeepLinkState yields a restaurant id; it then shows the spinner, fetches
     * that restaurant, drops null results and shows it on the main thread, hiding the spinner when
     * the stream ends or fails. Errors are only logged at debug level. With no id it does nothing
     * and returns false.
     */
    private final boolean checkDeepLink() {
        String restaurantId = DeepLinkState.instance.takeRestaurantId();
        boolean hasDeepLink = false;
        if (restaurantId != null) {
            hasDeepLink = true;
        }
        if (hasDeepLink) {
            if (this.isViewAttached()) {
                RestaurantListView view = this.getView();
                Intrinsics.checkNotNull(view);
                view.showLoading();
            }

            Observable restaurants = Observable.just(restaurantId)
                    .flatMap(id -> restRepo.getRestaurant((String) id))
                    .filter(restaurant -> (Boolean) RestaurantNonNullFunction.INSTANCE.invoke(restaurant))
                    .observeOn(Schedulers2.mainThread())
                    .doOnTerminate(() -> {
                        if (isViewAttached()) {
                            RestaurantListView view = getView();
                            Intrinsics.checkNotNull(view);
                            view.hideLoading();
                        }
                    });
            Subscription subscription = restaurants.subscribe(restaurant -> {
                if (isViewAttached()) {
                    RestaurantListView view = getView();
                    Intrinsics.checkNotNull(view);
                    view.showRestaurant((Restaurant) restaurant);
                }
            }, throwable -> Logger.logDebug((Throwable) throwable, "Check deepLink error"));
            this.addSubscription(subscription);
        }

        return hasDeepLink;
    }

    @Override
    public void attachView(RestaurantListView view) {
        super.attachView(view);
        Observable events = this.rxBus.observeEvents(FragmentEvent.class);
        Subscription subscription = events.subscribe(
                event -> resetState(),
                throwable -> Logger.logError((Throwable) throwable, ((Throwable) throwable).getMessage()));
        this.addSubscription(subscription);
        this.checkDeepLink();
    }

    /**
     * Unsubscribes the current list load and clears loading; if no load was ever started the flag
     * is left as it is. loadDisposable is not cleared, so a later call unsubscribes the same
     * subscription again.
     */
    public final void cancelLoad() {
        Subscription subscription = this.loadDisposable;
        if (subscription != null) {
            Intrinsics.checkNotNull(subscription);
            subscription.unsubscribe();
            this.loading = false;
        }

    }

    /**
     * Each source does its own findCurrentRegion lookup, one fetching the region cache and one
     * refreshing the region, on an io thread; zip waits for a value from each before calling the
     * merger, and an error from either is logged.
     */
    public final void refreshRegions() {
        Observable cachedRegion = this.metaRepo.findCurrentRegion()
                .flatMap(region -> metaRepo.fetchRegionCache((Region) region));
        Observable refreshedRegion = this.metaRepo.findCurrentRegion()
                .flatMap(region -> metaRepo.refreshRegion((Region) region));
        // Both requests run only for their side effects; the zipped value is ignored.
        Observable.zip(cachedRegion, refreshedRegion, (first, second) -> EmptyListMerger.INSTANCE.invoke(first, second))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers2.mainThread())
                .subscribe(ignored -> { },
                        throwable -> Logger.logError((Throwable) throwable, "Refresh regions error"));
    }

    /**
     * Runs for each FragmentEvent: clears loading, stops the running list load and asks an
     * attached view to show its loading state with reset set to true.
     */
    private final void resetState() {
        this.loading = false;
        this.cancelLoad();
        if (this.isViewAttached()) {
            RestaurantListView view = this.getView();
            Intrinsics.checkNotNull(view);
            view.showLoadingState(true);
        }

    }

    /**
     * Fetches one restaurant and appends it to the list, testing getView for null instead of
     * calling isViewAttached. A failure is shown by doOnError and then logged at debug level by
     * the subscriber.
     */
    public final void loadRestaurantById(String restaurantId) {
        RestaurantListView view = this.getView();
        if (view != null) {
            view.showLoading();
        }

        Observable restaurant = this.restRepo.getRestaurant(restaurantId);
        Observable restaurantObservable = restaurant
                .filter(item -> (Boolean) RestaurantNonNullFilter.INSTANCE.invoke(item))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers2.mainThread())
                .doOnTerminate(() -> {
                    RestaurantListView loadingView = getView();
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                })
                .doOnError(throwable -> {
                    RestaurantListView errorView = getView();
                    if (errorView != null) {
                        errorView.showError((Throwable) throwable);
                    }
                });
        Subscription restaurantSubscription = restaurantObservable.subscribe(item -> {
            RestaurantListView listView = getView();
            if (listView != null) {
                Intrinsics.checkNotNull(item);
                listView.addRestaurant((Restaurant) item);
            }
        }, throwable -> Logger.logDebug((Throwable) throwable, "Load restaurant error"));
        this.addSubscription(restaurantSubscription);
    }

    /**
     * Tells pagination whether more may be requested: false when the repository says the current
     * mode still needs a load for the selected region, true otherwise. In SEARCH an empty query
     * skips that test, so query "" with needsLoad true falls through to the break and returns
     * true. Any state outside the three cases throws IllegalStateException.
     */
    @Override
    public boolean canLoadMore() {
        Region region = this.filterRepo.getSortingMode().getValue();
        FilterModeController.Controller controller = FilterModeController.controller;
        switch (controller.current()) {
            case SEARCH: {
                boolean emptyQuery = Intrinsics.areEqual(this.filterRepo.getSearchQuery(), "");
                boolean needsLoad = this.restRepo.needsLoad(FilterModeController.SEARCH, region);
                if (!emptyQuery && needsLoad) {
                    return false;
                }
                break;
            }
            case FILTER:
                if (!this.restRepo.needsLoad(FilterModeController.FILTER, region)) {
                    break;
                }
                return false;
            case NORMAL:
                if (!this.restRepo.needsLoad(FilterModeController.NORMAL, region)) {
                    break;
                }
                return false;
            default: {
                String message = String.format("Not supported state - %s", Arrays.copyOf(new Object[]{controller.current()}, 1));
                throw new IllegalStateException(message);
            }
        }

        return true;
    }

    /**
     * synchronized together with the cancelLoad call, so the previous subscription is stopped
     * before loadDisposable is overwritten. The final observeOn(io) on the region lookup moves the
     * getRestaurants call onto an io thread, and the list comes back on the main thread.
     */
    public synchronized final void loadRestaurants(FilterModeController mode, boolean refresh, boolean forceReload) {
        this.cancelLoad();
        this.loading = true;
        Observable currentRegion = this.metaRepo.findCurrentRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers2.mainThread())
                .observeOn(Schedulers.io());
        Observable restaurants = currentRegion
                .flatMap(region -> restRepo.getRestaurants(mode, (Region) region, refresh, forceReload))
                .observeOn(Schedulers2.mainThread());

        // On success clears loading, then replaces the shown list (resetList true) using the user
        // location from the filter params, and shows the filter params' size as the count.
        loadDisposable = restaurants.subscribe(
            list -> {
                loading = false;
                if (isViewAttached()) {
                    Location userLocation = filterRepo.getFilterParams().currentUserLocation();
                    RestaurantListView viewList = getView();
                    Intrinsics.checkNotNull(viewList);
                    viewList.showRestaurants((List) list, true, userLocation);
                    RestaurantListView viewCount = getView();
                    Intrinsics.checkNotNull(viewCount);
                    viewCount.showRestaurantCount(filterRepo.getFilterParams().size());
                }
            },
            throwable -> onPaginationError((Throwable) throwable)
        );
    }

    /**
     * Shared error path for list loads: shows the error on an attached view, clears loading so
     * loadMore can run again, and logs it.
     */
    private void onPaginationError(Throwable throwable) {
        if (isViewAttached()) {
            RestaurantListView errorView = getView();
            Intrinsics.checkNotNull(errorView);
            errorView.showError(throwable);
        }
        loading = false;
        Logger.logError(throwable, "Load extra restaurants error (pagination)");
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void loadMore() {
        // Ignored while a load runs. SEARCH and FILTER map to their own modes and any other state
        // loads NORMAL, as a refresh without forced reload.
        if (loading) return;
        FilterModeController loadMode;
        switch (FilterModeController.controller.current()) {
            case SEARCH:
                loadMode = FilterModeController.SEARCH;
                break;
            case FILTER:
                loadMode = FilterModeController.FILTER;
                break;
            default:
                loadMode = FilterModeController.NORMAL;
                break;
        }
        loadRestaurants(loadMode, true, false);
        loading = true;
    }

    /**
     * Stores the builder's params with the new sorting, sets the filter region to the current
     * sorting-mode region, then switches to NORMAL when the params are empty and FILTER otherwise.
     * Needs an attached view: a null view fails checkNotNull after the state has already changed.
     */
    public final void applySorting(SortingOption sorting, FilterParamsBuilder builder) {
        Intrinsics.checkNotNull(builder);
        builder.setSorting(sorting);
        this.filterRepo.setFilterParams(builder.build());
        this.filterRepo.setFilterRegion(this.filterRepo.getSortingMode().getValue());
        FilterModeController.controller.update(this.filterRepo.getFilterParams().isEmpty() ? FilterModeController.NORMAL : FilterModeController.FILTER);
        RestaurantListView view = this.getView();
        Intrinsics.checkNotNull(view);
        view.showSorting(sorting);
    }

}
