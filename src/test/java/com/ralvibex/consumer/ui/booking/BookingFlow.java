/*
 * Static steps shared by the booking tests. They sign in through a real login call, reach the
 * booking screen from the main list's Reserve button, and pick the date, party, time slot and
 * preference radios. They also fill the guest fields and read or write the test server over plain
 * HTTP. Each screen step clicks a view and then idles the main looper or waits with Rx.idleUntil
 * for the loader or the time slots, so it returns only once the screen has reacted. The server
 * helpers skip the app and exchange JSON directly, so a test can set up another guest's booking or
 * check what the server stored.
 */
package com.ralvibex.consumer.ui.booking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.di.app.RestModule;
import com.ralvibex.consumer.data.model.request.LoginAccount;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the booking screens as a user does: from the app's start, through the list's Reserve, to the screens that follow. */
final class BookingFlow {

    /**
     * Holds only static steps, so it is never instantiated.
     */
    private BookingFlow() {
    }

    /** Signs in as the app does after a login: the server's account into the app's SessionManager. */
    static void signIn(MainActivity main, String email) {
        // Builds an EatClient through the app's RestModule providers, with the version and logging
        // interceptors, so the login request is made as the app makes it.
        RestModule rest = new RestModule();
        com.ralvibex.consumer.data.remote.EatClient client = rest.providesEatClient(RuntimeEnvironment.getApplication(),
                rest.provideOkHttpClient(rest.provideVersionInterceptor(), rest.provideHttpLoggingInterceptor()), rest.providesGson());
        // Rx.first takes the first emission of fetchToken with the shared test password. Storing
        // its account in the main screen's SessionManager is the whole sign-in, and no login
        // screen is shown.
        main.getSessionManager().putAccount(Rx.first(client.fetchToken(new LoginAccount(email, "password123", "t"))).account());
    }

    static BookingActivity reserveFromList(MainActivity main, String name) {
        // Same as startBooking but returns the activity itself, for tests that never recreate it.
        return startBooking(main, name).get();
    }

    /** Taps Reserve on the list row of the named restaurant (scrolled to) and opens the booking screen it starts. */
    static ActivityController<BookingActivity> startBooking(MainActivity main, String name) {
        // The restaurant's row may start off screen. row scrolls until it is bound, so this waits
        // until it is found.
        Rx.idleUntil(() -> row(main, name) != null);
        row(main, name).findViewById(R.id.btnBookNow).performClick();
        // Steps.next reads the intent the Reserve tap started. setup then brings the new activity
        // through create to resumed.
        ActivityController<BookingActivity> controller = Robolectric.buildActivity(BookingActivity.class, Steps.next(main, BookingActivity.class)).setup();
        BookingActivity activity = controller.get();
        // Ready once a time slot or the not-available text shows. Either way the first
        // availability answer has arrived.
        Rx.idleUntil(() -> timeSlots(activity).getChildCount() > 0 || activity.findViewById(R.id.notAvailableText).isShown());
        return controller;
    }

