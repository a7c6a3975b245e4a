package com.ralvibex.consumer.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.StartActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Steps of the browsing tests: the app from its launcher to the main screen, and what a screen shows. */
public final class MainScreen {

    private MainScreen() {
    }

    /** The launcher, onboarding already seen, and the main screen it opens. */
    public static MainActivity open(TestServer server) {
        server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        return launchNext(start, MainActivity.class);
    }

    /** Launches the activity the given one started next (waiting for it), with the intent the app built. */
    public static <A extends Activity> A launchNext(Activity from, Class<A> type) {
        Rx.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The shown texts of the views with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (!view.isShown()) return;
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** The row (a direct child of list) that shows the text, or null. */
    public static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!texts(row, id).isEmpty() && texts(row, id).get(0).equals(text)) return row;
        }
        return null;
    }
}
