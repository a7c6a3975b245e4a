/*
 * Declares the account and reservation endpoints: reading and updating the current account under
 * "me", and creating, listing, cancelling and updating reservations, plus deleting a user.
 */
package api.consumer;

import com.ralvibex.consumer.data.model.AccountResponse;
import com.ralvibex.consumer.data.model.ReservationResponse;
import com.ralvibex.consumer.data.model.ReservationsResponse;
import com.ralvibex.consumer.data.model.request.RequestAccount;
import com.ralvibex.consumer.data.model.request.RequestReservation;
import com.ralvibex.consumer.data.model.request.RequestReservationCancel;
import com.ralvibex.consumer.data.model.request.RequestReservationUpdate;

import ud.a_2;
import ud.f_2;
import ud.n_2;
import ud.o_2;
import ud.p_2;
import ud.s_2;
import ud.t_2;

import vd.e_2;

public interface ReservationClient {
  @f_2("me") e_2<AccountResponse> getCurrentAccount();

  @p_2("me") e_2<AccountResponse> updateAccount(@a_2 RequestAccount account);

  // Reservations
  @o_2("reservations") e_2<ReservationResponse> createReservation(
      @a_2 RequestReservation reservation);

  /**
   * Cancel and update share this annotation and path; only the body type tells them apart,
   * RequestReservationCancel here and RequestReservationUpdate below.
   */
  @n_2("reservations/{reservationId}") e_2<ReservationResponse> cancelReservation(
      @s_2("reservationId") String reservationId, @a_2 RequestReservationCancel cancelModel);

  @n_2("reservations/{reservationId}") e_2<ReservationResponse> updateReservation(
      @s_2("reservationId") String reservationId,
      @a_2 RequestReservationUpdate updateReservation);

  /**
   * start_time_gte is passed as a plain string, so its format is up to the caller.
   */
  @f_2("reservations") e_2<ReservationsResponse> getReservations(
      @t_2("start_time_gte") String startTimeGte);

  /**
   * Unlike the rest of this interface, this method returns rd.b_2<Void> rather than e_2.
   */
  @ud.b_2("users/{user_id}") rd.b_2<Void> deleteUser(@s_2("user_id") String userId);
}
