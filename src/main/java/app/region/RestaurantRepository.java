/*
 * Loads restaurant lists page by page from the remote store and caches them in the shared
 * InMemoryStore, keyed by filter mode and region. Paging state is the page token stored per mode
 * and region. A null token means nothing is loaded yet, ALL_DONE means the last page is in, and
 * any other token is passed to getRestaurantsByUrl to fetch the next page. fetchPage chooses the
 * request from that token and loadAndSave stores the result. The public Observable methods chain
 * these steps with cache reads, so callers receive the cached list after any load that is needed.
 */
package app.region;

import com.ralvibex.consumer.data.model.FilterParams;
import com.ralvibex.consumer.data.model.Region;
import com.ralvibex.consumer.data.model.RestReturnModel;
import com.ralvibex.consumer.data.model.Restaurant;

import a3.FilterModeController;

import ec.DefaultConstructorMarker;
import ec.Intrinsics;

import java.util.List;

import o2.InMemoryStore;

import api.consumer.RemoteRestaurantStore;

import r2.PageLink;

import rx.schedulers.Schedulers;

import tb.CollectionsKt;

import vd.Observable;

public final class RestaurantRepository {
    public static final Companion Companion = new Companion(null);
    private final InMemoryStore memoryStore;
    private final RemoteRestaurantStore remoteStore;

