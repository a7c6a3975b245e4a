/*
 * Singleton predicate that is true for a non-null restaurant. It is used as the filter step before
 * the fetch stream's empty check, and invoke returns its boxed Boolean.
 */
package app.importing;

import com.ralvibex.consumer.data.model.Restaurant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RestaurantNullCheck extends Lambda implements Function1 {
    public static final RestaurantNullCheck INSTANCE = new RestaurantNullCheck();

    RestaurantNullCheck() {
        super(1);
    }

    public final Boolean isNotNull(Restaurant restaurant) {
        return restaurant != null;
    }

    @Override
    public Object invoke(Object p1) {
        return this.isNotNull((Restaurant) p1);
    }
}
