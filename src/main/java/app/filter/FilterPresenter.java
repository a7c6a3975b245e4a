/*
 * Drives the filter screen for FilterView. loadFilters joins three RegionRepository streams into
 * sections: the first region-based list becomes cuisines, the second neighbourhoods, and the price
 * levels prices. It then hands the sections, together with the currently stored filters, to the
 * view. saveFilters and resetFilters write to FilterStore and then set the global
 * FilterModeController mode from what is stored. The view is reached through getView only after an
 * isViewAttached check. Nested Function classes adapt each step to the stream callbacks, and the
 * static helpers do the casting.
 */
package app.filter;

import android.content.Context;

import com.ralvibex.consumer.data.model.Region;

import java.util.List;

import app.filter.model.FilterViewModel;
import app.logging.Logger;
import app.mode.FilterModeController;
import app.region.FilterStore;
import app.region.RegionRepository;
import app.view.AlertView;
import app.view.BasePresenter;

import ec.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import rx.schedulers.Schedulers;

import vd.e_2;

public final class FilterPresenter extends BasePresenter {
    private final Context context;
    private final FilterStore filterRepo;
    private final RegionRepository metaRepo;

    public FilterPresenter(FilterStore filterStore, RegionRepository regionMetaRepo, Context context) {
        k_2.f(filterStore, "filterRepo");
        k_2.f(regionMetaRepo, "metaRepo");
        k_2.f(context, "context");
        this.filterRepo = filterStore;
        this.metaRepo = regionMetaRepo;
        this.context = context;
    }

    /**
     * Runs the three-argument combiner and casts its result to List.
     */
    private static final List combineFilters(Function3 function, Object obj, Object obj2, Object obj3) {
        k_2.f(function, "$tmp0");
        return (List) function.invoke(obj, obj2, obj3);
    }

    /**
     * Sets FILTER while the stored params are non-empty and NORMAL otherwise; it is called after
     * each write to the store.
     */
    private final void updateFilterState() {
        FilterModeController.Companion.setCurrent(this.filterRepo.getFilterParams().isEmpty() ? FilterModeController.NORMAL : FilterModeController.FILTER);
    }

    /**
     * Copies the current value of the store's sorting-mode Region into its filter region; both
     * saveFilters and resetFilters use it.
     */
    private final void applyDefaultRegion() {
        FilterStore filterStore = this.filterRepo;
        Region region = filterStore.getSortingMode().getValue();
        k_2.c(region);
        filterStore.setFilterRegion(region);
    }

    private static final Boolean invokeBoolean(Function1 interfaceCallback, Object obj) {
        k_2.f(interfaceCallback, "$tmp0");
        return (Boolean) interfaceCallback.invoke(obj);
    }

    private static final e_2 mapRegionFirst(Function1 interfaceCallback, Object obj) {
        k_2.f(interfaceCallback, "$tmp0");
        return (e_2) interfaceCallback.invoke(obj);
    }

    private static final e_2 mapRegionSecond(Function1 interfaceCallback, Object obj) {
        k_2.f(interfaceCallback, "$tmp0");
        return (e_2) interfaceCallback.invoke(obj);
    }

    private static final void invokeConsumer(Function1 interfaceCallback, Object obj) {
        k_2.f(interfaceCallback, "$tmp0");
        interfaceCallback.invoke(obj);
    }

    /**
     * Error path of loadFilters. It logs the error, then, if a view is still attached, shows the
     * error and calls showLoading, the same call the success path makes after showing filters.
     */
    private static final void onFilterError(FilterPresenter filterPresenter, Throwable th) {
        k_2.f(filterPresenter, "this$0");
        Logger.d(th, "Can't show filter");
        if (filterPresenter.isViewAttached()) {
            AlertView alertView = filterPresenter.getView();
            k_2.c(alertView);
            ((FilterView) alertView).showError(th);
            AlertView view = filterPresenter.getView();
            k_2.c(view);
            ((FilterView) view).showLoading();
        }
    }

    /**
     * Static accessors through which the nested callback classes in loadFilters reach this
     * presenter's fields.
     */
    public static final Context getContext(FilterPresenter filterPresenter) {
        return filterPresenter.context;
    }

    public static final FilterStore getFilterRepo(FilterPresenter filterPresenter) {
        return filterPresenter.filterRepo;
    }

    public static final RegionRepository getMetaRepo(FilterPresenter filterPresenter) {
        return filterPresenter.metaRepo;
    }

    /**
     * Order: store the params converted from the model, recompute the mode from them, copy the
     * sorting region, and close the screen with a success result only if a view is attached.
     */
    public final void saveFilters(FilterViewModel model) {
        this.filterRepo.setFilterParams(FilterMapper.instance.toFilterParams(model));
        updateFilterState();
        applyDefaultRegion();
        if (isViewAttached()) {
            AlertView view = getView();
            k_2.c(view);
            ((FilterView) view).finishWithResult(true);
        }
    }

