/*
 * Same non-null test as RestaurantNonNullFilter, used in the filter step of checkDeepLink: invoke
 * casts the argument to Restaurant and returns true only for a non-null value.
 */
package app.restaurantlist;

import com.ralvibex.consumer.data.model.Restaurant;

import kotlinfunctions.Function1Callback;

import kotlinsupport.KotlinLambda;

final class RestaurantNonNullFunction extends KotlinLambda implements Function1Callback {

    public static final RestaurantNonNullFunction INSTANCE = new RestaurantNonNullFunction();

    RestaurantNonNullFunction() {
        super(1);
    }

    public final Boolean isNonNull(Restaurant restaurant) {
        return restaurant != null;
    }

    @Override
    public Object invoke(Object args) { return isNonNull((Restaurant) args); }

}
