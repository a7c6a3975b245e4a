package com.ralvibex.consumer.ui.booking;

import static com.ralvibex.consumer.ui.booking.BookingFlow.choose;
import static com.ralvibex.consumer.ui.booking.BookingFlow.chooseDate;
import static com.ralvibex.consumer.ui.booking.BookingFlow.click;
import static com.ralvibex.consumer.ui.booking.BookingFlow.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment;
import com.ralvibex.consumer.ui.booking.notes.BookingNotesFragment;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** Jobs 19-24: booking a table from the list's Reserve to the confirmation, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Rule
    public TestServer server = new TestServer();

    private final LocalDate tomorrow = LocalDate.now().plusDays(1);

    @Test
    public void signedInBookingReachesTheConfirmationAndTheServerHoldsIt() throws Exception {
        MainActivity main = BookingFlow.openMain(server);
        BookingFlow.signIn(main, "layla@example.com");
        BookingActivity booking = BookingFlow.reserveFromList(main, "Trattoria Lumen");

        chooseDate(booking, tomorrow);
        choose(booking, R.id.selectorTimeConfirmation, tomorrow.toLocalDateTime(new LocalTime(19, 30)));
        click(booking, R.id.btnBookTable);
        assertTrue(content(booking) instanceof BookingNotesFragment);
        click(booking, R.id.btnConfirm);

        Rx.idleUntil(() -> content(booking) instanceof BookingConfirmFragment);
        Reservation reservation = Parcels.unwrap(content(booking).requireArguments().getParcelable("RESERVATION"));
        JsonObject held = BookingFlow.serverReservation(server, reservation.key());
        assertEquals(2, held.get("covers").getAsInt());
        assertTrue(held.get("start_time").getAsString().startsWith(tomorrow + "T19:30"));
        assertEquals("+97336001122", held.get("phone").getAsString());
    }
}
