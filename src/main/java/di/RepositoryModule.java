/*
 * Builds the app's repository objects from lower-level pieces made elsewhere in this package: the
 * InMemoryStore from StorageModule, the RemoteDataStore that wraps the Retrofit client, a
 * LocationProvider, a ReservationClient or an Android Context. Six of the seven products wrap the
 * InMemoryStore, and three of those also take the RemoteDataStore. Each method runs Kotlin null
 * checks on every argument and returns a newly constructed object, holding no state of its own.
 */
package di;

import android.content.Context;

import app.region.CountryStore;
import app.region.FilterStore;
import app.region.RegionLoader;
import app.region.RegionRepository;
import app.region.ReservationStore;
import app.region.RestaurantRepository;
import app.region.UserLoader;

import api.consumer.RemoteDataStore;
import api.consumer.ReservationClient;

import app.store.InMemoryStore;

import app.analytics.LocationProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {

    /**
     * UserLoader is the only product here that does not take the InMemoryStore; its constructor
     * receives only the ReservationClient.
     */
    public final UserLoader provideAuthRepository(ReservationClient eatClientAuth) {
        Intrinsics.checkNotNullParameter(eatClientAuth, "eatClientAuth");
        return new UserLoader(eatClientAuth);
    }

    public final CountryStore provideInMemoryRepository(InMemoryStore inMemoryStore) {
        Intrinsics.checkNotNullParameter(inMemoryStore, "inMemoryStore");
        return new CountryStore(inMemoryStore);
    }

    /**
     * FilterStore and ReservationStore take the same pair of inputs, with the store passed before
     * the Context.
     */
    public final FilterStore provideContextRepository(InMemoryStore inMemoryStore,
                                                         Context context) {
        Intrinsics.checkNotNullParameter(inMemoryStore, "inMemoryStore");
        Intrinsics.checkNotNullParameter(context, "context");
        return new FilterStore(inMemoryStore, context);
    }

    /**
     * RegionRepository is the only product that also takes the LocationProvider, alongside a
     * RemoteDataStore that StorageModule itself built with a LocationProvider.
     */
    public final RegionRepository provideLocationRepository(InMemoryStore inMemoryStore,
                                                            RemoteDataStore remoteDataStore,
                                                            LocationProvider locationProvider) {
        Intrinsics.checkNotNullParameter(inMemoryStore, "inMemoryStore");
        Intrinsics.checkNotNullParameter(remoteDataStore, "remoteDataStore");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        return new RegionRepository(inMemoryStore, remoteDataStore, locationProvider);
    }

    /**
     * Takes the same two inputs as provideSyncRepository but returns a different type over them.
     */
    public final RegionLoader provideRemoteRepository(InMemoryStore inMemoryStore,
                                                          RemoteDataStore remoteDataStore) {
        Intrinsics.checkNotNullParameter(inMemoryStore, "inMemoryStore");
        Intrinsics.checkNotNullParameter(remoteDataStore, "remoteDataStore");
        return new RegionLoader(inMemoryStore, remoteDataStore);
    }

    /**
     * StorageModule.createSessionManager takes this ReservationStore. It must be built before the
     * SessionManager, and so before the LocationProvider that needs that session.
     */
    public final ReservationStore provideReservationsRepository(InMemoryStore inMemoryStore,
                                                                Context context) {
        Intrinsics.checkNotNullParameter(inMemoryStore, "inMemoryStore");
        Intrinsics.checkNotNullParameter(context, "context");
        return new ReservationStore(inMemoryStore, context);
    }

    public final RestaurantRepository provideSyncRepository(InMemoryStore inMemoryStore,
                                                            RemoteDataStore remoteDataStore) {
        Intrinsics.checkNotNullParameter(inMemoryStore, "inMemoryStore");
        Intrinsics.checkNotNullParameter(remoteDataStore, "remoteDataStore");
        return new RestaurantRepository(inMemoryStore, remoteDataStore);
    }
}
