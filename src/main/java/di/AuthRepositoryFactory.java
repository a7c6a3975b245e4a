/*
 * Static bridge that asks a RepositoryModule for the UserLoader built from a ReservationClient,
 * then passes it through Preconditions.c and casts it.
 */
package di;

import app.region.UserLoader;

import api.consumer.ReservationClient;

import dagger.internal.Preconditions;

public abstract class AuthRepositoryFactory implements rb.a_2 {

  public static UserLoader proxyProvideAuthRepository(RepositoryModule instance,
      ReservationClient eatClientAuth) {
    return (UserLoader) Preconditions.c(instance.provideAuthRepository(eatClientAuth));
  }
}
