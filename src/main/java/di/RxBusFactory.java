/*
 * Static bridge returning the RxBus that ServicesModule takes from the bus's companion.
 */
package di;

import app.analytics.RxBus;

import dagger.internal.Preconditions;

public abstract class RxBusFactory implements rb.a_2 {

  public static RxBus proxyProvideRxBus(ServicesModule instance) {
    return (RxBus) Preconditions.c(instance.provideRxBus());
  }
}
