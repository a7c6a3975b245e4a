/*
 * Callbacks for opening a restaurant and for the favorite action on a restaurant.
 */
package app.restaurantlist;

import com.ralvibex.consumer.data.model.Restaurant;

public interface RestaurantClickListener {

    void onRestaurantOpen(Restaurant restaurant);

    void onRestaurantFavorite(Restaurant restaurant);

}
