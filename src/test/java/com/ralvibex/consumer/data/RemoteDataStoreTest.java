/*
 * Robolectric tests that build the app's REST objects by hand from RestModule and AppModule,
 * without dependency injection, and call them against a StubServer on a free port. setUp writes
 * the server URL under "baselink" before the Application is handed to providesEatClient and
 * providesEatClientPublic. Each test reads one kind of response: paged restaurant lists, a single
 * restaurant, and a reservation fetched through the public client. tearDown stops the server, so
 * every test gets its own server.
 */
package com.ralvibex.consumer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.data.model.ImportReservationResponse;
import com.ralvibex.consumer.data.model.Region;
import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.RestReturnModel;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.data.remote.EatClient;
import com.ralvibex.consumer.data.remote.EatClientPublic;
import com.ralvibex.consumer.data.remote.RemoteDataStore;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.di.app.AppModule;
import com.ralvibex.consumer.di.app.RestModule;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams;
import com.ralvibex.consumer.utils.RxBus;

import java.util.List;

import okhttp3.OkHttpClient;

import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * The app's own REST stack (RestModule's Gson, OkHttp and Retrofit clients, RemoteDataStore) against the
 * stand-in server: the JSON it sends must read into the models as the screens expect them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteDataStoreTest {

    private StubServer server;
    private RemoteDataStore remote;
    /**
     * Used only by the reservation test, which calls it directly rather than through
     * RemoteDataStore.
     */
    private EatClientPublic publicClient;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("baselink", server.baseUrl()).commit();
        RestModule rest = new RestModule();
        Gson gson = rest.providesGson();
        // Both Retrofit clients below are built on this one OkHttp client and this one Gson
        // instance.
        OkHttpClient client = rest.provideOkHttpClient(rest.provideVersionInterceptor(), rest.provideHttpLoggingInterceptor());
        EatClient eatClient = rest.providesEatClient(app, client, gson);
        // SessionManager is built only so AppModule can make the location provider. It keeps its
        // data in a private preferences file named "test", apart from the default preferences that
        // hold "baselink".
        SessionManager sessionManager = new SessionManager(app.getSharedPreferences("test", 0),
                new ReservationsRepository(InMemoryStore.instance(), app), RxBus.getInstance());
        remote = new RemoteDataStore(eatClient, new AppModule().provideLocationProvider(app, sessionManager));
        publicClient = rest.providesEatClientPublic(app, client, gson);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the region list from loadRegions through Rx.first and returns the region whose country
     * code equals the argument, case-sensitive. An unknown code fails the test with an
     * AssertionError instead of returning null.
     */
    private Region region(String countryCode) {
        for (Region region : Rx.first(remote.loadRegions())) {
            if (countryCode.equals(region.countryCode())) return region;
        }
        throw new AssertionError("no region " + countryCode);
    }

    @Test
    public void restaurantPagesReadFlattenedAttributesAndEndWithAllDone() {
        Region bahrain = region("bh");
        RestReturnModel first = remote.filterFirstPage(bahrain, new FilterParams());
        assertFalse(first.restaurants().isEmpty());
        Restaurant restaurant = first.restaurants().get(0);
        assertNotNull(restaurant.name());
        assertNotNull(restaurant.cuisineName());
        // The restaurant's regionId must equal the id of the region the filter was made for.
        assertEquals(bahrain.id(), restaurant.regionId());
        assertTrue(first.link().getNext().startsWith(server.baseUrl()));

        RestReturnModel last = remote.loadNexPage(first.link().getNext());
        assertFalse(last.restaurants().isEmpty());
        assertEquals("ALL_DONE", last.link().getNext());
    }

    @Test
    public void singleRestaurantTakesItsIncludedShiftsAndRating() {
        // Restaurant 101 must come back with its online seating shifts and reviews filled in, not
        // only its own attributes.
        Restaurant restaurant = Rx.first(remote.loadSingleRestaurant("101"));
        assertEquals("101", restaurant.id());
        assertFalse(restaurant.onlineSeatingShifts().isEmpty());
        assertFalse(restaurant.reviews().isEmpty());
    }

    @Test
    public void reservationReadsItsLocalStartTimeStatusAndRestaurant() {
        // Fetches by the code GUEST1 through the public client.
        ImportReservationResponse response = Rx.first(publicClient.getReservation("GUEST1"));
        Reservation reservation = response.reservation();
        assertEquals("102", reservation.restaurantId());
        assertEquals("+97339998877", reservation.phone());
        assertNotNull(reservation.status());
        LocalDateTime start = reservation.startTime();
        // Only checks that the start time is later than one day before now. The server's dates
        // therefore need not match a fixed clock.
        assertTrue(start.isAfter(LocalDateTime.now().minusDays(1)));
    }
}
