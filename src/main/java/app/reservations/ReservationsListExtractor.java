/*
 * Singleton function that pulls the reservation list out of a ReservationsResponse. The logged-in
 * load maps each response through it before flattening the list into single reservations.
 */
package app.reservations;

import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.ReservationsResponse;

import functions.Function1;

import internal.Lambda;

import java.util.List;

final class ReservationsListExtractor extends Lambda
        implements Function1 {
  public static final ReservationsListExtractor INSTANCE = new ReservationsListExtractor();

  ReservationsListExtractor() {
    super(1);
  }

  public final List<Reservation> apply(ReservationsResponse obj) {
    return obj.reservations();
  }

  @Override
  public Object invoke(Object obj) {
    return apply((ReservationsResponse) obj);
  }
}
