package com.ralvibex.consumer.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.account.view.InputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public TestServer server = new TestServer();

    /** Signed in as Layla from the profile hub, which now shows her account. */
    private ActivityController<AccountSelectorActivity> laylasProfile() {
        ActivityController<AccountSelectorActivity> profile = Screens.profileHubFromStart(server);
        Screens.signIn(profile, "layla@example.com", "password123");
        return profile;
    }

    /**
     * Idles so the alert exists, presses its positive button, then idles again so the work the
     * button starts can run.
     */
    private static void confirm() {
        Screens.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    @Test
    public void profileShowsTheAccountAndItsUpcomingReservationCount() {
        AccountSelectorActivity profile = laylasProfile().get();
        TextView count = profile.findViewById(R.id.reservationAmountTextView);
        // Waits for the count text to equal one_reservation, the text expected for this account's
        // single upcoming reservation.
        Rx.idleUntil(() -> count != null && count.getText().toString().equals(profile.getString(R.string.one_reservation)));

        assertEquals("Layla Haddad", ((TextView) profile.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("layla@example.com", ((InputView) profile.findViewById(R.id.mail)).getValue());
    }

    @Test
    public void editingTheNameChangesTheServersAccount() throws Exception {
        ActivityController<AccountSelectorActivity> profile = laylasProfile();
        shadowOf(profile.get()).clickMenuItem(R.id.editMenuItem);
        // The hub goes through the same stop and restart a real launch would, letting it refresh
        // the name when it comes back.
        profile.pause().stop();
        AccountActivity edit = Screens.next(profile.get(), AccountActivity.class);
        assertEquals("Layla", ((InputView) edit.findViewById(R.id.firstName)).getValue());
        Screens.type(edit, R.id.firstName, "Lina");
        // The current password is typed along with the new name before saving.
        Screens.type(edit, R.id.password, "password123");
        edit.getToolbar().getBtnAction().performClick();
        Rx.idleUntil(edit::isFinishing);
        profile.restart().start().resume();
        Screens.idle();

        assertTrue(ServerCalls.login(server, "layla@example.com", "password123").contains("\"first_name\":\"Lina\""));
        assertEquals("Lina Haddad", ((TextView) profile.get().findViewById(R.id.nameTextView)).getText().toString());
    }

    @Test
    public void signOutClearsTheSession() {
        AccountSelectorActivity profile = laylasProfile().get();
        profile.findViewById(R.id.btnSignOut).performClick();
        confirm();

        assertFalse(profile.getSessionManager().isLoggedIn());
        // Signing out must also close the hub.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void deleteAccountRemovesItFromTheServer() throws Exception {
        AccountSelectorActivity profile = laylasProfile().get();
        profile.findViewById(R.id.tv_delete_account).performClick();
        confirm();
        Rx.idleUntil(profile::isFinishing);

        assertFalse(profile.getSessionManager().isLoggedIn());
        // After deletion the server must refuse the old credentials with status 401.
        assertEquals("HTTP 401", ServerCalls.login(server, "layla@example.com", "password123"));
    }
}
