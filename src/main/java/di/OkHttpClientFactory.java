/*
 * Static bridge that has NetworkModule assemble the OkHttpClient from the header-adding version
 * interceptor and the logging interceptor, both of which must be built first.
 */
package di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;

public abstract class OkHttpClientFactory implements rb.a_2 {

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance,
      Interceptor versionInterceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
    return (OkHttpClient) Preconditions.c(instance.provideOkHttpClient(versionInterceptor, httpLoggingInterceptor));
  }
}
