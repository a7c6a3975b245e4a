/*
 * Checks region selection end to end under Robolectric, from the region screen reached through the
 * More tab and from the account screen that onboarding's skip asks for. Each test clicks real
 * views against the TestServer rule and waits on Rx.idleUntil for asynchronous loads. It then
 * reads the outcome back from the restaurant list, the shared preferences or the SessionManager.
 * The private helpers share no state. openRegionFromMore and firstRestaurant need the main screen
 * already shown, and pick needs a host whose region list is bound or about to be.
 */
package com.ralvibex.consumer.ui.account.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.request.LoginAccount;
import com.ralvibex.consumer.ui.StartActivity;
import com.ralvibex.consumer.ui.account.AccountActivity;
import com.ralvibex.consumer.ui.main.MainScreen;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.onboarding.OnboardingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Picking a region, from More › Region and from onboarding's skip. */
@RunWith(RobolectricTestRunner.class)
public class SelectRegionTest {

    /**
     * JUnit runs this rule around every test. The tests also log in against it and read its prefs.
     */
    @Rule
    public TestServer server = new TestServer();

    /** Taps the region's tile once the picker shows the three regions. */
    private static void pick(Activity host, String region) {
        RecyclerView regions = host.findViewById(R.id.locationListView);
        // Waits for exactly three bound children, so the tap cannot land on an empty list. If the
        // server lists another number of regions, the condition never becomes true.
        Rx.idleUntil(() -> regions.getChildCount() == 3);
        // MainScreen.row matches a direct child whose first regionName text equals region exactly.
        // With no such child it returns null, and the click then throws.
        MainScreen.row(regions, R.id.regionName, region).performClick();
        // Runs the work the click posted to the main looper before the caller asserts on its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RegionActivity openRegionFromMore(MainActivity main) {
        // Switches to the More tab, then idles so the Region button is laid out before it is
        // tapped.
        main.findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btnRegion).performClick();
        // Builds the RegionActivity from the intent the Region tap started.
        return Steps.launchNext(main, RegionActivity.class);
    }

    private static String firstRestaurant(MainActivity main) {
        View list = main.findViewById(R.id.list);
        // Polls until at least one shown restaurant name exists. texts skips hidden views, so a
        // hidden list reads as empty and the wait continues.
        Rx.idleUntil(() -> !MainScreen.texts(list, R.id.textViewRestaurantName).isEmpty());
        return MainScreen.texts(list, R.id.textViewRestaurantName).get(0);
    }

    /** A new region shows its own restaurants, without the old region's neighbourhood filter. */
    @Test
    public void regionPickedUnderMoreIsWhatTheListShows() {
        MainActivity main = Steps.showMain(server);
        // Baseline for the default region, so the later check proves the list really changed.
        assertEquals("Trattoria Lumen", firstRestaurant(main));
        FilterActivity filter = MainScreen.openFilter(main);
        MainScreen.pickFilter(filter.findViewById(R.id.expandableListView), "Neighbourhood", "Juffair");
        MainScreen.applyFilter(main, filter);
        // The filter count badge becomes visible once the filter applies. The test later checks
        // that switching region hides it again.
        Rx.idleUntil(() -> main.findViewById(R.id.numberOfFiltersTextView).isShown());

        RegionActivity regionScreen = openRegionFromMore(main);
        pick(regionScreen, "New York");
        regionScreen.getToolbar().getBtnBack().performClick();
        // The toolbar's back button finishes the region screen rather than leaving it open over
        // main.
        assertTrue(regionScreen.isFinishing());
        main.findViewById(R.id.navigation_restaurants).performClick();
        // Going back to the restaurants tab and idling lets the list reload for the newly picked
        // region.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Hudson Grill", firstRestaurant(main));
        assertFalse(main.findViewById(R.id.numberOfFiltersTextView).isShown());
        // The region is stored as JSON under the key region, in preferences named after the app.
        // The empty default makes the contains check fail when nothing was saved.
        String saved = main.getSharedPreferences(main.getString(R.string.app_name), Context.MODE_PRIVATE).getString("region", "");
        // The saved string doubles as the failure message. Id 3 is the region id the signed-in
        // test also sees after picking New York.
        assertTrue(saved, saved.contains("\"id\":\"3\""));
    }

    @Test
    public void skippingOnboardingPicksTheRegionThenOpensMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        OnboardingActivity onboarding = Steps.launchNext(start, OnboardingActivity.class);
        // Skip starts the account screen for a result. The shadow records that start instead of
        // launching it, so the next lines build AccountActivity from the same intent.
        onboarding.findViewById(R.id.skip).performClick();
        IntentForResult asked = shadowOf(onboarding).getNextStartedActivityForResult();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, asked.intent).setup().visible().get();

        pick(account, "New York");
        // Picking a region on the account screen finishes it with a result.
        assertTrue(account.isFinishing());
        // Hands the account screen's result code and intent back to onboarding, as the system
        // would. That delivery is what lets onboarding go on to the main screen.
        shadowOf(onboarding).receiveResult(asked.intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());

        assertTrue(server.prefs().getBoolean("on_boarding_opened_once", false));
        assertEquals("Hudson Grill", firstRestaurant(Steps.launchNext(onboarding, MainActivity.class)));
    }

    @Test
    public void signedInPickIsSentToTheAccount() {
        MainActivity main = Steps.showMain(server);
        RegionActivity regionScreen = openRegionFromMore(main);
        // The picker fragment sits in R.id.container. Its eatClient and sessionManager fields are
        // used directly.
        RegionFragment picker = (RegionFragment) regionScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        // Signed in as the app does after a login: the server's account into the SessionManager.
        Account layla = Rx.first(picker.eatClient.fetchToken(new LoginAccount("layla@example.com", "password123", "t"))).account();
        picker.sessionManager.putAccount(layla);
        // Precondition: the account starts in region 1, so a later 3 can only come from the pick.
        assertEquals("1", layla.regionId());

        pick(regionScreen, "New York");

        // The account update arrives asynchronously, so the test polls the session's account until
        // its region id reads 3.
        Rx.idleUntil(() -> "3".equals(picker.sessionManager.getAccount().regionId()));
        // The updated account still carries the login token, so the pick changes the region
        // without dropping the sign-in.
        assertEquals(layla.token(), picker.sessionManager.getAccount().token());
    }
}
