/*
 * Loads promo-mode restaurants from the repository on an IO thread and hands them to the attached
 * view on the main thread, titled with the first promo group's description. setFilterParams must
 * run before attachView and before results arrive, since both require non-null params. The
 * volatile loadingMore flag, set when a load starts and cleared on success, error or stream end,
 * makes loadMore ignore calls while a load is running.
 */
package app.ui.promo;

import com.ralvibex.consumer.data.model.FilterParams;
import com.ralvibex.consumer.data.model.PromoGroup;
import core.EmptyResult;
import filter.FilterModeController;
import functions.SingleArgFunction;
import logging.Logger;
import pagination.Pagination;
import reactive.RxStream;
import app.region.FilterStore;
import app.region.RestaurantRepository;
import runtime.ArityLambda;
import runtime.NullChecks;
import rx.schedulers.Schedulers;
import scheduling.UiSchedulers;
import app.view.AlertView;
import app.view.BasePresenter;

import java.util.List;

public final class PromoPresenter extends BasePresenter
        implements Pagination.PaginationListener {

    private final RestaurantRepository restaurantRepository;
    private final FilterStore filterRepository;

    private FilterParams filterParams;
    private volatile boolean loadingMore;

    public PromoPresenter(FilterStore filterRepo, RestaurantRepository restRepo) {
        super();
        filterRepository = filterRepo;
        restaurantRepository = restRepo;
    }

    /**
     * The flag is raised before subscribing, and doOnEnd lowers it again once the stream
     * terminates either way.
     */
    private synchronized void loadPromoRestaurants() {
        loadingMore = true;

        PromoPresenter self = this;
        RxStream promoRest =
                restaurantRepository
                        .getRestaurants(FilterModeController.PROMO, null, true, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(UiSchedulers.mainThread())
                        .doOnEnd(() -> self.loadingMore = false);

        SingleArgFunction handler = new RestaurantsHandler();
        promoRest.subscribe(o -> handler.invoke(o), e ->
                onLoadError(self, (Throwable) e));
    }

    private class RestaurantsHandler extends ArityLambda implements SingleArgFunction {

        RestaurantsHandler() {
            super(1);
        }

        /**
         * Results that arrive while no view is attached are dropped; the flag is still cleared.
         */
        public final void accept(List restaurants) {
            loadingMore = false;
            if (PromoPresenter.this.isViewAttached()) {
                AlertView attachedView = PromoPresenter.this.getView();
                NullChecks.requireNotNull(attachedView);
                PromoRestaurantsView view = (PromoRestaurantsView) attachedView;
                FilterParams fp = PromoPresenter.this.filterParams;
                NullChecks.requireNotNull(fp);
                // Only the first promo group titles the list; an empty promoGroups list makes
                // get(0) throw.
                Object group = fp.promoGroups().get(0);
                NullChecks.requireNotNull(group);
                view.showRestaurants(restaurants,
                        ((PromoGroup) group).description());
            }
        }

        @Override
        public Object invoke(Object o) {
            // Adapts the untyped callback to accept and returns the shared empty result.
            accept((List) o);
            return EmptyResult.INSTANCE;
        }
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public boolean hasMoreRestaurants() {
        // More pages exist when the repository says no load is needed for promo mode under the
        // current sorting value.
        return !restaurantRepository.needsLoad(FilterModeController.PROMO, filterRepository.getSortingMode().getValue());
    }

    @Override
    public void loadMore() {
        if (loadingMore) {
            return;
        }

        loadPromoRestaurants();
        loadingMore = true;
    }

    /**
     * Clearing the flag lets a later loadMore retry after a failed page.
     */
    private static void onLoadError(PromoPresenter self, Throwable m) {
        self.loadingMore = false;
        Logger.error(m, "Load extra restaurants error (pagination)");
    }

    public void attachView(PromoRestaurantsView restaurantsView) {
        super.attach(restaurantsView);

        // Promo data is cleared before the new filter params are stored, so results from earlier
        // params are not mixed in.
        restaurantRepository.clearPromo();
        NullChecks.requireNotNull(filterParams);
        filterRepository.setPromoFilterParams(filterParams);
    }

    public final void setFilterParams(FilterParams filterParams) {
        this.filterParams = filterParams;
    }
}
