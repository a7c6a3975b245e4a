/*
 * Exercises the reservation features against the test server: the Upcoming and Past lists, the
 * cards over the restaurant list, the details screen, edit, cancel, book again and import by key
 * and phone. Every activity is built through launch, which records its controller so that
 * closeActivities can close them all in reverse after each test. mainController keeps the main
 * screen so that open can pause and stop it before a child screen starts. backWithResult then
 * restarts the screen it is given, usually the main screen, and hands it the child's result,
 * playing the Android lifecycle by hand. The server's copy of a reservation is read back over HTTP
 * from its public endpoint.
 */
package com.ralvibex.consumer.ui.reservations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.account.AccountActivity;
import com.ralvibex.consumer.ui.account.AccountSelectorFragment;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;
import com.ralvibex.consumer.ui.booking.BookingActivity;
import com.ralvibex.consumer.ui.importing.ImportReservationActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.map.single.MapsActivity;
import com.ralvibex.consumer.ui.pdf.PdfActivity;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsFragment;
import com.ralvibex.consumer.ui.restaurant.InfoActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reservations section of the main screen, the cards over it, the details
 * screen, edit, cancel, book again and import, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationJobsTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * These constants pick the page whose IsUpcoming argument is true (UPCOMING) or false (PAST).
     */
    private static final int UPCOMING = 0;
    private static final int PAST = 1;

    /**
     * Controllers are kept in creation order, so the last one is always the most recently launched
     * screen.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * startMain sets this field, so every test must start through startMain before open, signIn or
     * backWithResult can use it.
     */
    private ActivityController<MainActivity> mainController;

    /** Upcoming and Past of the reservations section: signed out it offers sign-in; signed in it lists the account's. */
    @Test
    public void reservationsSectionListsUpcomingAndPast() {
        MainActivity main = startMain();
        showReservations(main);
        // Signed out, the section's container holds AccountSelectorFragment.
        Rx.idleUntil(() -> container(main) instanceof AccountSelectorFragment);

        signIn(main, "layla@example.com");
        // The signed-in account has one upcoming and one past reservation.
        Rx.idleUntil(() -> rows(main, UPCOMING).size() == 1 && rows(main, PAST).size() == 1);
        assertTrue(rows(main, UPCOMING).get(0).contains("Trattoria Lumen"));
        assertTrue(rows(main, PAST).get(0).contains("Cedar House"));
    }

    /** The upcoming card over the restaurant list opens the reservation's details: status, key, call, menu, map. */
    @Test
    public void upcomingCardOpensTheReservationDetails() {
        MainActivity main = signedInMain();
        ViewPager cards = cards(main);
        // cards already required exactly one child, so child 0 is that card.
        assertTrue(texts(cards.getChildAt(0)).contains("Trattoria Lumen"));

        cards.getChildAt(0).performClick();
        InfoActivity info = open(InfoActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Trattoria Lumen", text(info, R.id.restaurantName));
        // The details show the reservation key.
        assertEquals("LAYLA1", text(info, R.id.reservationId));
        assertEquals("Confirmed", text(info, R.id.statusTitle));
        info.findViewById(R.id.btnCall).performClick();
        // getSchemeSpecificPart drops the URI's scheme, so only the number is compared.
        assertEquals("+97317000101", shadowOf(info).getNextStartedActivity().getData().getSchemeSpecificPart());
        info.findViewById(R.id.btnRestMenu).performClick();
        assertEquals(PdfActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        info.findViewById(R.id.btnAddress).performClick();
        // The map screen is started later than the click, so the test peeks until an intent is
        // queued.
        Rx.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(MapsActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** Edit: the details' edit opens booking on the reservation; new covers go to the server by PATCH. */
    @Test
    public void editingChangesTheCoversOnTheServer() {
        InfoActivity info = openRow(signedInMain(), UPCOMING, 0);
        info.findViewById(R.id.btnEditReservation).performClick();
        BookingActivity booking = launch(BookingActivity.class, shadowOf(info).getNextStartedActivity());
        RadioGroup covers = booking.findViewById(R.id.selectorNumberOfPeople);
        // The radio ids equal the number of covers: the reservation's 2 covers come preselected,
        // and check(4) picks 4.
        Rx.idleUntil(() -> covers.getCheckedRadioButtonId() == 2);
        covers.check(4);
        RadioGroup times = booking.findViewById(R.id.selectorTimeConfirmation);
        // Changing covers refreshes the times, so booking waits for a selected time and a visible
        // book button.
        Rx.idleUntil(() -> times.getCheckedRadioButtonId() != -1 && booking.findViewById(R.id.btnBookTable).isShown());
        booking.findViewById(R.id.btnBookTable).performClick();
        // The confirm button may not exist yet, hence the null check before isShown.
        Rx.idleUntil(() -> booking.findViewById(R.id.btnConfirm) != null && booking.findViewById(R.id.btnConfirm).isShown());
        booking.findViewById(R.id.btnConfirm).performClick();

        // The PATCH reached the server once its copy shows 4 covers, and the status must stay
        // confirmed.
        Rx.idleUntil(() -> serverReservation("LAYLA1").get("covers").getAsInt() == 4);
        assertEquals("confirmed", serverReservation("LAYLA1").get("status").getAsString());
    }

    /** Cancel from the card: confirmed in the details, the server marks it canceled and the card and the list show it so. */
    @Test
    public void cancellingCancelsOnTheServerTheCardAndTheList() {
        MainActivity main = signedInMain();
        ViewPager cards = cards(main);
        assertTrue(texts(cards.getChildAt(0)).contains("Confirmed"));
        cards.getChildAt(0).performClick();
        InfoActivity info = open(InfoActivity.class, shadowOf(main).getNextStartedActivity());
        info.findViewById(R.id.btnCancelReservation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // message gives "" for a dialog without a message view, so the check stays false instead
        // of throwing until the canceled notice shows.
        Rx.idleUntil(() -> message(ShadowDialog.getLatestDialog()).equals(info.getString(R.string.reservation_canceled)));
        assertEquals("canceled", serverReservation("LAYLA1").get("status").getAsString());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Rx.idleUntil(info::isFinishing);
        // open stopped the main screen, so it is brought back to the front for the card to show
        // the new status.
        mainController.restart().start().resume();
        Rx.idleUntil(() -> cards.getChildCount() == 1 && texts(cards.getChildAt(0)).contains("Canceled"));
        showReservations(main);
        Rx.idleUntil(() -> rows(main, UPCOMING).size() == 1 && rows(main, UPCOMING).get(0).contains("Canceled"));
    }

    /** Book again: a past reservation's details open booking for its restaurant. */
    @Test
    public void bookAgainOpensBookingForThePastReservationsRestaurant() {
        InfoActivity info = openRow(signedInMain(), PAST, 0);
        // A past reservation's details hide the edit button.
        assertFalse(info.findViewById(R.id.btnEditReservation).isShown());
        info.findViewById(R.id.btnBookAgain).performClick();
        Rx.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        BookingActivity booking = launch(BookingActivity.class, shadowOf(info).getNextStartedActivity());
        Rx.idleUntil(() -> "Cedar House".equals(text(booking, R.id.title)));
    }

    /** Import by key and phone from the signed-out reservations section: a wrong phone is refused, the right one lists it there. */
    @Test
    public void importingByKeyAndPhone() {
        MainActivity main = startMain();
        ImportReservationActivity importing = openImport(main, "GUEST1", "+97339998800");
        // getLatestDialog is null until a dialog is shown, so it is checked before message reads
        // it.
        Rx.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && message(ShadowDialog.getLatestDialog()).equals(importing.getString(R.string.alert_invalid_phone_number)));
        // A refused phone leaves the import screen open.
        assertTrue(!importing.isFinishing());

        ((PhoneNumber) importing.findViewById(R.id.phone_number)).setPhoneNumber("+97339998877", null);
        importing.findViewById(R.id.btnImport).performClick();
        Rx.idleUntil(importing::isFinishing);
        // Set.of compares the whole set, so the stored keys must be exactly this one.
        assertEquals(Set.of("GUEST1"), server.prefs().getStringSet("reservation_keys", null));
        // The import screen's own intent is the request that the main screen started it with, so
        // it serves as the asked intent.
        backWithResult(mainController, importing.getIntent(), importing);
        Rx.idleUntil(() -> rows(main, UPCOMING).size() == 1 && rows(main, UPCOMING).get(0).contains("Sakura Garden"));
    }

    /**
     * Signed out, an imported reservation's edit asks for sign-in (request 2 of the details); back signed in, the
     * details reload the account's own copy of it, which can be edited.
     */
    @Test
    public void signingInFromTheDetailsLetsTheOwnerEditAnImportedReservation() {
        MainActivity main = startMain();
        // This phone must match the reservation, since the test goes on only after the import
        // screen finishes.
        ImportReservationActivity importing = openImport(main, "LAYLA1", "+97336001122");
        Rx.idleUntil(importing::isFinishing);
        mainController.restart().start().resume();
        showReservations(main);
        Rx.idleUntil(() -> rows(main, UPCOMING).size() == 1);
        InfoActivity info = openRow(main, UPCOMING, 0);
        info.findViewById(R.id.btnEditReservation).performClick();
        AlertDialog signInToEdit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(info.getString(R.string.sign_in_to_edit), message(signInToEdit));
        // In this dialog the negative button is the one that leads to sign-in.
        signInToEdit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Rx.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);

        // The details screen started the login, so its own controller gets the result.
        signIn(controllerOf(info), shadowOf(info).getNextStartedActivity(), "layla@example.com");
        // mainScroll showing is taken as the sign that the details were reloaded with the
        // account's copy.
        Rx.idleUntil(() -> info.findViewById(R.id.mainScroll).isShown());
        info.findViewById(R.id.btnEditReservation).performClick();
        assertEquals(BookingActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the app's own paths --------------------------------------------------------------

    /** The launcher as the manifest starts it, after onboarding was seen once: it routes to the main screen. */
    @SuppressWarnings("unchecked")
    private MainActivity startMain() {
        // launch has just appended the main screen's controller, so the last element is it; the
        // unchecked cast relies on that.
        MainActivity main = launch(MainActivity.class, Steps.mainIntent(server));
        mainController = (ActivityController<MainActivity>) controllers.get(controllers.size() - 1);
        return main;
    }

    private static void showReservations(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_reservations);
        // Waiting for the fragment to be resumed makes sure its views exist before tests look them
        // up.
        Rx.idleUntil(() -> container(main) != null && container(main).isResumed());
    }

    private static Fragment container(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Sign-in from the reservations section (AccountSelectorFragment → AccountActivity's LoginFragment). */
    private void signIn(MainActivity main, String email) {
        main.findViewById(R.id.btnSignIn).performClick();
        signIn(mainController, shadowOf(main).getNextStartedActivity(), email);
    }

    /** The login screen `from` asked for with a result: the result is handed back as `from` comes to the front again. */
    private void signIn(ActivityController<? extends Activity> from, Intent login, String email) {
        // The caller is paused and stopped first, as it would be once the login screen covers it.
        from.pause().stop();
        AccountActivity account = launch(AccountActivity.class, login);
        ((InputView) account.findViewById(R.id.email)).setValue(email);
        ((InputView) account.findViewById(R.id.password)).setValue("password123");
        account.getToolbar().getBtnAction().performClick();
        // The login is done when the account screen finishes.
        Rx.idleUntil(account::isFinishing);
        backWithResult(from, login, account);
    }

    /** `from` comes to the front again and gets the result of `done`, which it started with `asked`. */
    private static void backWithResult(ActivityController<? extends Activity> from, Intent asked, Activity done) {
        // The result is handed over between start and resume, the same order in which Android
        // delivers onActivityResult.
        from.restart().start();
        shadowOf(from.get()).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        from.resume();
    }

    /** The upcoming cards over the restaurant list, once they show one. */
    private static ViewPager cards(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_restaurants);
        ViewPager cards = main.findViewById(R.id.reservationsPager);
        // Both the card area and exactly one card must show; the tests read child 0.
        Rx.idleUntil(() -> main.findViewById(R.id.reservationNotificationsLayout).isShown() && cards.getChildCount() == 1);
        return cards;
    }

    /** The import screen from the signed-out reservations section, with a key and a phone entered and Import tapped. */
    private ImportReservationActivity openImport(MainActivity main, String key, String phone) {
        showReservations(main);
        Rx.idleUntil(() -> container(main) instanceof AccountSelectorFragment);
        main.findViewById(R.id.import_btn).performClick();
        ImportReservationActivity importing = open(ImportReservationActivity.class, shadowOf(main).getNextStartedActivity());
        ((InputView) importing.findViewById(R.id.eat_reservation_id)).setValue(key);
        ((PhoneNumber) importing.findViewById(R.id.phone_number)).setPhoneNumber(phone, null);
        importing.findViewById(R.id.btnImport).performClick();
        return importing;
    }

    /** Main screen with Layla signed in from its reservations section. */
    private MainActivity signedInMain() {
        MainActivity main = startMain();
        showReservations(main);
        Rx.idleUntil(() -> container(main) instanceof AccountSelectorFragment);
        signIn(main, "layla@example.com");
        Rx.idleUntil(() -> rows(main, UPCOMING).size() == 1 && rows(main, PAST).size() == 1);
        return main;
    }

    /** Taps a row of the reservations section and opens the details the app starts for it. */
    private InfoActivity openRow(MainActivity main, int tab, int row) {
        ListView list = list(main, tab);
        // getView with a null convertView builds a fresh row for the click, and the row index is
        // passed as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return open(InfoActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Starts the activity the main screen asked for; the main screen stops under it. */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // The main screen is stopped first, as a newly started screen would cover it.
        mainController.pause().stop();
        return launch(type, intent);
    }

    /** Builds and shows an activity; each one is closed after the test (the app's RxBus outlives a test). */
    private <A extends Activity> A launch(Class<A> type, Intent intent) {
        assertNotNull(intent);
        // A missing intent or one for another screen fails here, before anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        // orElseThrow fails for an activity that was not built through launch.
        return controllers.stream().filter(c -> c.get() == activity).findFirst().orElseThrow();
    }

    @After
    public void closeActivities() {
        // Closing in reverse ends the newest screens before the main screen under them.
        for (int i = controllers.size() - 1; i >= 0; i--) controllers.get(i).close();
    }

    /** The reservation as the stand-in server holds it, read by key from its public endpoint. */
    private JsonObject serverReservation(String key) {
        // The key is appended to the path as it is.
        try (InputStream in = new URL(server.baseUrl() + "public/v2/reservations/" + key).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The reservation's fields sit under data.attributes of the response.
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("attributes");
        } catch (IOException e) {
            // A failed read becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : String.valueOf(message.getText());
    }

    /** The list of tab 0 (Upcoming) or 1 (Past) of the reservations section, or null while it is not shown. */
    private static ListView list(MainActivity main, int tab) {
        // The section may not be shown yet; in that case the result is null, and rows then gives
        // an empty list.
        if (!(container(main) instanceof ReservationsFragment)) return null;
        // Upcoming and Past are child fragments of ReservationsFragment, matched by their
        // IsUpcoming argument.
        Fragment page = container(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getBoolean("IsUpcoming") == (tab == UPCOMING))
                .findFirst().orElse(null);
        // A page that has not created its view yet also gives null.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.list);
    }

    /** Texts of the rows of tab 0 (Upcoming) or 1 (Past) of the reservations section. */
    private static List<String> rows(MainActivity main, int tab) {
        List<String> rows = new ArrayList<>();
        ListView list = list(main, tab);
        if (list == null) return rows;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so rows that are not laid out are read
            // too.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    private static String texts(View view) {
        // Texts are joined depth-first, each followed by a newline: a row holding TextViews "A"
        // and "B" gives "A\nB\n", which is what the contains checks match against.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
