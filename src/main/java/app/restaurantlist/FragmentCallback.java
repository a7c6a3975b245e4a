/*
 * Declares a single callback that hands a RestaurantListFragment instance to whoever implements
 * it.
 */
package app.restaurantlist;

public interface FragmentCallback {

    void onFragmentReady(RestaurantListFragment fragment);

}
