package com.ralvibex.consumer.ui.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 44: the main screen reads maps_badge_enabled and info_to_users from remote config when it starts. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void mainScreenWithUnfetchedRemoteConfigShowsNoBadgeAndNoMessage() {
        server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Rx.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity())
                .setup().visible().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mapViewButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mapBadge).getVisibility());
        // (screens of earlier tests in this JVM may still show their own dialogs)
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.getOwnerActivity() == main));
    }
}
