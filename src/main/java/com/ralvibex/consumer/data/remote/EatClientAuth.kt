/*
 * Declares Retrofit endpoints for reservations and the user's own account. Every method returns an
 * RxJava Observable except account deletion, which returns a Call<Void>.
 */
package com.ralvibex.consumer.data.remote

import com.ralvibex.consumer.data.model.AccountResponse
import com.ralvibex.consumer.data.model.ReservationResponse
import com.ralvibex.consumer.data.model.ReservationsResponse
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.model.request.RequestReservation
import com.ralvibex.consumer.data.model.request.RequestReservationCancel
import com.ralvibex.consumer.data.model.request.RequestReservationUpdate

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface EatClientAuth {

    @POST("reservations")
    fun makeReservation(@Body requestReservation: RequestReservation): Observable<ReservationResponse>

    /**
     * Cancelling and updating both PATCH the same reservation path. Only the body type tells them
     * apart.
     */
    @PATCH("reservations/{reservationId}")
    fun cancelReservation(@Path("reservationId") reservationId: String,
                          @Body cancel: RequestReservationCancel): Observable<ReservationResponse>

    @PATCH("reservations/{reservationId}")
    fun updateReservation(@Path("reservationId") reservationId: String,
                          @Body update: RequestReservationUpdate): Observable<ReservationResponse>

    @PUT("me")
    fun updateUser(@Body requestAccount: RequestAccount): Observable<AccountResponse>

    /**
     * A null dateTime drops start_time_gte from the query.
     */
    @GET("reservations")
    fun listReservations(@Query("start_time_gte") dateTime: String?): Observable<ReservationsResponse>

    /**
     * Void means no response body is converted.
     */
    @DELETE("users/{user_id}")
    fun deleteAccount(@Path("user_id") userId: String): Call<Void>

}
