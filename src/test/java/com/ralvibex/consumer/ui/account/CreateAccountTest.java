/*
 * Robolectric tests of the create-account form, reached from the profile hub or from the
 * reservations tab. filledForm fills the fields through Screens. The toolbar action then leads to
 * a region list, and tapping a row there completes the sign-up. Results are checked in the app's
 * SessionManager and, through ServerCalls.login, on the StubServer itself. Other tests cover an
 * email that is already taken and picking the phone's country by search.
 */
package com.ralvibex.consumer.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsFragment;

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
        return filledForm(Screens.profileFromStart(server), email);
    }

    /** Create account on the screen from, with the form filled. */
    private static AccountActivity filledForm(Activity from, String email) {
        // The given screen must show btnCreateAccount, and Screens.next requires that
        // AccountActivity is the screen it then started.
        from.findViewById(R.id.btnCreateAccount).performClick();
        AccountActivity create = Screens.next(from, AccountActivity.class);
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
        // The toolbar action leads to the region list, which clickRow waits for.
        create.getToolbar().getBtnAction().performClick();
        Screens.idle();
        Screens.clickRow(create, R.id.locationListView, "New York");
        // The screen finishing itself is the sign that sign-up completed, so the test waits on
        // that rather than a delay.
        Rx.idleUntil(create::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        Account account = create.getSessionManager().getAccount();
        assertEquals("noor@example.com", account.email());
        assertEquals("+97336001234", account.phone());
        // New York must map to region id "3".
        assertEquals("3", account.regionId());
        // Logging in afresh checks the account the server stored, apart from what the app keeps.
        assertTrue(ServerCalls.login(server, "noor@example.com", "secret123").contains("\"first_name\":\"Noor\""));
    }

    /** From the signed-out reservations section, the new account's lists show once the account is made. */
    @Test
    public void createAccountFromTheReservationsSectionShowsItsLists() {
        MainActivity main = Steps.openMain(server);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_reservations);
        Screens.idle();
        AccountActivity create = filledForm(main, "noor@example.com");
        create.getToolbar().getBtnAction().performClick();
        Screens.idle();
        Screens.clickRow(create, R.id.locationListView, "Bahrain");
        Rx.idleUntil(create::isFinishing);

        // The result is handed to MainActivity by hand, paired with the intent that started the
        // form, as the system would do on return.
        shadowOf(main).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        // Waits until the container holds ReservationsFragment, which shows once the result has
        // been taken.
        Rx.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReservationsFragment);
    }

    @Test
    public void aTakenEmailShowsTheCodesMessage() {
        AccountActivity create = filledForm("layla@example.com");
        create.getToolbar().getBtnAction().performClick();
        Screens.idle();
        Screens.clickRow(create, R.id.locationListView, "Bahrain");

        assertEquals(create.getString(R.string.email_taken), Screens.dialogMessage());
        // After the refusal the session must stay signed out.
        assertFalse(create.getSessionManager().isLoggedIn());
    }

    @Test
    public void pickingACountryFoundBySearchSetsThePhonePrefix() {
        AccountActivity create = filledForm("noor@example.com");
        PhoneNumber phone = create.findViewById(R.id.phone_number);
        phone.getFlag().performClick();
        // peek leaves the request queued, so Screens.next below can still take it. Its intent is
        // kept to pair with the result later.
        Intent asked = shadowOf(create).peekNextStartedActivityForResult().intent;
        CountrySelectorActivity countries = Screens.next(create, CountrySelectorActivity.class);
        countries.findViewById(R.id.btnSearch).performClick();
        EditText search = countries.findViewById(R.id.search_container);
        assertTrue(search.isShown());
        search.setText("united k");
        RecyclerView list = countries.findViewById(R.id.countries_list);
        Rx.idleUntil(() -> list.getAdapter().getItemCount() == 2); // the "U" header and United Kingdom
        // Clearing the search must bring back more rows, and searching again must narrow the list
        // again.
        search.setText("");
        Rx.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        search.setText("united k");
        Rx.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        Screens.clickRow(countries, R.id.countries_list, "United Kingdom (+44)");
        assertTrue(countries.isFinishing());
        shadowOf(create).receiveResult(asked, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        Screens.idle();

        // The prefix keeps a trailing space, while getPhoneNumber joins it without one: "+44 " and
        // 36001234 give +4436001234.
        assertEquals("+44 ", phone.getNumber().getPrefix());
        assertEquals("+4436001234", phone.getPhoneNumber());
    }
}
