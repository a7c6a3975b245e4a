package com.ralvibex.consumer.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {

    @Rule
    public TestServer server = new TestServer();

    /** Profile hub › Create account, with the form filled (the phone's country as the form shows it). */
    private AccountActivity filledForm(String email) {
        AccountSelectorActivity profile = Screens.profileFromStart(server);
        profile.findViewById(R.id.btnCreateAccount).performClick();
        AccountActivity create = Screens.next(profile, AccountActivity.class);
        Screens.type(create, R.id.firstName, "Noor");
        Screens.type(create, R.id.lastName, "Saleh");
        Screens.type(create, R.id.email, email);
        Screens.type(create, R.id.password, "secret123");
        ((PhoneNumber) create.findViewById(R.id.phone_number)).getNumber().setText("36001234");
        return create;
    }

    @Test
    public void createAccountThenRegionSignsUpOnTheServer() throws Exception {
        AccountActivity create = filledForm("noor@example.com");
        create.getToolbar().getBtnAction().performClick();
        Screens.idle();
        Screens.clickRow(create, R.id.locationListView, "New York");
        Rx.idleUntil(create::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        Account account = create.getSessionManager().getAccount();
        assertEquals("noor@example.com", account.email());
        assertEquals("+97336001234", account.phone());
        assertEquals("3", account.regionId());
        assertTrue(ServerCalls.login(server, "noor@example.com", "secret123").contains("\"first_name\":\"Noor\""));
    }

    @Test
    public void aTakenEmailShowsTheCodesMessage() {
        AccountActivity create = filledForm("layla@example.com");
        create.getToolbar().getBtnAction().performClick();
        Screens.idle();
        Screens.clickRow(create, R.id.locationListView, "Bahrain");

        assertEquals(create.getString(R.string.email_taken), Screens.dialogMessage());
        assertFalse(create.getSessionManager().isLoggedIn());
    }
}
