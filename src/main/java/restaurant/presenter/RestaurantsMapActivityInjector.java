/*
 * Declares one method through which a RestaurantsMapActivity is handed over for injection.
 */
package restaurant.presenter;

import com.ralvibex.consumer.ui.map.multi.RestaurantsMapActivity;

public interface RestaurantsMapActivityInjector {
    void injectActivity(RestaurantsMapActivity activity);
}
