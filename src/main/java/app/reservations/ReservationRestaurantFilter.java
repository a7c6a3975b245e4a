/*
 * Predicate the restaurant loader applies to drop a null restaurant, so that reservation is never
 * attached or added to the shared list.
 */
package app.reservations;

import com.ralvibex.consumer.data.model.Restaurant;

import functions.Function1;

import internal.Lambda;

final class ReservationRestaurantFilter extends Lambda implements Function1 {
  public static final ReservationRestaurantFilter INSTANCE = new ReservationRestaurantFilter();

  ReservationRestaurantFilter() {
    super(1);
  }

  public final Boolean apply(Restaurant restaurant) {
    return restaurant != null;
  }

  @Override
  public Object invoke(Object obj) {
    return apply((Restaurant) obj);
  }
}
