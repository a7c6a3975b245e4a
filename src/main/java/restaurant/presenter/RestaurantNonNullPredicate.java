/*
 * Single shared Function1 that answers true for a non-null Restaurant and false for null.
 * RestaurantsPresenter uses it to drop null results from a single-restaurant fetch before they are
 * published.
 */
package restaurant.presenter;

import com.ralvibex.consumer.data.model.Restaurant;

import dc.Function1;

import ec.Lambda;

final class RestaurantNonNullPredicate extends Lambda implements Function1 {
    public static final RestaurantNonNullPredicate INSTANCE;

    static {
        INSTANCE = new RestaurantNonNullPredicate();
    }

    RestaurantNonNullPredicate() {
        super(1);
    }


    /**
     * The boolean result is boxed into a Boolean so that invoke can return it as an Object.
     */
    public final Boolean test(Restaurant restaurant) {
        return restaurant != null;
    }

    @Override
    public Object invoke(Object o) {
        return this.test(((Restaurant)o));
    }
}
