/*
 * Fetches one reservation by id as an RxJava Observable, with the id filling the {reservationId}
 * path segment.
 */
package com.ralvibex.consumer.data.remote

import com.ralvibex.consumer.data.model.ImportReservationResponse

import retrofit2.http.GET
import retrofit2.http.Path

import rx.Observable

interface EatClientPublic {

    @GET("reservations/{reservationId}")
    fun getReservation(@Path("reservationId") reservationId: String): Observable<ImportReservationResponse>

}
