/*
 * Starts the main screen twice with different remote-config data and checks the map badge and the
 * message dialog. For each start, the test writes the JSON to a file in a temporary folder and
 * puts the file's path in the system property stubs.remoteConfig before the screen is shown. It
 * clears the property after the test so that later tests read the default data file. New dialogs
 * are told apart from a snapshot taken before the first start, because ShadowDialog's list may
 * still hold dialogs from other screens.
 */
package com.ralvibex.consumer.ui.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen reads maps_badge_enabled and info_to_users from remote config when it starts; the
 * stand-in answers from its data file, here one the test writes (-Dstubs.remoteConfig names it).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Rule
    public TestServer server = new TestServer();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void useTheShippedDataFile() {
        // System properties are shared by the whole JVM, so without this the temporary file's path
        // would reach later tests.
        System.clearProperty("stubs.remoteConfig");
    }

    /** Nothing set: neither the badge nor a message; both set: the badge and the message in a dialog. */
    @Test
    public void mainScreenShowsTheBadgeAndTheMessageOnlyWhenTheRemoteConfigSetsThem() throws IOException {
        // A copy is kept so the comparison does not depend on the list object that getShownDialogs
        // returns.
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        MainActivity plain = showMainWithRemoteConfig("{}");
        // With neither key set, the map button still shows; only its badge is gone, and no new
        // dialog appears.
        assertEquals(View.VISIBLE, plain.findViewById(R.id.mapViewButton).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.mapBadge).getVisibility());
        assertTrue(shownSince(before).isEmpty());

        // With both keys set, the second screen must show the badge and exactly one new
        // AlertDialog carrying the message text.
        MainActivity main = showMainWithRemoteConfig("{\"maps_badge_enabled\": true, \"info_to_users\": \"Closed on 1 May\"}");
        assertEquals(View.VISIBLE, main.findViewById(R.id.mapBadge).getVisibility());
        List<Dialog> dialogs = shownSince(before);
        assertEquals(1, dialogs.size());
        assertTrue(dialogs.get(0) instanceof AlertDialog);
        assertEquals("Closed on 1 May", ((TextView) dialogs.get(0).findViewById(android.R.id.message)).getText().toString());
    }

    private MainActivity showMainWithRemoteConfig(String json) throws IOException {
        File file = folder.newFile();
        // The JSON is written as the whole file; "{}" gives a config with neither key.
        Files.writeString(file.toPath(), json);
        // The property must be set before showMain, since the screen reads remote config when it
        // starts.
        System.setProperty("stubs.remoteConfig", file.getPath());
        return Steps.showMain(server);
    }

    /** The dialogs shown now that were not before (screens of earlier tests in this JVM may still show their own). */
    private static List<Dialog> shownSince(List<Dialog> before) {
        // Dialogs shown earlier and already dismissed are dropped by the isShowing check.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing() && !before.contains(dialog))
                .collect(Collectors.toList());
    }
}
