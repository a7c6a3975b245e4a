/*
 * Static factory that calls NetworkModule.provideAuthInterceptor and passes the result through
 * eb.b_2.c.
 */
package app.network;

import app.session.SessionManager;

import rb.a_2;

import yc.x_2;

public abstract class NetworkModule_ProvideAuthInterceptorFactory implements a_2 {
    public static x_2 provideAuthInterceptor(NetworkModule networkModule, SessionManager sessionManager) {
        return (x_2) eb.b_2.c(networkModule.provideAuthInterceptor(sessionManager));
    }
}
