package com.ralvibex.consumer.ui.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.booking.BookingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestaurantProfileTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void listRowOpensTheServersRestaurantAndBookOpensBooking() {
        InfoActivity info = Profile.openFromList(server, "Trattoria Lumen");
        View profile = info.findViewById(R.id.container);
        assertNotNull(Profile.withText(profile, "Daily 12:00 - 23:30"));
        assertNotNull(Profile.withText(profile, "20% off all pasta Sunday to Wednesday"));
        assertNotNull(Profile.withText(profile, "Tables are held for 15 minutes."));

        info.findViewById(R.id.btnBook).performClick();
        assertEquals(BookingActivity.class.getName(), Profile.next(info).getComponent().getClassName());
    }
}
