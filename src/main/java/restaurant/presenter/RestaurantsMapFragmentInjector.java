/*
 * Declares the hook that BaseHiltViewBindingFragment.injectOnce calls to inject a MapFragment.
 */
package restaurant.presenter;

import com.ralvibex.consumer.ui.map.multi.MapFragment;

public interface RestaurantsMapFragmentInjector {
    void injectFragment(MapFragment fragment);
}
