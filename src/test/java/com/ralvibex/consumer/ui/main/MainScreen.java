/*
 * Helpers the browsing tests use to read and drive the main screen and its filter. They collect
 * shown texts, find rows and labelled views by text, list the names a restaurant adapter binds,
 * and run the filter screen through to its result. Text lookups walk the view tree depth first and
 * see only attached views, except names, which binds every adapter position into a fresh holder so
 * off-screen items count too. The filter steps go in order: openFilter builds FilterActivity from
 * the intent main started, pickFilter ticks items in it, and applyFilter returns its result to
 * main.
 */
package com.ralvibex.consumer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.restaurants.RestaurantListFragment;
import com.ralvibex.consumer.ui.main.tabs.TabsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Steps of the browsing tests: what the main screen and its lists show, and its filter (opening screens is in com.ralvibex.consumer.Steps). */
public final class MainScreen {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private MainScreen() {
    }

    /** The shown texts of the views with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // isShown is false unless the view and all its ancestors are visible and attached. A
        // hidden view therefore stops the walk, and nothing beneath it is collected.
        if (!view.isShown()) return;
        // Needs both the id and a TextView, so a non-text view with that id is ignored.
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are visited in index order before their siblings' children, which gives the
            // layout order texts promises.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** The row (a direct child of list) that shows the text, or null. */
    public static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Compares only the first matching text in the row, and it must equal text exactly.
            if (!texts(row, id).isEmpty() && texts(row, id).get(0).equals(text)) return row;
        }
        // Null rather than a throw, so callers see a missing row only when they use it.
        return null;
    }

    public static RecyclerView restaurantList(MainActivity main) {
        // TabsFragment must already be added under its TAG. The restaurant list is one of its
        // child fragments.
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(TabsFragment.TAG);
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (fragment instanceof RestaurantListFragment) return fragment.requireView().findViewById(R.id.list);
        }
        // Reached when none of the tab's child fragments is a RestaurantListFragment.
        throw new AssertionError("no restaurant list");
    }

    /** The restaurant names the list's adapter binds, in order (the loading row has none). */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(list);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates a fresh holder for each position's view type and binds it outside any
            // layout, so positions that were never scrolled into view are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.textViewRestaurantName);
            // Positions whose view has no name view, such as the loading row, are skipped.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(RecyclerView list) {
        // Unchecked cast so that bindViewHolder accepts holders made by createViewHolder.
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    }

    /** The laid-out row of a recycler view whose text (or a descendant's) starts with the given text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Searches only laid-out children, and the first whose own text or a descendant's
            // starts with text wins. Visibility is not checked.
            if (hasText(child, text)) return child;
        }
        // Unlike row by id, a missing row throws here instead of returning null.
        throw new AssertionError("no row " + text);
    }

    /** The text view (a check box is one) under the view whose text starts with the given text, or null. */
    public static TextView labelled(View view, String text) {
        // A prefix match, tried on the view itself before its children, depth first and regardless
        // of visibility.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = labelled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the given type under root, depth first. */
    public static <T extends View> T first(View root, Class<T> type) {
        // Checks root before its children, so the result is the first match in pre-order.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Expands the group, ticks the item and collapses the group again, a frame after each tap. */
    public static void pickFilter(RecyclerView groups, String group, String item) {
        // Tapping the group row expands it, so the item's row becomes a laid-out child.
        tap(row(groups, group));
        // Taps the text view, which may be a check box, inside the item's row.
        tap(labelled(row(groups, item), item));
        // A second tap on the group row collapses it again.
        tap(row(groups, group));
    }

    private static void tap(View view) {
        view.performClick();
        // Advances the main looper clock by 100 ms and runs everything due by then, so short
        // delayed work from the tap finishes before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the list's filter button and opens the filter screen it starts, once it shows its three groups. */
    public static FilterActivity openFilter(MainActivity main) {
        main.findViewById(R.id.filterButton).performClick();
        // peek leaves the intent queued, because applyFilter later takes it with getNext to pair
        // the result with this request.
        IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), started.intent.getComponent().getClassName());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        RecyclerView groups = filter.findViewById(R.id.expandableListView);
        // Ready once the adapter is set and three group rows are laid out.
        Rx.idleUntil(() -> groups.getAdapter() != null && groups.getChildCount() == 3);
        return filter;
    }

    /** Taps the filter screen's Filter and hands its result to the main screen. */
    public static void applyFilter(MainActivity main, FilterActivity filter) {
        filter.findViewById(R.id.btnFilter).performClick();
        // Filter must finish the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Removes the request openFilter left queued. receiveResult matches on its intent and
        // delivers the filter's result to main's onActivityResult.
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private static boolean hasText(View view, String text) {
        // True when the view or a descendant has text starting with text.
        return labelled(view, text) != null;
    }
}