    /**
     * Unlike saveFilters, the region is copied before the store is reset, and the screen is left
     * open.
     */
    public final void resetFilters() {
        applyDefaultRegion();
        this.filterRepo.resetFilters();
        updateFilterState();
    }

    /**
     * Dismisses any dialog on an attached view, then builds the combined stream. Stored filters
     * are read only when sections arrive, so a save or reset made while loading is reflected in
     * what is shown.
     */
    public final void loadFilters() {
        if (isViewAttached()) {
            AlertView alertView = getView();
            k_2.c(alertView);
            ((FilterView) alertView).dismissDialog();
        }
        // findCurrentRegion is called once for each region-based stream, here and again for the
        // refreshed one.
        e_2 first = this.metaRepo.findCurrentRegion();
        final class CachedRegionsMapper extends Lambda implements Function1 {
            CachedRegionsMapper() {
                super(1);
            }

            public final e_2 fetchRegions(Region region) {
                return getMetaRepo(FilterPresenter.this).fetchRegionsCached(region);
            }

            @Override
            public Object invoke(Object value) {
                return fetchRegions((Region) value);
            }
        }
        Function1 callback = new CachedRegionsMapper();
        e_2 regionsCached = first.v(o -> mapRegionFirst(callback, o));
        e_2 second = this.metaRepo.findCurrentRegion();
        final class RefreshedRegionsMapper extends Lambda implements Function1 {
            RefreshedRegionsMapper() {
                super(1);
            }

            public final e_2 refreshRegions(Region region) {
                return getMetaRepo(FilterPresenter.this).getRegionsRefreshed(region);
            }

            @Override
            public Object invoke(Object value) {
                return refreshRegions((Region) value);
            }
        }
        Function1 callback2 = new RefreshedRegionsMapper();
        e_2 regionsRefreshed = second.v(o -> mapRegionSecond(callback2, o));
        e_2 third = this.metaRepo.loadPriceLevels();
        final class SectionCombiner extends Lambda implements Function3 {
            SectionCombiner() {
                super(3);
            }

            /**
             * Receives the three lists in stream order and lets FilterMapper reorder them as
             * price, cuisine, neighbourhood.
             */
            public final List combine(List cuisines, List neighbourhoods, List prices) {
                FilterMapper mapper = FilterMapper.instance;
                Context context = getContext(FilterPresenter.this);
                return mapper.buildSections(context, cuisines, neighbourhoods, prices);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                return combine((List) first, (List) second, (List) third);
            }
        }
        Function3 combiner = new SectionCombiner();
        // The three streams and the combiner go to d0. The result is passed to P with
        // Schedulers.io() and then to F with yd.a_2.b().
        e_2 combined = e_2.d0(regionsCached, regionsRefreshed, third, (o, o1, o2) -> combineFilters(combiner, o, o1, o2)).P(Schedulers.io()).F(yd.a_2.b());
        final class AttachedFilter extends Lambda implements Function1 {
            AttachedFilter() {
                super(1);
            }

            /**
             * Lets a result through only while a view is attached, which is why FiltersDisplayer
             * can call getView without its own check.
             */
            public final Boolean isActive(List it) {
                return FilterPresenter.this.isViewAttached();
            }

            @Override
            public Object invoke(Object value) {
                return isActive((List) value);
            }
        }
        Function1 callback3 = new AttachedFilter();
        e_2 filtered = combined.t(o -> invokeBoolean(callback3, o));
        final class FiltersDisplayer extends Lambda implements Function1 {
            FiltersDisplayer() {
                super(1);
            }

            /**
             * Shows the sections with a view model built from the store's current params, then
             * calls showLoading.
             */
            public final void accept(List paramObjects) {
                k_2.f(paramObjects, "paramObjects");
                AlertView filterView2 = FilterPresenter.this.getView();
                k_2.c(filterView2);
                ((FilterView) filterView2).showFilters(FilterMapper.instance.toViewModel(getFilterRepo(FilterPresenter.this).getFilterParams()), paramObjects);
                AlertView filterView3 = FilterPresenter.this.getView();
                k_2.c(filterView3);
                ((FilterView) filterView3).showLoading();
            }

            @Override
            public Object invoke(Object value) {
                this.accept((List) value);
                return Unit.INSTANCE;
            }
        }
        Function1 callback4 = new FiltersDisplayer();
        // Success values go to FiltersDisplayer and errors to onFilterError.
        filtered.M(o -> invokeConsumer(callback4, o), o -> onFilterError(this, (Throwable) o));
    }
}
