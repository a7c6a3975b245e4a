/*
 * Static bridge that has ServicesModule build a LocationProvider from a Context and the
 * SessionManager. A SessionManager must therefore exist before location-dependent objects such as
 * RemoteDataStore.
 */
package di;

import android.content.Context;

import app.analytics.LocationProvider;

import app.session.SessionManager;

import dagger.internal.Preconditions;

public abstract class LocationProviderFactory implements rb.a_2 {

  public static LocationProvider proxyProvideLocationProvider(ServicesModule instance, Context context,
      SessionManager sessionManager) {
    return (LocationProvider) Preconditions.c(instance.provideLocationProvider(context, sessionManager));
  }
}
