/*
 * Opens SearchRestaurantsActivity from the main screen's toolbar search button and types into its
 * field. A lower-case part of a name must list just that restaurant and hide the empty view, and
 * tapping the result must start InfoActivity. Text that matches nothing must empty the list and
 * show the empty view. names reads the adapter's items and keeps only the Restaurant objects.
 */
package com.ralvibex.consumer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.search.SearchRestaurantsActivity;
import com.ralvibex.consumer.ui.restaurant.InfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Restaurants tab's search field, SearchRestaurantsActivity, its results and its empty state. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsSearchTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void aNameListsItsMatchesOpensOneAndNoMatchShowsTheEmptyState() {
        MainActivity main = Steps.showMain(server);
        main.getToolbar().getSearchButton().performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchRestaurantsActivity.class.getName(), started.getComponent().getClassName());
        SearchRestaurantsActivity search = Robolectric.buildActivity(SearchRestaurantsActivity.class, started).setup().get();
        // The includes of fragment_search give the field the id search_container.
        EditText field = MainScreen.first(search.findViewById(android.R.id.content), EditText.class);
        ListView list = search.findViewById(R.id.list);
        View empty = search.findViewById(R.id.emptyView);

        // "pearl" in lower case finds "Pearl Fish Market", so matching ignores case and works on
        // part of a name.
        field.setText("pearl");
        Rx.idleUntil(() -> names(list).equals(Arrays.asList("Pearl Fish Market")));
        assertFalse(empty.isShown());
        // Position 0 is the only result at this point.
        shadowOf(list).performItemClick(0);
        assertEquals(InfoActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        field.setText("no such place");
        Rx.idleUntil(empty::isShown);
        // The list must be empty while the empty view shows.
        assertEquals(new ArrayList<String>(), names(list));
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // The rows come from the adapter rather than from child views, so rows that are not laid
        // out are still counted. Items that are not Restaurant objects are skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Restaurant) names.add(((Restaurant) item).name());
        }
        return names;
    }
}
