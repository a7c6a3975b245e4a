/*
 * Static bridge for the ImportReservationClient. NetworkModule builds it the same way as
 * EatClient, from the same kind of Context, OkHttpClient and Gson, but against the public base
 * URL.
 */
package di;

import android.content.Context;

import okhttp3.OkHttpClient;

import api.consumer.ImportReservationClient;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public abstract class EatClientPublicFactory implements rb.a_2 {

  public static ImportReservationClient proxyProvideEatClientPublic(NetworkModule instance,
      Context context, OkHttpClient okHttpClient, Gson gson) {
    return (ImportReservationClient) Preconditions.c(instance.provideEatClientPublic(context, okHttpClient, gson));
  }
}
