/*
 * Singleton one-argument predicate that loadRestaurantById uses to drop null restaurants; invoke
 * casts the argument to Restaurant and returns whether it is non-null.
 */
package app.restaurantlist;

import com.ralvibex.consumer.data.model.Restaurant;

import kotlinfunctions.Function1Callback;

import kotlinsupport.KotlinLambda;

final class RestaurantNonNullFilter extends KotlinLambda implements Function1Callback {

    public static final RestaurantNonNullFilter INSTANCE = new RestaurantNonNullFilter();

    RestaurantNonNullFilter() {
        super(1);
    }

    public final Boolean isNonNull(Restaurant restaurant) {
        return restaurant != null;
    }

    @Override
    public Object invoke(Object args) { return isNonNull((Restaurant) args); }

}
