/*
 * AlertView that can also receive a loaded Restaurant, delivered by TableHelperHolder.
 */
package app.restaurant.ui;

import app.view.AlertView;

import com.ralvibex.consumer.data.model.Restaurant;

public interface RestaurantView extends AlertView {
    void showRestaurant(Restaurant restaurant);
}
