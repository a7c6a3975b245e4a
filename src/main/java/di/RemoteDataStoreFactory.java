/*
 * Static bridge asking StorageModule to build the RemoteDataStore from the Retrofit EatClient and
 * the LocationProvider. The result feeds the region, loader and restaurant repositories.
 */
package di;

import app.analytics.LocationProvider;

import api.consumer.EatClient;
import api.consumer.RemoteDataStore;

import dagger.internal.Preconditions;

public abstract class RemoteDataStoreFactory implements rb.a_2 {

  public static RemoteDataStore proxyCreateRemoteDataStore(StorageModule instance,
      EatClient eatClient, LocationProvider locationProvider) {
    return (RemoteDataStore) Preconditions.c(instance.createRemoteDataStore(eatClient, locationProvider));
  }
}
