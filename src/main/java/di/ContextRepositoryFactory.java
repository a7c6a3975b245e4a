/*
 * Static bridge to RepositoryModule that builds a FilterStore from the InMemoryStore and an
 * Android Context. The result is routed through Preconditions.c and cast back.
 */
package di;

import android.content.Context;

import app.region.FilterStore;

import app.store.InMemoryStore;

import dagger.internal.Preconditions;

public abstract class ContextRepositoryFactory implements rb.a_2 {

  public static FilterStore proxyProvideContextRepository(RepositoryModule instance,
      InMemoryStore inMemoryStore, Context context) {
    return (FilterStore) Preconditions.c(instance.provideContextRepository(inMemoryStore, context));
  }
}
