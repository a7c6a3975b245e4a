/*
 * Builds the HTTP stack behind ReservationClient. An interceptor adds the session's auth token as
 * an Authorization value on each request. The client then combines that interceptor with two
 * others, and ReservationClient is created from the client, the gson object and Schedulers.io().
 * The generated factory classes call these methods to supply each piece.
 */
package app.network;

import android.content.Context;
import android.preference.PreferenceManager;

import api.consumer.ReservationClient;

import app.session.SessionManager;

import ec.k_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import rd.g0_2;

import rx.schedulers.Schedulers;

import sd.i_2;

import yc.a0_2;
import yc.e0_2;
import yc.x_2;

public final class NetworkModule {
    public static final Companion companion = new Companion(null);

    /**
     * Reads the token from SessionManager each time a request passes through, so a token changed
     * after the client is built is still used.
     */
    private static final e0_2 addAuthHeader(SessionManager sessionManager, x_2.a_2 interceptorChain) {
        k_2.f(sessionManager, "$sessionManager");
        k_2.f(interceptorChain, "chain");
        return interceptorChain.a(interceptorChain.e().h().a("Authorization", sessionManager.getAuthToken()).b());
    }

    /**
     * The interceptor checked as versionInterceptor is registered before the auth interceptor,
     * both through b, and the logging interceptor goes in through a.
     */
    public final a0_2 provideOkHttpClient(x_2 httpInterceptor, x_2 httpInterceptor2, ld.a_2 httpLoggingInterceptor) {
        k_2.f(httpInterceptor, "authInterceptor");
        k_2.f(httpInterceptor2, "versionInterceptor");
        k_2.f(httpLoggingInterceptor, "httpLoggingInterceptor");
        return new a0_2.a_2().b(httpInterceptor2).b(httpInterceptor).a(httpLoggingInterceptor).c();
    }

    /**
     * Returns a lambda that captures sessionManager; no token is read until a request is made.
     */
    public final x_2 provideAuthInterceptor(SessionManager sessionManager) {
        k_2.f(sessionManager, "sessionManager");
        return chain -> addAuthHeader(sessionManager, chain);
    }

    /**
     * Builds the API from a fixed base address, the given client and gson, then casts the created
     * object to ReservationClient.
     */
    public final ReservationClient provideApi(Context context, l9.d_2 gson, a0_2 okHttpClient) {
        k_2.f(context, "context");
        k_2.f(gson, "gson");
        k_2.f(okHttpClient, "okHttpClient");
        PreferenceManager.getDefaultSharedPreferences(context).getString("baselink", "");
        Object api = new g0_2.b_2().c("https://api.dining.example/consumer/v2/").g(okHttpClient).b(td.a_2.f(gson)).a(i_2.d(Schedulers.io())).e().b(ReservationClient.class);
        k_2.e(api, "Builder()\n            .b…atClientAuth::class.java)");
        return (ReservationClient) api;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
