package com.ralvibex.consumer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Job 6: the Restaurants tab's filter button, FilterActivity, and the list it narrows. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsFilterTest {

    /** Bahrain's first page (page size 5). */
    private static final List<String> BAHRAIN = Arrays.asList("Trattoria Lumen", "Sakura Garden", "Cedar House",
            "Pearl Fish Market", "Spice Route");

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void cuisineFilterNarrowsTheListAndResetRestoresIt() {
        MainActivity main = MainScreen.open(server);
        RecyclerView list = MainScreen.restaurantList(main);
        Rx.idleUntil(() -> MainScreen.names(list).containsAll(BAHRAIN));

        FilterActivity filter = openFilter(main);
        RecyclerView groups = filter.findViewById(R.id.expandableListView);
        MainScreen.row(groups, "Cuisine").performClick();
        Rx.idleUntil(() -> groups.getChildCount() > 3);
        MainScreen.labelled(MainScreen.row(groups, "Italian"), "Italian").performClick();
        apply(main, filter);
        Rx.idleUntil(() -> MainScreen.names(list).equals(Arrays.asList("Trattoria Lumen")));
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.numberOfFiltersTextView)).getText());

        FilterActivity again = openFilter(main);
        again.findViewById(R.id.btnReset).performClick();
        apply(main, again);
        Rx.idleUntil(() -> MainScreen.names(list).containsAll(BAHRAIN));
    }

    private static FilterActivity openFilter(MainActivity main) {
        main.findViewById(R.id.filterButton).performClick();
        IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), started.intent.getComponent().getClassName());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        RecyclerView groups = filter.findViewById(R.id.expandableListView);
        Rx.idleUntil(() -> groups.getAdapter() != null && groups.getChildCount() == 3);
        return filter;
    }

    private static void apply(MainActivity main, FilterActivity filter) {
        filter.findViewById(R.id.btnFilter).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }
}
