/*
 * Static bridge returning the Gson that NetworkModule configures with the app's adapters.
 */
package di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public abstract class GsonFactory implements rb.a_2 {

  public static Gson proxyProvideGson(NetworkModule instance) {
    return (Gson) Preconditions.c(instance.provideGson());
  }
}
