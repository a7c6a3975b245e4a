/*
 * Static bridge returning the private SharedPreferences file that StorageModule opens for a
 * Context under the app_name string resource.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public abstract class SharedPreferencesFactory implements rb.a_2 {

  public static SharedPreferences proxyProvideSharedPreferences(StorageModule instance,
      Context context) {
    return (SharedPreferences) Preconditions.c(instance.provideSharedPreferences(context));
  }
}
