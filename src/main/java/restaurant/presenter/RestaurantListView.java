/*
 * Contract the restaurant presenter drives to show one restaurant, a count and a list. Errors and
 * dialogs come from AlertView.
 */
package restaurant.presenter;

import com.ralvibex.consumer.data.model.Restaurant;

import java.util.List;

import app.view.AlertView;

public interface RestaurantListView extends AlertView {

    void showRestaurant(Restaurant data);

    void showRestaurantCount(int count);

    void showRestaurants(List data);
}
