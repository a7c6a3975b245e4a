/*
 * Predicate that is true only when a restaurant is present and has a non-null description.
 * RestaurantRepository.getRestaurant uses it to choose between the in-memory copy and a remote
 * fetch.
 */
package app.region;

import com.ralvibex.consumer.data.model.Restaurant;

import dc.Function1;

import ec.Lambda;

final class DescriptionChecker extends Lambda implements Function1 {
    public static final DescriptionChecker INSTANCE = new DescriptionChecker();

    DescriptionChecker() {
        super(1);
    }

    public final Boolean hasDescription(Restaurant restaurant) {
        return (restaurant != null ? restaurant.description() : null) != null;
    }

    @Override
    public Object invoke(Object obj) {
        return hasDescription((Restaurant) obj);
    }
}
