/*
 * Test helpers that walk Robolectric screens step by step and read what they show. Navigation
 * takes the intent an activity last started from its shadow, builds the expected activity with it,
 * and idles the main looper so posted work runs. Each step takes the intent from the screen before
 * it, so the steps must run in order. Other helpers fill InputView fields, read the message of the
 * last shown alert, and tap RecyclerView rows by their text after forcing a layout.
 */
package com.ralvibex.consumer.ui.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.account.view.InputView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Walks the app the way a user does: each screen is opened with the intent the one before it started. */
final class Screens {

    private Screens() {
    }

    /** The activity the given one started last, launched with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        // Takes the intent off the queue, so a second call for the same screen sees the next
        // started intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        // Compares class names and fails with the name of the screen that was started instead.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // already shown.
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller;
    }

    /** App start (onboarding seen) → main screen → More › Profile: the profile hub. */
    static AccountSelectorActivity profileFromStart(TestServer server) {
        return profileHubFromStart(server).get();
    }

    static ActivityController<AccountSelectorActivity> profileHubFromStart(TestServer server) {
        Activity main = Steps.openMain(server);
        // Lets the main screen's startup work settle before the tab is switched.
        idle();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        idle();
        main.findViewById(R.id.btnProfile).performClick();
        // Returns the controller, not just the activity, so signIn can pause and restart the hub.
        return nextController(main, AccountSelectorActivity.class);
    }

    /** Profile hub › Sign in with the account, then back on the hub (now the account info screen). */
    static void signIn(ActivityController<AccountSelectorActivity> profile, String email, String password) {
        profile.get().findViewById(R.id.btnSignIn).performClick();
        // Stops the hub while the sign-in screen is in front, as the system would.
        profile.pause().stop();
        AccountActivity login = next(profile.get(), AccountActivity.class);
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        login.getToolbar().getBtnAction().performClick();
        Rx.idleUntil(login::isFinishing);
        // Brings the hub back through restart, start and resume, so it can show the signed-in
        // account.
        profile.restart().start().resume();
        idle();
    }

    static void type(Activity activity, int inputViewId, String text) {
        ((InputView) activity.findViewById(inputViewId)).setValue(text);
    }

    /** The message of the alert shown last (not the progress dialog), once one shows. */
    static String dialogMessage() {
        Rx.idleUntil(() -> message(ShadowDialog.getLatestDialog()) != null);
        return message(ShadowDialog.getLatestDialog());
    }

    private static String message(Dialog dialog) {
        // A ProgressDialog is skipped because it can be the latest dialog while a request runs,
        // even though it also has a message view.
        if (dialog == null || !dialog.isShowing() || dialog instanceof android.app.ProgressDialog) return null;
        TextView view = dialog.findViewById(android.R.id.message);
        // Empty text counts as no message yet, so dialogMessage keeps waiting.
        return view == null || view.getText().length() == 0 ? null : view.getText().toString();
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows the text, once the list shows it. */
    static void clickRow(Activity activity, int listId, String text) {
        // The row is looked up again after the wait because each lookup measures and lays the list
        // out anew.
        Rx.idleUntil(() -> row(activity.findViewById(listId), text) != null);
        row(activity.findViewById(listId), text).performClick();
        idle();
    }

    private static android.view.View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        if (list == null) return null;
        // Lays the list out in a fixed 480 by 4000 pixel box so its adapter binds child views. A
        // row that would fall below 4000 pixels is never created and so cannot be found.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Unlike the check in DeepLinkTest, this ignores visibility, so a hidden TextView with the
     * text also matches.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
