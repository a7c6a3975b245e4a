/*
 * Supplies storage and session objects: the InMemoryStore obtained from its companion, a private
 * SharedPreferences file, the SessionManager built on those preferences, and the RemoteDataStore
 * that joins the Retrofit EatClient with location data. The SessionManager needs a
 * ReservationStore from RepositoryModule, and the LocationProvider that RemoteDataStore needs is
 * built from that SessionManager. Construction therefore runs in this order: preferences and
 * reservations, then the session, then location, then the remote store.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvibex.consumer.R;

import api.consumer.EatClient;
import api.consumer.RemoteDataStore;

import app.analytics.LocationProvider;
import app.analytics.RxBus;

import app.region.ReservationStore;

import app.store.InMemoryStore;

import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class StorageModule {

    /**
     * No new store is constructed here; a null from the companion makes checkNotNull throw instead
     * of passing null on to the repositories.
     */
    public final InMemoryStore provideInMemoryStore() {
        InMemoryStore inMemoryStore = InMemoryStore.Companion.getInstance();
        Intrinsics.checkNotNull(inMemoryStore);
        return inMemoryStore;
    }

    /**
     * The parameter order differs from the constructor's, which takes the ReservationStore before
     * the RxBus; the reordering happens in the return line.
     */
    public final SessionManager createSessionManager(SharedPreferences sharedPreferences,
                                                     RxBus rxBus,
                                                     ReservationStore reservationsRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(rxBus, "rxBus");
        Intrinsics.checkNotNullParameter(reservationsRepository, "reservationsRepository");
        return new SessionManager(sharedPreferences, reservationsRepository, rxBus);
    }

    public final RemoteDataStore createRemoteDataStore(EatClient eatClient,
                                                            LocationProvider locationProvider) {
        Intrinsics.checkNotNullParameter(eatClient, "eatClient");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        return new RemoteDataStore(eatClient, locationProvider);
    }

    /**
     * The file is named by the app_name string resource and opened in MODE_PRIVATE.
     * NetworkModule's base-link read goes through getDefaultSharedPreferences instead.
     */
    public final SharedPreferences provideSharedPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String appName = context.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "context.resources.getString(R.string.app_name)");
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

}
