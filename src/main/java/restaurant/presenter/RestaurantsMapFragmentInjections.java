/*
 * Static setters that inject dependencies into a MapFragment by writing its public presenter,
 * rxBus and locationProvider fields. Each method assigns exactly one field, with no check on the
 * value it receives.
 */
package restaurant.presenter;

import com.ralvibex.consumer.ui.map.multi.MapFragment;

import app.analytics.LocationProvider;
import app.analytics.RxBus;

public abstract class RestaurantsMapFragmentInjections {
    public static void injectPresenter(MapFragment fragmentDependency, RestaurantsPresenter presenter) {
        fragmentDependency.presenter = presenter;
    }

    public static void injectRxBus(MapFragment fragmentDependency, RxBus rxBus) {
        fragmentDependency.rxBus = rxBus;
    }

    public static void injectMapDependency(MapFragment fragmentDependency, LocationProvider locationProvider) {
        fragmentDependency.locationProvider = locationProvider;
    }
}
