/*
 * Books tables through the booking screens under Robolectric against the TestServer rule, then
 * checks what the screens show, what the server stored and where the flow ends. Tests start from
 * the main list through BookingFlow, choose date, time, party or preference, and step through
 * notes, password, login dialog, confirmation and payment. The current step is read from the
 * fragment in R.id.content. The confirmation step carries the booking as a Parcels-wrapped
 * RESERVATION argument, whose key lets a test fetch the server's copy. Dates are computed from
 * tomorrow at run time, and times are built on it to match the slot radios' tags.
 */
package com.ralvibex.consumer.ui.booking;

import static com.ralvibex.consumer.ui.booking.BookingFlow.choose;
import static com.ralvibex.consumer.ui.booking.BookingFlow.chooseDate;
import static com.ralvibex.consumer.ui.booking.BookingFlow.click;
import static com.ralvibex.consumer.ui.booking.BookingFlow.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment;
import com.ralvibex.consumer.ui.booking.login.LoginDialogFragment;
import com.ralvibex.consumer.ui.booking.notes.BookingNotesFragment;
import com.ralvibex.consumer.ui.booking.password.PasswordInputFragment;
import com.ralvibex.consumer.ui.booking.payment.PaymentFragment;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Booking a table from the list's Reserve to the confirmation, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Each test gets its own server through this rule. One test also stops it mid-flow.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Taken once per test instance in the default time zone. Slot times are built on it as
     * LocalDateTime so they equal the radios' tags.
     */
    private final LocalDate tomorrow = LocalDate.now().plusDays(1);

    @Test
    public void signedInBookingReachesTheConfirmationTheServerAndTheCalendarAndDoneClosesIt() throws Exception {
        MainActivity main = Steps.openMain(server);
        BookingFlow.signIn(main, "layla@example.com");
        BookingActivity booking = BookingFlow.reserveFromList(main, "Trattoria Lumen");

        chooseDate(booking, tomorrow);
        // choose throws if the server offers no 19:30 slot tomorrow.
        choose(booking, R.id.selectorTimeConfirmation, tomorrow.toLocalDateTime(new LocalTime(19, 30)));
        click(booking, R.id.btnBookTable);
        // Book table moves to the notes step before anything is sent.
        assertTrue(content(booking) instanceof BookingNotesFragment);
        click(booking, R.id.btnConfirm);

        // Confirm books asynchronously, so the test polls until the confirmation step replaces
        // notes.
        Rx.idleUntil(() -> content(booking) instanceof BookingConfirmFragment);
        // The confirmation step's argument holds the booked reservation, and its key identifies it
        // on the server.
        Reservation reservation = Parcels.unwrap(content(booking).requireArguments().getParcelable("RESERVATION"));
        JsonObject held = BookingFlow.serverReservation(server, reservation.key());
        // The party size was never changed, so 2 is what the screen sends by default.
        assertEquals(2, held.get("covers").getAsInt());
        assertTrue(held.get("start_time").getAsString().startsWith(tomorrow + "T19:30"));
        // The phone comes from the signed-in account, since no guest fields were typed, and is
        // stored with its country code.
        assertEquals("+97336001122", held.get("phone").getAsString());
        // The app's in-memory store must hold the same reservation key as the server.
        assertTrue(InMemoryStore.instance().getReservations().stream().anyMatch(r -> reservation.key().equals(r.key())));

        click(booking, R.id.btnCalendar);
        // The calendar button starts an edit intent that the shadow records instead of launching.
        Intent event = shadowOf(booking).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        // The event spans 90 minutes: endTime minus beginTime is 90 * 60 * 1000 = 5,400,000 ms.
        assertEquals(90 * 60 * 1000L, event.getLongExtra("endTime", 0) - event.getLongExtra("beginTime", 0));

        // Done closes the booking, not back to the notes form, whose Confirm would book the table again.
        click(booking, R.id.btnDone);
        assertTrue(booking.isFinishing());
    }

    @Test
    public void turningTheScreenOnTheNotesKeepsTheStepAndTheChoicesItBooks() throws Exception {
        MainActivity main = Steps.openMain(server);
        BookingFlow.signIn(main, "layla@example.com");
        // Keeps the controller so the activity can be recreated later.
        ActivityController<BookingActivity> controller = BookingFlow.startBooking(main, "Trattoria Lumen");
        BookingActivity booking = controller.get();
        chooseDate(booking, tomorrow);
        BookingFlow.chooseParty(booking, 4);
        choose(booking, R.id.selectorTimeConfirmation, tomorrow.toLocalDateTime(new LocalTime(19, 30)));
        click(booking, R.id.btnBookTable);

        // recreate destroys and rebuilds the activity as a rotation does. The new instance must
        // reopen on the notes step with the earlier choices.
        BookingActivity turned = controller.recreate().get();
        assertTrue(content(turned) instanceof BookingNotesFragment);
        click(turned, R.id.btnConfirm);
        Rx.idleUntil(() -> content(turned) instanceof BookingConfirmFragment);
        Reservation reservation = Parcels.unwrap(content(turned).requireArguments().getParcelable("RESERVATION"));
        JsonObject held = BookingFlow.serverReservation(server, reservation.key());
        // Four covers reaching the server shows the party choice survived the rebuild.
        assertEquals(4, held.get("covers").getAsInt());
        assertTrue(held.get("start_time").getAsString().startsWith(tomorrow + "T19:30"));
    }

    @Test
    public void aFullSlotIsNotOfferedAndMandatoryPreferencesKeepBookDisabled() throws Exception {
        // Another guest takes 27 covers at 19:00 tomorrow at restaurant 103 with preference 1031,
        // before this booking screen loads.
        BookingFlow.otherGuestBooks(server, "103", "1031", 27, tomorrow.toLocalDateTime(new LocalTime(19, 0)));
        BookingActivity booking = BookingFlow.reserveFromList(Steps.openMain(server), "Cedar House");
        chooseDate(booking, tomorrow);
        // The 19:00 slot still fits the default party.
        assertTrue(slot(booking, 19, 0).isEnabled());

        BookingFlow.chooseParty(booking, 4);
        // At four covers the 19:00 slot no longer fits and is disabled, while 12:00, which the
        // other booking does not touch, stays open.
        assertFalse(slot(booking, 19, 0).isEnabled());
        assertTrue(slot(booking, 12, 0).isEnabled());

        choose(booking, R.id.selectorTimeConfirmation, tomorrow.toLocalDateTime(new LocalTime(12, 0)));
        // A slot alone is not enough here: Book stays disabled until a seating preference is
        // chosen.
        assertFalse(booking.findViewById(R.id.btnBookTable).isEnabled());
        ((RadioGroup) booking.findViewById(R.id.group_preferences)).getChildAt(0).performClick();
        assertTrue(booking.findViewById(R.id.btnBookTable).isEnabled());
    }

    @Test
    public void guestBookingCreatesTheAccountThenSetsItsPassword() throws Exception {
        // Ends on the password step with the guest's reservation already made.
        BookingActivity booking = guestUpToThePassword();
        ((TextView) booking.findViewById(R.id.passwordEditText)).setText("newpass123");
        // Finish sends the new password, and the flow moves on to the confirmation.
        click(booking, R.id.btnFinish);
        Rx.idleUntil(() -> content(booking) instanceof BookingConfirmFragment);

        Reservation reservation = Parcels.unwrap(content(booking).requireArguments().getParcelable("RESERVATION"));
        // The phone typed without a country code is stored with the prefix.
        assertEquals("+97336005566", BookingFlow.serverReservation(server, reservation.key()).get("phone").getAsString());
        // The check is that logging in with the new password succeeds. post fails the test on any
        // status of 300 or more.
        BookingFlow.post(server, "consumer/v2/authentication", null, "{\"email\":\"nora@example.com\",\"password\":\"newpass123\"}");
    }

    @Test
    public void passwordThatCannotBeSentShowsTheNoInternetAlertOnThePasswordScreen() throws Exception {
        BookingActivity booking = guestUpToThePassword();
        // The account and booking exist, and only the password call meets a dead server.
        server.stopServer();
        ((TextView) booking.findViewById(R.id.passwordEditText)).setText("newpass123");
        click(booking, R.id.btnFinish);

        // Waits until an AlertDialog is the latest dialog and is showing.
        Rx.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(booking.getString(R.string.dialog_no_internet_msg), message.getText().toString());
        // The failed send leaves the user on the password step rather than moving forward.
        assertTrue(content(booking) instanceof PasswordInputFragment);
    }

    /** Signed out: Reserve, tomorrow 19:30, name, email and phone, Confirm: the account and the booking are made. */
    private BookingActivity guestUpToThePassword() {
        BookingActivity booking = BookingFlow.reserveFromList(Steps.openMain(server), "Trattoria Lumen");
        chooseDate(booking, tomorrow);
        choose(booking, R.id.selectorTimeConfirmation, tomorrow.toLocalDateTime(new LocalTime(19, 30)));
        click(booking, R.id.btnBookTable);
        // The phone is typed without a country code, and the field supplies that code.
        BookingFlow.typeGuest(booking, "Nora Salem", "nora@example.com", "36005566");
        click(booking, R.id.btnConfirm);
        // Confirm creates the account and booking, then asks for a password.
        Rx.idleUntil(() -> content(booking) instanceof PasswordInputFragment);
        return booking;
    }

    @Test
    public void anEmailAlreadyTakenLeadsToTheLoginDialogThenTheBooking() throws Exception {
        MainActivity main = Steps.openMain(server);
        BookingActivity booking = BookingFlow.reserveFromList(main, "Trattoria Lumen");
        chooseDate(booking, tomorrow);
        choose(booking, R.id.selectorTimeConfirmation, tomorrow.toLocalDateTime(new LocalTime(19, 30)));
        click(booking, R.id.btnBookTable);
        // Signed out, but with the email of an existing account, so Confirm must lead to the login
        // dialog instead of the password step.
        BookingFlow.typeGuest(booking, "Layla Haddad", "layla@example.com", "36001199");
        click(booking, R.id.btnConfirm);

        Rx.idleUntil(() -> booking.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG) != null);
        // The dialog fragment is found by its TAG, and requireDialog gives the shown Dialog so its
        // views can be filled.
        Dialog login = ((DialogFragment) booking.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG)).requireDialog();
        // The dialog arrives with the email already filled from the notes step.
        assertEquals("layla@example.com", ((InputView) login.findViewById(R.id.email)).getValue());
        ((InputView) login.findViewById(R.id.password)).setValue("password123");
        login.findViewById(R.id.btnSignIn).performClick();

        Rx.idleUntil(() -> content(booking) instanceof BookingConfirmFragment);
        // Signing in through the dialog puts that account into the same SessionManager the main
        // screen uses.
        assertEquals("layla@example.com", main.getSessionManager().getAccount().email());
        Reservation reservation = Parcels.unwrap(content(booking).requireArguments().getParcelable("RESERVATION"));
        assertEquals("+97336001199", BookingFlow.serverReservation(server, reservation.key()).get("phone").getAsString());
    }

    @Test
    public void aDepositPreferenceLeadsToThePaymentPageUntilItReachesSuccess() throws Exception {
        // Joda's getDayOfWeek returns 1 for Monday, so when tomorrow is a Monday the booking moves
        // one day later.
        LocalDate day = tomorrow.getDayOfWeek() == 1 ? tomorrow.plusDays(1) : tomorrow; // Sakura Garden rests on Mondays
        MainActivity main = Steps.openMain(server);
        BookingFlow.signIn(main, "layla@example.com");
        BookingActivity booking = BookingFlow.reserveFromList(main, "Sakura Garden");
        chooseDate(booking, day);
        choose(booking, R.id.selectorTimeConfirmation, day.toLocalDateTime(new LocalTime(19, 0)));
        // Private room is the preference that carries a deposit.
        BookingFlow.choosePreference(booking, "Private room");
        click(booking, R.id.btnBookTable);
        click(booking, R.id.btnConfirm);

        Rx.idleUntil(() -> content(booking) instanceof BookingConfirmFragment);
        Reservation reservation = Parcels.unwrap(content(booking).requireArguments().getParcelable("RESERVATION"));
        // The details line ends with the chosen preference and its deposit amount.
        assertTrue(((TextView) booking.findViewById(R.id.text_reservation_details)).getText().toString().endsWith(", Private room BHD 50"));
        click(booking, R.id.button_pay);
        // Pay replaces the confirmation with the payment step.
        assertTrue(content(booking) instanceof PaymentFragment);
        WebView page = booking.findViewById(R.id.web_payment);
        // The web view loads the payment link the reservation carries.
        assertEquals(reservation.getPaymentLink(), shadowOf(page).getLastLoadedUrl());

        // Calls the web view client's history callback directly, as if the page had navigated to
        // the link plus /success. The screen watches for that URL to return to the confirmation.
        shadowOf(page).getWebViewClient().doUpdateVisitedHistory(page, reservation.getPaymentLink() + "/success", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(booking) instanceof BookingConfirmFragment);
        // Back on the confirmation, the confirmation text now shows.
        assertTrue(booking.findViewById(R.id.confirmationText).isShown());
    }

    private View slot(BookingActivity booking, int hour, int minute) {
        // The time slot radio tagged with tomorrow at hour:minute, or null when there is none.
        // findViewWithTag compares with equals.
        return BookingFlow.timeSlots(booking).findViewWithTag(tomorrow.toLocalDateTime(new LocalTime(hour, minute)));
    }
}
