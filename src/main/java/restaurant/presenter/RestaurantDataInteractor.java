/*
 * Gathers restaurant data for the map from three repositories. fetchRestaurant passes straight
 * through to RestaurantRepository. getViewEntities takes the current region and, for each region,
 * chooses between the full and the filtered restaurant lists, then maps them to markers. The
 * choice depends on the mode held in the shared FilterModeController.INSTANCE, which
 * updateFilterType sets from FilterStore's filter parameters. The mode is read when each region
 * arrives, not when getViewEntities is called, so updateFilterType has to run first for a change
 * to count.
 */
package restaurant.presenter;

import com.ralvibex.consumer.data.model.Region;

import ae.Func1;

import app.filter.FilterModeController;
import app.region.FilterStore;
import app.region.RegionRepository;
import app.region.RestaurantRepository;

import dc.Function1;

import ec.Intrinsics;
import ec.Lambda;

import java.util.List;

import vd.Observable;

public final class RestaurantDataInteractor {

    /**
     * Read only by updateFilterType, to see whether any filter parameters exist.
     */
    private final FilterStore filterRepository;
    private final RegionRepository metadataRepository;
    private final RestaurantRepository restaurantRepository;

    public RestaurantDataInteractor(RestaurantRepository restaurantRepository, RegionRepository metadataRepository, FilterStore filterRepository) {
        super();
        Intrinsics.f(restaurantRepository, "restaurantRepository");
        Intrinsics.f(metadataRepository, "metadataRepository");
        Intrinsics.f(filterRepository, "filterRepository");
        this.restaurantRepository = restaurantRepository;
        this.metadataRepository = metadataRepository;
        this.filterRepository = filterRepository;
    }

    /**
     * Hands the identifier to RestaurantRepository.getRestaurant unchanged.
     */
    public final Observable fetchRestaurant(String s) {
        return this.restaurantRepository.getRestaurant(s);
    }

    /**
     * useNetwork reaches only the getRestaurants branch. The filtered branch does not receive it.
     */
    public final Observable getViewEntities(boolean useNetwork) {
        Observable currentRegion = this.metadataRepository.findCurrentRegion();
        // Picks normal or filtered markers for the region depending on the current mode
        final class RegionEntitiesCallback extends Lambda implements Function1 {
            RegionEntitiesCallback() {
                super(1);
            }

            private static final List mapNormalEntities(Function1 mapper, Object o) {
                Intrinsics.f(mapper, "$tmp0");
                return (List) mapper.invoke(o);
            }

            private static final List mapFilteredEntities(Function1 mapper, Object o) {
                Intrinsics.f(mapper, "$tmp0");
                return (List) mapper.invoke(o);
            }

            /**
             * Asks the repository whether, for the current mode and this region, every restaurant
             * should be loaded. If so it uses getRestaurants with NormalEntitiesMapper. Otherwise
             * it uses getFilteredRestaurants with FilteredEntitiesMapper.
             */
            public final Observable loadEntities(Region region) {
                RestaurantRepository repository = RestaurantDataInteractor.access$getRestaurantRepository(RestaurantDataInteractor.this);
                FilterModeController.Companion modeController = FilterModeController.INSTANCE;
                Observable entities;
                Func1 mapper;
                if (repository.shouldLoadAll(modeController.getMode(), region)) {
                    entities = RestaurantDataInteractor.access$getRestaurantRepository(RestaurantDataInteractor.this).getRestaurants(region, useNetwork);
                    Function1 normalMapper = NormalEntitiesMapper.INSTANCE;
                    mapper = o -> mapNormalEntities(normalMapper, o);
                } else {
                    entities = RestaurantDataInteractor.access$getRestaurantRepository(RestaurantDataInteractor.this).getFilteredRestaurants(modeController.getMode(), region);
                    Function1 filteredMapper = FilteredEntitiesMapper.INSTANCE;
                    mapper = o -> mapFilteredEntities(filteredMapper, o);
                }
                // The chosen mapper is applied through entities.B, so the result carries marker
                // lists rather than raw restaurant lists.
                return entities.B(mapper);
            }

            @Override
            public Object invoke(Object o) {
                return this.loadEntities((Region) o);
            }
        }
        Function1 regionCallback = new RegionEntitiesCallback();
        // Each region from findCurrentRegion is passed through flatMapRegion to
        // RegionEntitiesCallback, which returns an Observable per region.
        Observable observableMetadata = currentRegion.v(o -> flatMapRegion(regionCallback, o));
        Intrinsics.e(observableMetadata, "fun getViewEntities(useN…    }\n            }\n    }");
        return observableMetadata;
    }

    /**
     * Casts the callback's result to Observable for the chain in getViewEntities.
     */
    private static final Observable flatMapRegion(Function1 callback, Object o) {
        Intrinsics.f(callback, "$tmp0");
        return (Observable) callback.invoke(o);
    }


    public final void updateFilterType() {
        // Zero filter parameters give NORMAL. One or more give FILTER. For example, an empty
        // params collection sets NORMAL.
        FilterModeController.INSTANCE.setMode(this.filterRepository.getFilterParams().isEmpty() ? FilterModeController.NORMAL : FilterModeController.FILTER);
    }

    /**
     * Public static accessor that lets the local RegionEntitiesCallback read the private
     * repository field.
     */
    public static final RestaurantRepository access$getRestaurantRepository(RestaurantDataInteractor restaurantDataInteractor) {
        return restaurantDataInteractor.restaurantRepository;
    }
}
