/*
 * Declares a single endpoint that looks up an imported reservation by id under
 * reservations/{reservationId} and returns an e_2.
 */
package api.consumer;

import com.ralvibex.consumer.data.model.ImportReservationResponse;

import ud.f_2;
import ud.s_2;

import vd.e_2;

public interface ImportReservationClient {
  @f_2("reservations/{reservationId}") e_2<ImportReservationResponse> getImportedReservation(
      @s_2("reservationId") String reservationId);
}
