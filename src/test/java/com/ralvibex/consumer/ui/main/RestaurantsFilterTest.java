/*
 * Drives the Restaurants tab's filter from start to end. Once the list holds Bahrain's first page,
 * the test opens FilterActivity and picks a cuisine, a neighbourhood and a price, then turns on
 * deals. After the filter is applied, the list must show one restaurant and the counter must read
 * four. Reopening the filter, pressing reset and applying again must bring back the whole first
 * page. headers reads the filter list's group titles so the test can check the order in which the
 * picked groups are shown.
 */
package com.ralvibex.consumer.ui.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Restaurants tab's filter button, FilterActivity (cuisine, neighbourhood, price, deals) and the list it narrows. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsFilterTest {

    /** Bahrain's first page (page size 5). */
    private static final List<String> BAHRAIN = Arrays.asList("Trattoria Lumen", "Sakura Garden", "Cedar House",
            "Pearl Fish Market", "Spice Route");

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void filtersNarrowTheListAndResetRestoresIt() {
        MainActivity main = Steps.showMain(server);
        RecyclerView list = MainScreen.restaurantList(main);
        Rx.idleUntil(() -> MainScreen.names(list).containsAll(BAHRAIN));

        FilterActivity filter = MainScreen.openFilter(main);
        RecyclerView groups = filter.findViewById(R.id.expandableListView);
        MainScreen.pickFilter(groups, "Cuisine", "Italian");
        MainScreen.pickFilter(groups, "Neighbourhood", "Adliya");
        MainScreen.pickFilter(groups, "Price", "$$");
        filter.findViewById(R.id.btnWithDeals).performClick();
        // Each header carries its picked value in brackets. Price comes first although it was
        // picked last. The deals button adds no header of its own.
        assertEquals(Arrays.asList("Price ($$)", "Cuisine (Italian)", "Neighbourhood (Adliya)"), headers(groups));
        MainScreen.applyFilter(main, filter);
        Rx.idleUntil(() -> MainScreen.names(list).equals(Arrays.asList("Trattoria Lumen")));
        // The four filters are the three picked values plus the deals button.
        assertEquals("4", ((TextView) main.findViewById(R.id.numberOfFiltersTextView)).getText());

        FilterActivity again = MainScreen.openFilter(main);
        again.findViewById(R.id.btnReset).performClick();
        MainScreen.applyFilter(main, again);
        Rx.idleUntil(() -> MainScreen.names(list).containsAll(BAHRAIN));
    }

    /**
     * Only the RecyclerView's attached children are read, so a group that is not laid out would be
     * missing from the result.
     */
    private static List<String> headers(RecyclerView groups) {
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            headers.add(((TextView) groups.getChildAt(i).findViewById(R.id.filterName)).getText().toString());
        }
        return headers;
    }
}
