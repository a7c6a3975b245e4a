package com.ralvibex.consumer.ui.restaurant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.StartActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import org.robolectric.Robolectric;

/** Gets to a restaurant's profile as a user does: start, main list, tap the restaurant's row. */
final class Profile {

    private Profile() {
    }

    /** From the launcher (onboarding already seen) to the main screen. */
    static MainActivity openMain(TestServer server) {
        server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, next(start)).setup().get();
    }

    /** Taps the list row of the named restaurant and opens the profile it starts, loaded from the server. */
    static InfoActivity openFromList(TestServer server, String name) {
        MainActivity main = openMain(server);
        View list = main.findViewById(R.id.list);
        Rx.idleUntil(() -> withText(list, name) != null);
        rowOf(list, withText(list, name)).performClick();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, next(main)).setup().get();
        // Lists carry no description: it shows once the profile holds the restaurant loaded on its own.
        Rx.idleUntil(() -> ((TextView) info.findViewById(R.id.description).findViewById(R.id.contentText)).length() > 0);
        return info;
    }

    /** The activity the given one started next (waiting for it). */
    static Intent next(Activity from) {
        Rx.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first shown TextView under root whose text contains text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View rowOf(View list, View inside) {
        View row = inside;
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }
}
