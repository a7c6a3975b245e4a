/*
 * Static setters that fill the four public injected fields of RestaurantListFragment from outside
 * the fragment. Each one stores the given value with no null check. The presenter,
 * restaurantSource and searchSession are read in onViewCreated, so they have to be set before the
 * fragment's view is created.
 */
package app.restaurantlist;

import analytics.RxBus;
import app.region.FilterStore;
import app.region.RegionRepository;

public abstract class FragmentFieldSetter {
    public static void setSearchSession(RestaurantListFragment fragment, FilterStore searchSession) {
        fragment.searchSession = searchSession;
    }

    public static void setRestaurantSource(RestaurantListFragment fragment, RegionRepository restaurantSource) {
        fragment.restaurantSource = restaurantSource;
    }

    public static void setPresenter(RestaurantListFragment fragment, RestaurantListPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setRouter(RestaurantListFragment fragment, RxBus router) {
        fragment.router = router;
    }

}
