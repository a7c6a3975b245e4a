/*
 * Stateless singleton function that unwraps an ImportReservationResponse into the Reservation it
 * carries. The presenter maps each imported-reservation response through it.
 */
package app.reservations;

import com.ralvibex.consumer.data.model.ImportReservationResponse;
import com.ralvibex.consumer.data.model.Reservation;

import functions.Function1;

import internal.Lambda;

final class ImportedReservationMapper extends Lambda implements Function1 {
  public static final ImportedReservationMapper INSTANCE = new ImportedReservationMapper();

  ImportedReservationMapper() {
    super(1);
  }

  public final Reservation apply(ImportReservationResponse obj) {
    return obj.reservation();
  }

  @Override
  public Object invoke(Object obj) {
    // The untyped entry casts its argument, so any other type fails with ClassCastException.
    return apply((ImportReservationResponse) obj);
  }
}
