/*
 * Test helpers that reach screens through the app's own navigation instead of building intents by
 * hand. mainIntent marks onboarding as seen in the server's preferences before StartActivity is
 * set up, so the launcher takes its main-screen path. The other main-screen helpers reuse that
 * captured intent. next waits through Rx.idleUntil, so a screen that starts nothing fails after
 * the timeout, and its typed overload asserts the started class. withText searches a view tree
 * depth-first.
 */
package com.ralvibex.consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvibex.consumer.ui.StartActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The steps many tests take to open screens as a user does: each screen is opened with the intent the one before it started. */
public final class Steps {

    private Steps() {
    }

    /** The launcher, onboarding already seen, and the intent of the main screen it starts (waiting for it). */
    public static Intent mainIntent(TestServer server) {
        // commit writes synchronously, unlike apply, so the flag is stored before StartActivity
        // reads it.
        server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // If StartActivity first opens anything other than MainActivity, the assertion in next
        // fails the test.
        return next(start, MainActivity.class);
    }

    /** The main screen the launcher opens (onboarding already seen), set up; its controller is kept. */
    public static ActivityController<MainActivity> launchMain(TestServer server) {
        // The controller is returned so a test can drive later lifecycle steps such as pause or
        // destroy.
        return Robolectric.buildActivity(MainActivity.class, mainIntent(server)).setup();
    }

    /** The main screen the launcher opens (onboarding already seen), set up. */
    public static MainActivity openMain(TestServer server) {
        return launchMain(server).get();
    }

    /** The main screen the launcher opens (onboarding already seen), set up and visible. */
    public static MainActivity showMain(TestServer server) {
        // visible attaches the window, so the screen's views can report isShown as true.
        return launchMain(server).visible().get();
    }

    /** The intent of the activity the given one started next (waiting for it). */
    public static Intent next(Activity from) {
        // peek leaves the intent queued and get then removes it, so the next call waits for a
        // later start.
        Rx.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** As next, checking it starts the expected activity. */
    public static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent intent = next(from);
        // An intent without an explicit component makes getComponent return null, and this line
        // throws.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Launches (set up and visible) the activity the given one started next (waiting for it), with the intent the app built. */
    public static <A extends Activity> A launchNext(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().visible().get();
    }

    /** The first shown TextView under root whose text contains text, or null. */
    public static TextView withText(View root, String text) {
        // Matches by substring. isShown also checks ancestors, so the children of a hidden group
        // are visited but never match.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                // The first match in depth-first order wins, so a label inside an earlier sibling
                // is found before a later one.
                if (found != null) return found;
            }
        }
        return null;
    }
}
