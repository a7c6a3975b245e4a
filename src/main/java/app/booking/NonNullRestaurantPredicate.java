/*
 * Singleton test applied to fetched restaurants: invoke casts its argument to Restaurant and
 * returns true exactly when it is non-null.
 */
package app.booking;

import com.ralvibex.consumer.data.model.Restaurant;
import dc.Function1;
import ec.Lambda;

final class NonNullRestaurantPredicate extends Lambda implements Function1 {
    public static final NonNullRestaurantPredicate INSTANCE = new NonNullRestaurantPredicate();

    NonNullRestaurantPredicate() {
        super(1);
    }

    public final Boolean isNotNull(Restaurant restaurant) {
        return restaurant != null;
    }

    @Override
    public Object invoke(Object o) {
        return isNotNull((Restaurant) o);
    }
}
