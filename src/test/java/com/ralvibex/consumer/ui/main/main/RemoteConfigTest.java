package com.ralvibex.consumer.ui.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 44: the main screen reads maps_badge_enabled and info_to_users from remote config when it starts. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void mainScreenWithUnfetchedRemoteConfigShowsNoBadgeAndNoMessage() {
        MainActivity main = Steps.showMain(server);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mapViewButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mapBadge).getVisibility());
        // (screens of earlier tests in this JVM may still show their own dialogs)
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.getOwnerActivity() == main));
    }
}