    private static View row(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.list);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling one position at a time and idling makes the recycler lay out that item
            // before the attached children are scanned.
            list.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.textViewRestaurantName);
                // contentEquals compares the characters of the shown CharSequence, so styled text
                // still matches. The first exact match wins.
                if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
            }
        }
        // Null only after every adapter position has been scrolled to without a match.
        return null;
    }

    static RadioGroup timeSlots(Activity activity) {
        // The time slot radios, each tagged with its LocalDateTime, which choose and chooseDate
        // rely on.
        return activity.findViewById(R.id.selectorTimeConfirmation);
    }

    /** Checks the radio of a group whose tag is the given value (a date, a time slot), as a tap does. */
    static void choose(Activity activity, int group, Object tag) {
        RadioGroup radios = activity.findViewById(group);
        // findViewWithTag compares tags with equals, so a LocalDate or LocalDateTime built by the
        // test finds the radio tagged with an equal value.
        View radio = radios.findViewWithTag(tag);
        // Fails with the group's resource entry name, such as selectorDate, so a missing choice is
        // easy to place.
        if (radio == null) throw new AssertionError("no choice " + tag + " in " + activity.getResources().getResourceEntryName(group));
        radio.performClick();
        // Runs what the click posted, such as a reload the screen starts, before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks a date and waits for the time slots the server has for it. */
    static void chooseDate(Activity activity, org.joda.time.LocalDate date) {
        choose(activity, R.id.selectorDate, date);
        // Done when the loader is gone and either the not-available text shows or the first slot's
        // tag falls on the chosen date. The date check stops the previous date's slots from ending
        // the wait early.
        Rx.idleUntil(() -> activity.findViewById(R.id.loader).getVisibility() == View.GONE
                && (activity.findViewById(R.id.notAvailableText).isShown()
                || timeSlots(activity).getChildCount() > 0 && date.equals(((org.joda.time.LocalDateTime) timeSlots(activity).getChildAt(0).getTag()).toLocalDate())));
    }

    /** Picks the party size and waits for the time slots the server has for it. */
    static void chooseParty(Activity activity, int covers) {
        ((RadioGroup) activity.findViewById(R.id.selectorNumberOfPeople)).findViewById(covers).performClick();
        // Waits only for the loader to be gone, then leaves the slots' enabled state for the test
        // to read.
        Rx.idleUntil(() -> activity.findViewById(R.id.loader).getVisibility() == View.GONE);
    }

    /** Picks the seating preference whose label starts with name. */
    static void choosePreference(Activity activity, String name) {
        RadioGroup group = activity.findViewById(R.id.group_preferences);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child is cast to TextView, so the group must hold only text views. The first
            // label with the prefix wins.
            if (((TextView) group.getChildAt(i)).getText().toString().startsWith(name)) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        // Reached only when no label starts with name.
        throw new AssertionError("no preference " + name);
    }

    /** Fills the notes screen's guest fields (the phone after the country code the field shows). */
    static void typeGuest(Activity activity, String name, String email, String phone) {
        ((com.ralvibex.consumer.ui.account.view.InputView) activity.findViewById(R.id.name)).setValue(name);
        ((com.ralvibex.consumer.ui.account.view.InputView) activity.findViewById(R.id.email)).setValue(email);
        ((com.ralvibex.consumer.ui.account.view.PhoneNumber) activity.findViewById(R.id.phone_number)).getNumber().setText(phone);
    }

    static Fragment content(androidx.fragment.app.FragmentActivity activity) {
        // The fragment in R.id.content, which the tests use to tell which booking step is showing:
        // notes, password, confirmation or payment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so the step change it triggers has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The reservation as the server holds it, looked up by its key on the public endpoint. */
    static JsonObject serverReservation(TestServer server, String key) throws Exception {
        // A GET on the public v2 path. try-with-resources closes the stream even if parsing fails.
        try (InputStream in = new URL(server.baseUrl() + "public/v2/reservations/" + key).openStream()) {
            // The reservation's fields, such as covers, start_time and phone, sit in the reply's
            // data.attributes object.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("attributes");
        }
    }

    /** Sam books covers at start (with a seating preference) straight on the server (another guest filling the room). */
    static void otherGuestBooks(TestServer server, String restaurantId, String preferenceId, int covers, org.joda.time.LocalDateTime start) throws Exception {
        // Logs the other guest in without a token. The bearer token is read from
        // data.attributes.token of the reply.
        String token = post(server, "consumer/v2/authentication", null,
                "{\"email\":\"sam@example.com\",\"password\":\"password123\"}")
                .getAsJsonObject("data").getAsJsonObject("attributes").get("token").getAsString();
        // Creates the booking with that token. covers goes in as a bare number. start is written
        // with LocalDateTime's toString in ISO form, for example 19:00 tomorrow as the date
        // followed by T19:00:00.000.
        post(server, "consumer/v2/reservations", token, "{\"restaurant_id\":\"" + restaurantId + "\",\"preference_id\":\"" + preferenceId + "\",\"covers\":" + covers
                + ",\"start_time\":\"" + start + "\"}");
    }

    /** POSTs JSON to the stand-in server and reads the answer (an HTTP error fails). */
    static JsonObject post(TestServer server, String path, String token, String json) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // Authorization is only sent when a token is given, and the login call passes null.
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the body written above and waits for the reply. Any status of 300
        // or more fails with the path and status, so redirects also fail.
        if (http.getResponseCode() >= 300) throw new AssertionError(path + " -> " + http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            // The whole body is parsed as one JSON object, and a body that is not an object
            // throws.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
