/*
 * Robolectric tests that follow a restaurant profile, reached through the main list by
 * Profile.openFromList, to each screen it opens. Every test taps a control on the InfoActivity and
 * takes the intent that tap started with Steps.next. It then builds the target activity from that
 * same intent and checks what it shows, so the new screen reads exactly the extras the profile put
 * in.
 */
package com.ralvibex.consumer.ui.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.ui.booking.BookingActivity;
import com.ralvibex.consumer.ui.map.single.MapsActivity;
import com.ralvibex.consumer.ui.pdf.PdfActivity;
import com.ralvibex.consumer.ui.restaurant.experience.ExperienceActivity;
import com.ralvibex.consumer.ui.restaurant.tripadvisor.TripAdvisorActivity;

import org.joda.time.LocalDateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens a profile opens (map, PDF menu, TripAdvisor reviews, an experience and its booking). */
@RunWith(RobolectricTestRunner.class)
public class OpenedFromProfileTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own server, which it
     * hands to Profile.openFromList.
     */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void addressOpensTheMapOfTheRestaurant() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        info.findViewById(R.id.btnAddress).performClick();
        Intent intent = Steps.next(info);
        assertEquals(MapsActivity.class.getName(), intent.getComponent().getClassName());
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // The title check proves the restaurant reached the map through the intent, and
        // isFinishing() being false shows the map did not finish during setup.
        assertFalse(map.isFinishing());
        assertEquals("Trattoria Lumen", ((TextView) map.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void menuLoadsTheDocumentTheServerServes() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        info.findViewById(R.id.btnMenu).performClick();
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, Steps.next(info)).setup().get();
        assertEquals("Trattoria Lumen", ((TextView) pdf.findViewById(R.id.title)).getText().toString());
        // This wait is the test's only check on the menu: it passes once the loading indicator is
        // GONE, whatever the loaded document holds.
        Rx.idleUntil(() -> pdf.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
    }

    @Test
    public void tripAdvisorListsTheRatingsReviews() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        info.findViewById(R.id.btnTripadvisor).performClick();
        TripAdvisorActivity reviews = Robolectric.buildActivity(TripAdvisorActivity.class, Steps.next(info)).setup().get();
        ViewGroup list = reviews.findViewById(R.id.listView);
        // The list shows two rows for the restaurant's reviews, and the review title is expected
        // with its double quotes, so the screen shows it quoted.
        assertEquals(2, list.getChildCount());
        assertNotNull(Steps.withText(list, "\"Best carbonara in town\""));
        assertNotNull(Steps.withText(list, "2 Mar 2024"));
        assertNotNull(Steps.withText(list, "sara_k"));
    }

    @Test
    public void experienceOpensBookingWithThatExperienceAndItsStart() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        ListView experiences = info.findViewById(R.id.experiences_list);
        // performItemClick with a null view at position 0 fires the list's item-click handling for
        // the first experience without needing a laid-out row.
        experiences.performItemClick(null, 0, 0);
        ExperienceActivity screen = Robolectric.buildActivity(ExperienceActivity.class, Steps.next(info)).setup().get();
        assertNotNull(Steps.withText(screen.findViewById(R.id.container), "Truffle Tasting Night"));

        screen.findViewById(R.id.btnBook).performClick();
        Intent booking = Steps.next(screen);
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());
        // The booking intent carries the experience wrapped with Parceler under
        // Restaurant.Experience.TAG and its start as a serializable LocalDateTime under
        // EXPERIENCE_DATE; the two checks tie that date to the experience's own start time.
        Restaurant.Experience experience = Parcels.unwrap(booking.getParcelableExtra(Restaurant.Experience.TAG));
        assertEquals("Truffle Tasting Night", experience.getName());
        assertEquals(experience.getStartTime(), (LocalDateTime) booking.getSerializableExtra("EXPERIENCE_DATE"));
    }
}
