/*
 * Runs restaurant search for a SearchResultsView. loadRestaurants reads the keyword from
 * FilterStore and answers a blank keyword at once with an empty list. Otherwise it looks up the
 * current region, fetches SEARCH-mode restaurants for it, and delivers them to the view. The
 * loadingMore flag is shared by loadRestaurants, loadMore, cancelRequest and the error callback,
 * and gates pagination. openRestaurant fetches a single restaurant and shows it, toggling loading
 * and reporting errors on the view. Search subscriptions are kept in restaurantsSubscription so
 * the next load can cancel them, while the openRestaurant subscription goes to addSubscription.
 */
package com.ralvibex.consumer.ui.main.search;

import android.text.TextUtils;

import collections.Lists;

import com.ralvibex.consumer.data.model.Region;
import com.ralvibex.consumer.data.model.Restaurant;

import filter.FilterModeController;

import functions.Function1Callback;

import java.util.List;

import kotlinjvm.Intrinsics;

import logging.Logger;

import app.view.BasePresenter;

import pagination.Paginator.PaginationListener;

import reactive.Observable;
import reactive.Subscription;

import reactiveandroid.MainThreadSchedulers;

import app.region.FilterStore;
import app.region.RegionRepository;
import app.region.RestaurantRepository;

import rx.schedulers.Schedulers;

import stdlib.Unit;

public final class SearchPresenter extends BasePresenter implements PaginationListener {
    private final FilterStore filterRepo;
    /**
     * True from the start of a search load until its result, its error or cancelRequest clears it;
     * loadMore reads it to avoid overlapping loads.
     */
    private volatile boolean loadingMore;
    private final RegionRepository metaRepo;
    private final RestaurantRepository restRepo;
    /**
     * Holds only the latest search subscription; cancelRequest acts on it before each new load.
     */
    private Subscription restaurantsSubscription;

    public SearchPresenter(FilterStore filterRepo, RestaurantRepository restRepo, RegionRepository metaRep) {
        super();
        Intrinsics.f(filterRepo, "filterRepo");
        Intrinsics.f(restRepo, "restRepo");
        Intrinsics.f(metaRep, "metaRep");

        this.filterRepo = filterRepo;
        this.restRepo = restRepo;
        this.metaRepo = metaRep;
    }

    /**
     * cancelRequest runs first so that a result from an older search cannot reach the view after a
     * newer one starts.
     */
    public final synchronized void loadRestaurants(final boolean reset, final boolean useCache) {
        cancelRequest();

        final String keyword = filterRepo.getKeyword();

        // The blank-keyword shortcut applies only with a view attached; without one, the fetch
        // goes ahead even for a blank keyword.
        if (isViewAttached()) {
            // Trim whitespace from both ends of the keyword
            boolean z = false;
            // z turns true once a non-space character is found from the front; after that, length
            // walks back from the end. Example: "  ab " ends with i=2 and length=3, giving "ab".
            // For "   ", i passes length and the substring is empty.
            int length = keyword.length() - 1;

            boolean z2;
            int i = 0;

            while (i <= length) {
                if (!z ? keyword.charAt(i) > ' ' : keyword.charAt(length) > ' ') {
                    z2 = true;

                } else {
                    z2 = false;
                }

                if (!z) {
                    if (!z2) {
                        i++;

                    } else {
                        z = true;
                    }

                } else if (z2) {
                    break;

                } else {
                    length--;
                }
            }
            if (keyword.subSequence(i, length + 1).toString().length() == 0) {
                SearchResultsView view = (SearchResultsView) getView();
                Intrinsics.c(view);
                // The empty list is passed with false as its second argument, and the method
                // returns without fetching or touching loadingMore.
                view.showRestaurants(Lists.g(), false);
                return;
            }
        }

        loadingMore = true;

        Observable regionObservable = metaRepo.findCurrentRegion().P(Schedulers.io());


        // Captures reset and useCache, so each region passed in is turned into a SEARCH-mode
        // restaurant request for that region.
        Function1Callback fetcher = new Function1Callback() {
            public final Observable fetch(Region region) {
                Observable restaurants = getRestRepo(SearchPresenter.this).getRestaurants(FilterModeController.SEARCH, region, reset, useCache);
                return restaurants;
            }

            @Override
            public Object invoke(Object region) {
                return fetch((Region) region);
            }
        };

        Observable mappedObservable = regionObservable.v(value -> mapToObservable(fetcher, value));


        Observable restaurantsObservable = mappedObservable.F(MainThreadSchedulers.b());


        // keyword is the value captured when the load began. If the view no longer reports it as
        // current, the stored region is re-applied before the list is shown with true as the
        // second argument.
        Function1Callback consumer = new Function1Callback() {
            public final void consume(List restaurants) {
                Intrinsics.f(restaurants, "restaurants");

                setLoadingMore(SearchPresenter.this, false);

                if (isViewAttached()) {
                    SearchResultsView view = (SearchResultsView) getView();
                    Intrinsics.c(view);
                    if (!view.isCurrentKeyword(keyword)) {
                        resetRegion();
                    }
                }

                if (isViewAttached()) {
                    SearchResultsView view = (SearchResultsView) getView();
                    Intrinsics.c(view);
                    view.showRestaurants(restaurants, true);
                }
            }

            @Override
            public Object invoke(Object restaurants) {
                consume((List) restaurants);
                return Unit.a;
            }
        };

        // Results go to consumer. Errors only clear loadingMore and are logged, and the view is
        // not told.
        restaurantsSubscription = restaurantsObservable.M(value -> consumeRestaurants(consumer, value),
                error -> onLoadMoreError(this, (Throwable) error));
    }

