/*
 * Checks the Collections tab and a collection's screen. openCollections selects the tab, runs the
 * main looper's queued tasks and returns the group list once it shows names. The first test
 * expects two groups with their counts, while a group without restaurants is left out. The second
 * test opens Family Brunch in PromoActivity and checks the group's restaurants and the action bar.
 * It then checks that a row opens InfoActivity and that the row's book button opens
 * BookingActivity for that restaurant.
 */
package com.ralvibex.consumer.ui.main.collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.ui.booking.BookingActivity;
import com.ralvibex.consumer.ui.main.MainScreen;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.promo.PromoActivity;
import com.ralvibex.consumer.ui.restaurant.InfoActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** The Collections tab and a collection's restaurants. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Rule
    public TestServer server = new TestServer();

    /** The main screen's Collections tab, once it shows the region's groups. */
    private static ListView openCollections(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Running the looper's queued tasks lets the tab selection's work happen before the list
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView groups = main.findViewById(R.id.promoGroupsList);
        Rx.idleUntil(() -> !MainScreen.texts(groups, R.id.groupName).isEmpty());
        return groups;
    }

    @Test
    public void collectionsTabListsTheRegionsGroupsWithTheirCounts() {
        ListView groups = openCollections(Steps.showMain(server));
        // Waterfront has no restaurants: hidden.
        assertEquals(Arrays.asList("Date Night", "Family Brunch"), MainScreen.texts(groups, R.id.groupName));
        // The counts read "2 restaurants" in lower case, unlike the "2 Restaurants" subtitle of
        // the collection screen.
        assertEquals(Arrays.asList("2 restaurants", "2 restaurants"), MainScreen.texts(groups, R.id.numberOfRestaurants));
    }

    @Test
    public void aCollectionListsOnlyItsRestaurants() {
        MainActivity main = Steps.showMain(server);
        ListView groups = openCollections(main);
        View familyBrunch = MainScreen.row(groups, R.id.groupName, "Family Brunch");
        // indexOfChild gives the row's place among the attached children, which matches its
        // adapter position only while the list is not scrolled.
        groups.performItemClick(familyBrunch, groups.indexOfChild(familyBrunch), 0);
        PromoActivity promo = Steps.launchNext(main, PromoActivity.class);

        ListView list = promo.findViewById(R.id.list);
        Rx.idleUntil(() -> !MainScreen.texts(list, R.id.textViewRestaurantName).isEmpty());
        assertEquals(Arrays.asList("Cedar House", "Spice Route"), MainScreen.texts(list, R.id.textViewRestaurantName));
        assertEquals("Family Brunch", promo.getSupportActionBar().getTitle());
        // The subtitle counts the two restaurants above with a capital R.
        assertEquals("2 Restaurants", promo.getSupportActionBar().getSubtitle());

        View spiceRoute = MainScreen.row(list, R.id.textViewRestaurantName, "Spice Route");
        list.performItemClick(spiceRoute, list.indexOfChild(spiceRoute), 0);
        Intent info = shadowOf(promo).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());

        // The book button sits inside the row view, so it is clicked there and not through the
        // list.
        spiceRoute.findViewById(R.id.btnBookNow).performClick();
        Rx.idleUntil(() -> shadowOf(promo).peekNextStartedActivity() != null);
        Intent booking = shadowOf(promo).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());
        // The booking intent's extra under Restaurant.TAG must hold Spice Route, whose id is 105.
        assertEquals("105", ((Restaurant) Parcels.unwrap(booking.getParcelableExtra(Restaurant.TAG))).id());
    }
}
