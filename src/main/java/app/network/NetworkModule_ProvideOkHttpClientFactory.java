/*
 * Static factory that calls NetworkModule.provideOkHttpClient with the three interceptors and
 * passes the result through eb.b_2.c.
 */
package app.network;

import rb.a_2;

import yc.a0_2;
import yc.x_2;

public abstract class NetworkModule_ProvideOkHttpClientFactory implements a_2 {
    public static a0_2 provideOkHttpClient(NetworkModule networkModule, x_2 httpInterceptor, x_2 httpInterceptor2, ld.a_2 httpLoggingInterceptor) {
        return (a0_2) eb.b_2.c(networkModule.provideOkHttpClient(httpInterceptor, httpInterceptor2, httpLoggingInterceptor));
    }
}