    public final void saveKeyword(String keyword) {
        filterRepo.setKeyword(keyword);
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Returns false only when the keyword is non-empty, blank is false, and restRepo reports
     * SEARCH restaurants for the current region; every other case returns true.
     */
    @Override
    public boolean isEmptyState() {
        boolean empty = TextUtils.isEmpty(filterRepo.getKeyword());
        boolean z = true;
        if (!empty) {
            boolean blank = Intrinsics.a(filterRepo.getKeyword(), "");
            boolean hasRestaurants = restRepo.hasRestaurants(FilterModeController.SEARCH, filterRepo.currentRegion().b());
            if (!blank && hasRestaurants) {
                z = false;
            }
        }

        return z;
    }

    /**
     * Does nothing while a load is running; otherwise it reloads with reset true and useCache
     * false, then marks loading again.
     */
    @Override
    public void loadMore() {
        if (loadingMore) {
            return;
        }

        loadRestaurants(true, false);
        loadingMore = true;
    }

    /**
     * Does nothing before the first search. After that it acts on the last stored subscription and
     * clears loadingMore, even if that load had already finished.
     */
    public final void cancelRequest() {
        if (restaurantsSubscription != null) {
            Intrinsics.c(restaurantsSubscription);
            restaurantsSubscription.g();
            loadingMore = false;
        }
    }

    /**
     * Writes the store's current region back into it through setRegion.
     */
    public final void resetRegion() {
        FilterStore filterStore = filterRepo;
        Region region = filterStore.currentRegion().b();
        Intrinsics.c(region);
        filterStore.setRegion(region);
    }

    /**
     * The view may be detached while this runs, so every callback checks it for null. Nulls are
     * dropped through HasRestaurant, hideLoading is attached to the chain, and errors go to
     * showError. The subscription is tracked with addSubscription, so cancelRequest does not stop
     * it.
     */
    public final void openRestaurant(String restaurantId) {
        Intrinsics.f(restaurantId, "restaurantId");

        SearchResultsView view = (SearchResultsView) getView();
        if (view != null) {
            view.showLoading();
        }


        Observable restaurantObservable = restRepo.getRestaurant(restaurantId);

        Function1Callback errorHandler = new Function1Callback() {
            public final void handle(Throwable error) {
                SearchResultsView view = (SearchResultsView) getView();
                if (view != null) {
                    view.showError(error);
                }
            }

            @Override
            public Object invoke(Object error) {
                handle((Throwable) error);
                return Unit.a;
            }
        };

        Function1Callback hasRestaurant = HasRestaurant.INSTANCE;

        Observable filtered = restaurantObservable.t(value -> mapToBoolean(hasRestaurant, value));
        Observable withScheduling = filtered.P(Schedulers.io());
        Observable withBackground = withScheduling.F(MainThreadSchedulers.b());

        // presenter is captured so that the static hideLoading can reach the view.
        SearchPresenter presenter = this;
        Observable withCleanup = withBackground.q(() -> hideLoading(presenter));

        Observable withErrors = withCleanup.o(value -> consumeError(errorHandler, value));


        Function1Callback restaurantShower = new Function1Callback() {
            public final void show(Restaurant restaurant) {
                SearchResultsView view = (SearchResultsView) getView();
                if (view != null) {
                    Intrinsics.c(restaurant);
                    view.showRestaurant(restaurant);
                }
            }

            @Override
            public Object invoke(Object restaurant) {
                show((Restaurant) restaurant);
                return Unit.a;
            }
        };

        Subscription subscription = withErrors.L(value -> consumeValue(restaurantShower, value));

        Intrinsics.e(subscription, "restaurantSubscription");

        addSubscription(subscription);
    }

    /**
     * consumeValue and the helpers below turn the lambdas passed to Observable into calls on a
     * Function1Callback; mapToObservable and mapToBoolean also cast the result.
     */
    private static final void consumeValue(Function1Callback callback, Object value) {
        Intrinsics.f(callback, "$tmp0");
        callback.invoke(value);
    }

    private static final Observable mapToObservable(Function1Callback callback, Object value) {
        Intrinsics.f(callback, "$tmp0");
        return (Observable) callback.invoke(value);
    }

    private static final void consumeRestaurants(Function1Callback callback, Object value) {
        Intrinsics.f(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Clears loadingMore so loadMore can try again, then logs the error; the view is not told.
     */
    private static final void onLoadMoreError(SearchPresenter presenter, Throwable e) {
        Intrinsics.f(presenter, "this$0");
        presenter.loadingMore = false;
        Logger.b(e, "Load extra restaurants error (pagination)");
    }

    /**
     * Static accessors let the anonymous callbacks read restRepo and write loadingMore.
     */
    public static final RestaurantRepository getRestRepo(SearchPresenter presenter) {
        return presenter.restRepo;
    }

    public static final void setLoadingMore(SearchPresenter presenter, boolean value) {
        presenter.loadingMore = value;
    }

    private static final Boolean mapToBoolean(Function1Callback callback, Object value) {
        Intrinsics.f(callback, "$tmp0");
        return (Boolean) callback.invoke(value);
    }

    private static final void hideLoading(SearchPresenter presenter) {
        SearchResultsView view = (SearchResultsView) presenter.getView();
        if (view != null) {
            view.hideLoading();
        }
    }

    private static final void consumeError(Function1Callback callback, Object value) {
        Intrinsics.f(callback, "$tmp0");
        callback.invoke(value);
    }
}
