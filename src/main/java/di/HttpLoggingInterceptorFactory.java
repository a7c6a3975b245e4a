/*
 * Static bridge returning NetworkModule's body-level HTTP logging interceptor, whose result is one
 * of the inputs of OkHttpClientFactory's method.
 */
package di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;

public abstract class HttpLoggingInterceptorFactory implements rb.a_2 {

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(NetworkModule instance) {
    return (HttpLoggingInterceptor) Preconditions.c(instance.provideHttpLoggingInterceptor());
  }
}
