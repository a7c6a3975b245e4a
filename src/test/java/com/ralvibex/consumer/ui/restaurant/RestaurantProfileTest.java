/*
 * Robolectric tests of the restaurant profile reached through Profile.openFromList: its
 * server-loaded details and booking, the similar-restaurant sections, the gallery, share and call.
 * Each test acts on the profile, then checks its views or the intent the action started, taken
 * with Steps.next.
 */
package com.ralvibex.consumer.ui.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.booking.BookingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile a list row opens, its similar restaurants, its gallery, share and call. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantProfileTest {

    /**
     * Each test instance gets a fresh server, which it passes to Profile.openFromList.
     */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void listRowOpensTheServersRestaurantAndBookOpensBooking() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        View profile = info.findViewById(R.id.container);
        // Hours, offer, policy and description all come from the restaurant loaded for the
        // profile, which openFromList has already waited for.
        assertNotNull(Steps.withText(profile, "Daily 12:00 - 23:30"));
        assertNotNull(Steps.withText(profile, "20% off all pasta Sunday to Wednesday"));
        assertNotNull(Steps.withText(profile, "Tables are held for 15 minutes."));
        assertNotNull(Steps.withText(profile, "Fresh pasta and wood-fired dishes in a lantern-lit courtyard."));

        info.findViewById(R.id.btnBook).performClick();
        // Only the target class is checked here; the extras handed to booking are not.
        assertEquals(BookingActivity.class.getName(), Steps.next(info).getComponent().getClassName());
    }

    @Test
    public void similarRestaurantsListTheNeighbourhoodsOthersAndOpenThem() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        View others = info.findViewById(R.id.otherNeighbourhoods);
        // The neighbourhood section becomes visible only later, so the test waits on isShown
        // rather than checking at once.
        Rx.idleUntil(others::isShown);
        assertNotNull(Steps.withText(others, "Other Restaurants in Adliya"));
        // Trattoria Lumen is Bahrain's only Italian restaurant: no other one of its cuisine to show
        assertFalse(info.findViewById(R.id.otherCuisines).isShown());

        ((View) Steps.withText(others, "Adliya Burger Co.").getParent()).performClick();
        InfoActivity other = Robolectric.buildActivity(InfoActivity.class, Steps.next(info)).setup().get();
        // The second profile loads its own data, so its hours are checked only after its progress
        // bar is GONE.
        Rx.idleUntil(() -> other.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(Steps.withText(other.findViewById(R.id.container), "Daily 11:00 - 02:00"));
    }

    @Test
    public void galleryShowsEveryPhotoOfTheRestaurant() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        // clickMenuItem runs the options-menu selection as a real tap on that item would.
        shadowOf(info).clickMenuItem(R.id.galleryMenuItem);
        // findViewById gives null until the gallery's slider has been added to the screen, so the
        // test waits for it.
        Rx.idleUntil(() -> info.findViewById(R.id.imageSlider) != null);
        // The indicator has one child per photo, so the restaurant has two photos.
        assertEquals(2, ((ViewGroup) info.findViewById(R.id.customIndicator)).getChildCount());
    }

    @Test
    public void shareSendsTheRestaurantsLinkAndCallDialsItsPhone() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        shadowOf(info).clickMenuItem(R.id.shareMenuItem);
        Intent chooser = Steps.next(info);
        // Share goes through a chooser whose EXTRA_INTENT holds the actual ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Trattoria Lumen"));
        // The shared text must name the restaurant and end with its path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/trattoria-lumen"));

        info.findViewById(R.id.btnCall).performClick();
        Intent dial = Steps.next(info);
        // ACTION_DIAL fills in the dialler with the tel: number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+97317000101", dial.getDataString());
    }
}
