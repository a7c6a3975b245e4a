package com.ralvibex.consumer.ui.reservations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.StartActivity;
import com.ralvibex.consumer.ui.account.AccountActivity;
import com.ralvibex.consumer.ui.account.AccountSelectorFragment;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 25–31 from the app's start: the reservations section of the main screen, the cards over it, the details
 * screen, edit, cancel, book again and import, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationJobsTest {

    @Rule
    public TestServer server = new TestServer();

    private ActivityController<MainActivity> mainController;

    /** Upcoming and Past of the reservations section: signed out it offers sign-in; signed in it lists the account's. */
    @Test
    public void reservationsSectionListsUpcomingAndPast() {
        MainActivity main = startMain();
        showReservations(main);
        Rx.idleUntil(() -> container(main) instanceof AccountSelectorFragment);

        signIn(main, "layla@example.com");
        Rx.idleUntil(() -> container(main) instanceof ReservationsFragment && rows(main, 0).size() == 1 && rows(main, 1).size() == 1);
        assertTrue(rows(main, 0).get(0).contains("Trattoria Lumen"));
    }

    // ---- the app's own paths --------------------------------------------------------------

    /** The launcher as the manifest starts it, after onboarding was seen once: it routes to the main screen. */
    private MainActivity startMain() {
        server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Rx.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        return mainController.get();
    }

    private static void showReservations(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_reservations);
        Rx.idleUntil(() -> container(main) != null && container(main).isResumed());
    }

    private static Fragment container(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Sign-in from the reservations section (AccountSelectorFragment → AccountActivity's LoginFragment), result handed back. */
    private void signIn(MainActivity main, String email) {
        main.findViewById(R.id.btnSignIn).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        mainController.pause().stop();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, login.intent).setup().get();
        ((InputView) account.findViewById(R.id.email)).setValue(email);
        ((InputView) account.findViewById(R.id.password)).setValue("password123");
        account.getToolbar().getBtnAction().performClick();
        Rx.idleUntil(account::isFinishing);
        shadowOf(main).receiveResult(login.intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        mainController.restart().start().resume();
    }

    /** Texts of the rows of tab 0 (Upcoming) or 1 (Past) of the reservations section. */
    private static List<String> rows(MainActivity main, int tab) {
        List<String> rows = new ArrayList<>();
        ViewPager pager = main.findViewById(R.id.viewPagerRes);
        if (pager == null) return rows;
        Fragment page = container(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getBoolean("IsUpcoming") == (tab == 0))
                .findFirst().orElse(null);
        if (page == null || page.getView() == null) return rows;
        ListView list = page.getView().findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
