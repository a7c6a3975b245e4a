/*
 * Static bridge returning NetworkModule's header-adding interceptor, one of the two inputs for
 * OkHttpClientFactory.
 */
package di;

import okhttp3.Interceptor;

import dagger.internal.Preconditions;

public abstract class VersionInterceptorFactory implements rb.a_2 {

  public static Interceptor proxyProvideVersionInterceptor(NetworkModule instance) {
    return (Interceptor) Preconditions.c(instance.provideVersionInterceptor());
  }
}
