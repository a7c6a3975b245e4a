/*
 * Screen contract the restaurant list presenter drives: list, single-restaurant, count and sorting
 * updates, plus the loading and error calls it gets through AlertView.
 */
package app.restaurantlist;

import android.location.Location;

import com.ralvibex.consumer.data.model.Restaurant;

import java.util.List;

import app.view.AlertView;

import filters.SortingOption;

public interface RestaurantListView extends AlertView{

    void showSorting(SortingOption sorting);

    void showLoadingState(boolean reset);

    void showRestaurants(List<Restaurant> restaurants, boolean resetList, Location userLocation);

    void showRestaurant(Restaurant restaurant);

    void addRestaurant(Restaurant restaurant);

    void showRestaurantCount(int size);

}
