package com.ralvibex.consumer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Job 6: the Restaurants tab's filter button, FilterActivity (cuisine, neighbourhood, price, deals) and the list it narrows. */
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

        FilterActivity filter = openFilter(main);
        RecyclerView groups = filter.findViewById(R.id.expandableListView);
        pick(groups, "Cuisine", "Italian");
        pick(groups, "Neighbourhood", "Adliya");
        pick(groups, "Price", "$$");
        filter.findViewById(R.id.btnWithDeals).performClick();
        assertEquals(Arrays.asList("Price ($$)", "Cuisine (Italian)", "Neighbourhood (Adliya)"), headers(groups));
        apply(main, filter);
        Rx.idleUntil(() -> MainScreen.names(list).equals(Arrays.asList("Trattoria Lumen")));
        assertEquals("4", ((TextView) main.findViewById(R.id.numberOfFiltersTextView)).getText());

        FilterActivity again = openFilter(main);
        again.findViewById(R.id.btnReset).performClick();
        apply(main, again);
        Rx.idleUntil(() -> MainScreen.names(list).containsAll(BAHRAIN));
    }

    /** Expands the group, ticks the item and collapses the group again, a frame after each tap. */
    private static void pick(RecyclerView groups, String group, String item) {
        tap(MainScreen.row(groups, group));
        tap(MainScreen.labelled(MainScreen.row(groups, item), item));
        tap(MainScreen.row(groups, group));
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> headers(RecyclerView groups) {
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            headers.add(((TextView) groups.getChildAt(i).findViewById(R.id.filterName)).getText().toString());
        }
        return headers;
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
