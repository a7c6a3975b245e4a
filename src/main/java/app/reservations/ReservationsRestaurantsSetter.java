/*
 * Side-effect function used in the logged-in load's doOnNext. It reads a ReservationsResponse's
 * restaurants and passes that value straight back through the response's one-argument restaurants
 * method.
 */
package app.reservations;

import com.ralvibex.consumer.data.model.ReservationsResponse;

import functions.Function1;

import internal.Lambda;

import kotlin.Unit;

final class ReservationsRestaurantsSetter extends Lambda
        implements Function1 {
  public static final ReservationsRestaurantsSetter INSTANCE = new ReservationsRestaurantsSetter();

  ReservationsRestaurantsSetter() {
    super(1);
  }

  public final void apply(ReservationsResponse reservationsResponse) {
    reservationsResponse.restaurants(reservationsResponse.restaurants());
  }

  @Override
  public Object invoke(Object obj) {
    apply((ReservationsResponse) obj);
    return Unit.INSTANCE;
  }
}
