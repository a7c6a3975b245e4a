/*
 * Static bridge returning the ApiRequest that ServicesModule creates, cast after Preconditions.c.
 */
package di;

import app.analytics.ApiRequest;

import dagger.internal.Preconditions;

public abstract class DeviceHelperFactory implements rb.a_2 {

  public static ApiRequest proxyProvideHelper(ServicesModule instance) {
    return (ApiRequest) Preconditions.c(instance.provideHelper());
  }
}
