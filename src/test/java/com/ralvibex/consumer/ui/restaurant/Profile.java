/*
 * Reaches a restaurant's InfoActivity the way a user does: it opens the main screen, waits for the
 * named row, clicks it and builds the profile from the intent the click started. It then waits
 * until the profile's description is filled, so callers get a fully loaded profile.
 */
package com.ralvibex.consumer.ui.restaurant;

import android.view.View;
import android.widget.TextView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import org.robolectric.Robolectric;

/** Gets to a restaurant's profile as a user does: start, main list, tap the restaurant's row. */
final class Profile {

    private Profile() {
    }

    /** Taps the list row of the named restaurant and opens the profile it starts, loaded from the server. */
    static InfoActivity openFromList(TestServer server, String name) {
        MainActivity main = Steps.openMain(server);
        View list = main.findViewById(R.id.list);
        // The list fills later, and withText gives null until a view with that text exists.
        Rx.idleUntil(() -> Steps.withText(list, name) != null);
        rowOf(list, Steps.withText(list, name)).performClick();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, Steps.next(main)).setup().get();
        // Lists carry no description: it shows once the profile holds the restaurant loaded on its own.
        Rx.idleUntil(() -> ((TextView) info.findViewById(R.id.description).findViewById(R.id.contentText)).length() > 0);
        return info;
    }

    /**
     * Climbs from inside up to the list's direct child, which is the row; inside must lie under
     * list, or the climb runs past the top and fails.
     */
    private static View rowOf(View list, View inside) {
        View row = inside;
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }
}