    public RestaurantRepository(InMemoryStore memoryStore, RemoteRestaurantStore remoteStore) {
        Intrinsics.f(memoryStore, "memoryStore");
        Intrinsics.f(remoteStore, "remoteStore");
        this.memoryStore = memoryStore;
        this.remoteStore = remoteStore;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Static accessor that lets CacheInvalidator reach the private memory store.
     */
    public static final InMemoryStore getMemoryStore(RestaurantRepository repository) {
        return repository.memoryStore;
    }

    /**
     * Requests the first page with the given params and stores its next link as the token for this
     * mode and region; the FILTER and PROMO cases use it.
     */
    private final java.util.List<Restaurant> fetchRestaurants(FilterModeController uiMode, Region region, FilterParams params) {
        RestReturnModel page = this.remoteStore.getRestaurants(region, params);
        InMemoryStore inMemoryStore = this.memoryStore;
        PageLink link = page.link();
        Intrinsics.c(link);
        inMemoryStore.setPageToken(uiMode, region, link.getNext());
        return page.restaurants();
    }

    /**
     * Returns one page: the first page when no token is stored, the next page when the token is
     * not the end marker, and an empty list once all pages are in. Every fetched page updates the
     * stored token, which in turn drives the next call.
     */
    private final java.util.List<Restaurant> fetchPage(FilterModeController uiMode, Region region) {
        java.util.List<Restaurant> emptyList2;
        String str2;
        java.util.List<Restaurant> emptyList3;
        if (isCacheMissing(uiMode, region)) {
            // Checked before the switch because switching on a null enum throws a
            // NullPointerException rather than this message.
            if (uiMode == null) {
                throw new IllegalStateException("No implementation for STATE = " + uiMode);
            }
            RestReturnModel page = null;
            switch (uiMode) {
                // NORMAL and FILTER both query with the shared filterParams, and this case repeats
                // the steps of fetchRestaurants.
                case NORMAL:
                    page = this.remoteStore.getRestaurants(region, this.memoryStore.filterParams());
                    InMemoryStore inMemoryStore = this.memoryStore;
                    FilterModeController filterModeController = FilterModeController.NORMAL;
                    PageLink link = page.link();
                    Intrinsics.c(link);
                    inMemoryStore.setPageToken(filterModeController, region, link.getNext());
                    emptyList3 = page.restaurants();
                    break;
                case FILTER:
                    emptyList3 = fetchRestaurants(FilterModeController.FILTER, region, this.memoryStore.filterParams());
                    break;
                case SEARCH:
                    // Search sends the stored search query instead of filter params.
                    page = this.remoteStore.searchRestaurants(region, this.memoryStore.searchQuery());
                    InMemoryStore inMemoryStore2 = this.memoryStore;
                    FilterModeController filterModeController2 = FilterModeController.SEARCH;
                    java.util.List<Restaurant> restaurants = page.restaurants();
                    Intrinsics.c(restaurants);
                    // An empty search result ends the paging
                    if (restaurants.isEmpty()) {
                        str2 = "ALL_DONE";
                    } else {
                        PageLink link2 = page.link();
                        Intrinsics.c(link2);
                        str2 = link2.getNext();
                    }
                    inMemoryStore2.setPageToken(filterModeController2, region, str2);
                    emptyList3 = page.restaurants();
                    break;
                case PROMO:
                    // PROMO uses its own params, set through FilterStore.setPromoFilterParams.
                    emptyList3 = fetchRestaurants(FilterModeController.PROMO, region, this.memoryStore.promoFilterParams());
                    break;
                default:
                    throw new IllegalStateException("No implementation for STATE = " + uiMode);
            }
            return emptyList3;
        } else if (needsLoad(uiMode, region)) {
            RestReturnModel page2 = this.remoteStore.getRestaurantsByUrl(this.memoryStore.getPageToken(uiMode, region));
            InMemoryStore inMemoryStore3 = this.memoryStore;
            PageLink link3 = page2.link();
            Intrinsics.c(link3);
            inMemoryStore3.setPageToken(uiMode, region, link3.getNext());
            emptyList2 = page2.restaurants();
        } else {
            emptyList2 = CollectionsKt.emptyList();
        }
        return emptyList2;
    }

    private final boolean isCacheMissing(FilterModeController uiMode, Region region) {
        String token = this.memoryStore.getPageToken(uiMode, region);
        return token == null;
    }

    // A page token of "ALL_DONE" marks that the last page was loaded
    private final boolean hasMorePages(FilterModeController uiMode, Region region) {
        String token = this.memoryStore.getPageToken(uiMode, region);
        return !Intrinsics.a("ALL_DONE", token);
    }

    /**
     * True for a mode and region that has not been loaded yet, and for one whose paging has not
     * reached the end marker.
     */
    public final boolean needsLoad(FilterModeController uiMode, Region region) {
        return isCacheMissing(uiMode, region) || hasMorePages(uiMode, region);
    }

    /**
     * Fetches one page and passes it to saveRestaurants for this mode and region; when no pages
     * remain, an empty list is saved.
     */
    private final List<Restaurant> loadAndSave(FilterModeController uiMode, Region region) {
        List<Restaurant> restaurants = fetchPage(uiMode, region);
        Intrinsics.c(restaurants);
        this.memoryStore.saveRestaurants(uiMode, region, restaurants);
        return restaurants;
    }

    /**
     * Runs on the io scheduler and loops page by page. The loop ends only after a fetch stores the
     * end marker as the token, and then TRUE is emitted.
     */
    private final Observable loadAllPages(FilterModeController uiMode, Region region) {
        Observable loadAll = Observable.fromCallable(() -> {
            // Keep fetching pages until no more are left
            while (needsLoad(uiMode, region)) {
                loadAndSave(uiMode, region);
            }
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io());
        Intrinsics.e(loadAll, "fromCallable {\n         \u2026scribeOn(Schedulers.io())");
        return loadAll;
    }

    /**
     * Emits the in-memory list for the region unless it is empty. Only then does it subscribe to
     * the remote observable, which stores each emitted list through setRestaurants before passing
     * it on.
     */
    public final Observable loadRegionRestaurants(Region region, boolean includeNonDeals) {
        Observable observeRestaurants = this.remoteStore.observeRestaurants(region, this.memoryStore.filterParams(), includeNonDeals);
        Observable loadAndStore = observeRestaurants.doOnNext(restaurants -> {
            InMemoryStore inMemoryStore = this.memoryStore;
            Region region2 = region;
            Intrinsics.c(region2);
            inMemoryStore.setRestaurants(region2, (List) restaurants);
        });
        Observable switchIfEmpty = Observable.just(this.memoryStore.lightRestaurants(region))
                .filter(restaurants -> (Boolean) NonEmptyListFilter.INSTANCE.invoke(restaurants))
                .switchIfEmpty(loadAndStore);
        Intrinsics.e(switchIfEmpty, "just(memoryStore.lightRe\u2026itchIfEmpty(loadAndStore)");
        return switchIfEmpty;
    }

    /**
     * The invalidator runs first as a side effect. Then isReset true loads and saves one page,
     * while false loads nothing, and the cached list for the mode and region is read. If
     * ListValidator rejects that list, one page is loaded on the io scheduler and the cache is
     * read again. For example, isReset false with a cached list emits the cache with no request,
     * while an empty cache causes exactly one page fetch.
     */
    public final Observable restaurants(FilterModeController uiMode, Region previousRegion, boolean isReset, boolean reloadIfRequested) {
        Observable just = Observable.just(isReset);
        CacheInvalidator invalidator = new CacheInvalidator(reloadIfRequested, uiMode, this, previousRegion);
        Observable cacheInvalidator = just.doOnNext(trigger -> invalidator.invoke(trigger));
        Observable flatMap = cacheInvalidator.flatMap(shouldLoad -> {
            Observable observable;
            if ((Boolean) shouldLoad) {
                observable = Observable.fromCallable(() -> loadAndSave(uiMode, previousRegion));
            } else {
                observable = Observable.just(null);
            }
            return observable;
        });
        Observable restaurants = flatMap.map(list -> this.memoryStore.cachedRestaurants(uiMode, previousRegion));
        Observable switchIfEmpty = restaurants.filter(list -> (Boolean) ListValidator.INSTANCE.invoke(list))
                .switchIfEmpty(Observable.fromCallable(() -> loadAndSave(uiMode, previousRegion))
                        .subscribeOn(Schedulers.io()));
        Observable lightRestaurants = switchIfEmpty.map(list -> this.memoryStore.cachedRestaurants(uiMode, previousRegion));
        Intrinsics.e(lightRestaurants, "fun restaurants(\n       \u2026    )\n            }\n    }");
        return lightRestaurants;
    }

    /**
     * Reads the cached restaurant on the io scheduler and keeps it only when DescriptionChecker
     * accepts it; otherwise the remote restaurant is emitted.
     */
    public final Observable getRestaurant(String id) {
        Observable observeRestaurant = Observable.fromCallable(() -> {
            InMemoryStore inMemoryStore = this.memoryStore;
            Intrinsics.c(id);
            return inMemoryStore.restaurant(id);
        }).subscribeOn(Schedulers.io()).filter(restaurant -> (Boolean) DescriptionChecker.INSTANCE.invoke(restaurant))
                .switchIfEmpty(this.remoteStore.observeRestaurant(id));
        Intrinsics.e(observeRestaurant, "fromCallable { memorySto\u2026Restaurant(restaurantId))");
        return observeRestaurant;
    }

    public final void clearPromo() {
        this.memoryStore.setRegion(FilterModeController.PROMO, null);
    }

    /**
     * A false needsLoad passes NegateBoolean and goes straight to the cache read. A true result is
     * filtered out, so loadAllPages fetches every remaining page first. Either way, the emitted
     * value is the cached list for the mode and region.
     */
    public final Observable loadAllRestaurants(FilterModeController uiMode, Region region) {
        Intrinsics.f(uiMode, "uiMode");
        Observable loadAll = Observable.fromCallable(() -> needsLoad(uiMode, region))
                .filter(needed -> (Boolean) NegateBoolean.INSTANCE.invoke(needed))
                .switchIfEmpty(loadAllPages(uiMode, region));
        Observable restaurants = loadAll.map(done -> this.memoryStore.cachedRestaurants(uiMode, region));
        Intrinsics.e(restaurants, "fun loadAllRestaurants(u\u2026s(uiMode, region) }\n    }");
        return restaurants;
    }
}
