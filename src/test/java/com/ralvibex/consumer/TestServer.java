/*
 * JUnit rule that clears process-wide app state and starts a StubServer before each test, then
 * stops it afterwards. before() resets the singletons first, then starts the server on port 0,
 * which lets the OS pick a free port, and writes its base URL into the default SharedPreferences
 * under "baselink". Tests reach those preferences and that URL through prefs() and baseUrl(). They
 * can call stopServer() early so the app finds no server.
 */
package com.ralvibex.consumer;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.state.UiMode;
import com.ralvibex.consumer.utils.DeepLinkUtils;
import com.ralvibex.consumer.utils.RxBus;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

import stubs.server.StubServer;

/**
 * Starts the stand-in backend on a free port of this machine and points the app's `baselink` setting at it.
 * Each test starts as a fresh process would: without the process-wide InMemoryStore of the test before, with
 * no screen of the test before still listening on the app's RxBus, no deep link left pending, and in the NORMAL
 * list mode (a sort or filter of the test before leaves the process-wide UiMode in FILTER).
 */
public class TestServer extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Exception {
        Field instance = InMemoryStore.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        // The subject inside the existing RxBus is swapped, not RxBus itself, so
        // RxBus.getInstance() still returns the same object but subscribers from the test before
        // are dropped.
        bus.set(RxBus.getInstance(), new SerializedSubject<>(PublishSubject.create()));
        for (String pending : new String[] {"pendingType", "pendingRestaurantId", "pendingCollectionId"}) {
            Field field = DeepLinkUtils.class.getDeclaredField(pending);
            field.setAccessible(true);
            field.set(null, null);
        }
        UiMode.Companion.currentState(UiMode.NORMAL);
        server = StubServer.start(0);
        // commit() writes synchronously, so the URL is stored before the test builds any screen or
        // client.
        prefs().edit().putString("baselink", server.baseUrl()).commit();
    }

    @Override
    protected void after() {
        stopServer();
    }

    public void stopServer() {
        if (server != null) server.stop();
        // Clearing the field makes a later call, including the one in after(), do nothing.
        server = null;
    }

    public SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    public String baseUrl() {
        // Throws NullPointerException once stopServer() has run.
        return server.baseUrl();
    }
}
