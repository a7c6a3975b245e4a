/*
 * Robolectric tests of where StartActivity sends the user. On a first run it must open onboarding,
 * and once "on_boarding_opened_once" is true it must open the main screen. When the server has
 * been stopped, it must show an offline view with a retry button. The TestServer rule gives each
 * test a fresh server and reset state.
 */
package com.ralvibex.consumer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.onboarding.OnboardingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Waits for StartActivity to start its next screen and requires it to be finishing itself. It
     * then takes and returns the started intent.
     */
    private Intent routeFromStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Rx.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesToOnboarding() {
        assertEquals(OnboardingActivity.class.getName(), routeFromStart().getComponent().getClassName());
    }

    @Test
    public void onceOnboardingWasSeenGoesToMain() {
        server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        assertEquals(MainActivity.class.getName(), routeFromStart().getComponent().getClassName());
    }

    @Test
    public void backendDownShowsTheOfflineViewWithRetry() {
        // The server is stopped before the activity is built, so the activity's first request
        // finds nothing listening.
        server.stopServer();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Rx.idleUntil(() -> start.findViewById(R.id.btnRetry).isShown());
        // No screen may be started while offline.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }
}
