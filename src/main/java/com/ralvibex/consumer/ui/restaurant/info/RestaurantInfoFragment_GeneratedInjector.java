/*
 * Declares one entry point for injecting dependencies into a RestaurantInfoFragment.
 */
package com.ralvibex.consumer.ui.restaurant.info;

public interface RestaurantInfoFragment_GeneratedInjector {
    void injectRestaurantInfoFragment(RestaurantInfoFragment restaurantInfoFragment);
}
