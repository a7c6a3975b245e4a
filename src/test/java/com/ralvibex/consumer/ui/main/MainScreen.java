package com.ralvibex.consumer.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.StartActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.restaurants.RestaurantListFragment;
import com.ralvibex.consumer.ui.main.tabs.TabsFragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen as the app opens it after onboarding was seen, and what its Restaurants tab shows. */
final class MainScreen {

    private MainScreen() {
    }

    static MainActivity open(TestServer server) {
        return launch(server).get();
    }

    static ActivityController<MainActivity> launch(TestServer server) {
        server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Rx.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent main = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    static RecyclerView restaurantList(MainActivity main) {
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(TabsFragment.TAG);
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (fragment instanceof RestaurantListFragment) return fragment.requireView().findViewById(R.id.list);
        }
        throw new AssertionError("no restaurant list");
    }

    /** The restaurant names the list's adapter binds, in order (the loading row has none). */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(list);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.textViewRestaurantName);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(RecyclerView list) {
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    }

    /** The laid-out row of a recycler view whose text (or a descendant's) starts with the given text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (hasText(child, text)) return child;
        }
        throw new AssertionError("no row " + text);
    }

    /** The text view (a check box is one) under the view whose text starts with the given text, or null. */
    static TextView labelled(View view, String text) {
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
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        return labelled(view, text) != null;
    }
}
