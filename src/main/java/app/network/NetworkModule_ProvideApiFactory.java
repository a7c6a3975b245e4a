/*
 * Static factory that calls NetworkModule.provideApi, passes the result through eb.b_2.c and casts
 * it to ReservationClient.
 */
package app.network;

import android.content.Context;

import api.consumer.ReservationClient;

import rb.a_2;

import yc.a0_2;

public abstract class NetworkModule_ProvideApiFactory implements a_2 {
    public static ReservationClient provideApi(NetworkModule networkModule, Context context, l9.d_2 gson, a0_2 okHttpClient) {
        return (ReservationClient) eb.b_2.c(networkModule.provideApi(context, gson, okHttpClient));
    }
}
