/*
 * Static bridge that has NetworkModule build the Retrofit-backed EatClient from a Context, the
 * configured OkHttpClient and Gson, then casts the Preconditions.c result.
 */
package di;

import android.content.Context;

import okhttp3.OkHttpClient;

import api.consumer.EatClient;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public abstract class EatClientFactory implements rb.a_2 {

  public static EatClient proxyProvideEatClient(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, Gson gson) {
    return (EatClient) Preconditions.c(instance.provideEatClient(context, okHttpClient, gson));
  }
}
