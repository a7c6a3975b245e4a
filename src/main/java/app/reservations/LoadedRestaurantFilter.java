/*
 * Predicate used by loadRestaurant to drop a null restaurant, so a null result never reaches
 * showRestaurant.
 */
package app.reservations;

import com.ralvibex.consumer.data.model.Restaurant;

import functions.Function1;

import internal.Lambda;

final class LoadedRestaurantFilter extends Lambda implements Function1 {
  public static final LoadedRestaurantFilter INSTANCE = new LoadedRestaurantFilter();

  LoadedRestaurantFilter() {
    super(1);
  }

  public final Boolean apply(Restaurant restaurant) {
    return restaurant != null;
  }

  @Override
  public Object invoke(Object obj) {
    // Casts its argument, so a non-Restaurant value throws ClassCastException.
    return apply((Restaurant) obj);
  }
}
