/*
 * Covers the Restaurants tab's list. The first test checks that scrolling to the end loads the
 * second page. The second grants location and expects a sort by distance from a simulated GPS fix.
 * The third refuses location and expects the popular sort, together with the saved sort
 * preference. Each test shows the main screen and goes on once the list has rows. names reads the
 * restaurant-name texts of the rows.
 */
package com.ralvibex.consumer.ui.main.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.main.MainScreen;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The region's restaurants page by page in the Restaurants tab, sorted popular or nearby. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRestaurantsTest {

    @Rule
    public TestServer server = new TestServer();

    private static List<String> names(View list) {
        return MainScreen.texts(list, R.id.textViewRestaurantName);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        MainActivity main = Steps.showMain(server);
        RecyclerView list = main.findViewById(R.id.list);
        Rx.idleUntil(() -> !names(list).isEmpty());
        assertEquals(Arrays.asList("Trattoria Lumen", "Sakura Garden"), names(list).subList(0, 2));
        // Five restaurants plus one loading row make six items.
        assertEquals("first page of 5 and the loading row", 6, list.getAdapter().getItemCount());

        // The last position, index 5, is the loading row, and reaching it is what asks for the
        // next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Rx.idleUntil(() -> names(list).contains("Adliya Burger Co."));
        // After the second page there are still six items: the first five plus Adliya Burger Co.,
        // with the loading row gone.
        assertEquals("both pages, no loading row", 6, list.getAdapter().getItemCount());
    }

    @Test
    public void nearbySortOrdersByDistanceFromTheDeviceLocation() {
        MainActivity main = Steps.showMain(server);
        RecyclerView list = main.findViewById(R.id.list);
        Rx.idleUntil(() -> !names(list).isEmpty());
        LocationManager locationManager = (LocationManager) main.getSystemService(MainActivity.LOCATION_SERVICE);
        // The GPS provider is turned on so that the fix simulated below comes from an enabled
        // provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        main.findViewById(R.id.btnNearTo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Granting through the application makes later permission checks pass. The callback then
        // gets a zero-filled array, and zero is PERMISSION_GRANTED.
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The fix lies close to Sakura Garden, which RestaurantsMapTest places at latitude
        // 26.2341, and the expected label for it is 283m.
        here.setLatitude(26.2360);
        here.setLongitude(50.5350);
        // The list asks for one fix once the permission is granted: answer it as the device would.
        Rx.idleUntil(() -> {
            // The fix is simulated again on every check, so a request made after the first check
            // still gets answered.
            shadowOf(locationManager).simulateLocation(here);
            // The size check guards the get(0) below and requires more than one row before the
            // order is trusted.
            return names(list).size() > 1 && names(list).get(0).equals("Sakura Garden");
        });
        assertEquals(Arrays.asList("Sakura Garden", "Pearl Fish Market"), names(list).subList(0, 2));
        assertEquals("283m", MainScreen.texts(list, R.id.textNearMe).get(0));
    }

    @Test
    public void refusedLocationFallsBackToPopular() {
        MainActivity main = Steps.showMain(server);
        RecyclerView list = main.findViewById(R.id.list);
        Rx.idleUntil(() -> !names(list).isEmpty());

        main.findViewById(R.id.btnNearTo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        // -1 is PERMISSION_DENIED.
        Arrays.fill(denied, -1);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        // After the refusal the sort control falls back to the priority button.
        assertTrue(((RadioButton) main.findViewById(R.id.btnMobileSortPriority)).isChecked());
        Rx.idleUntil(() -> !names(list).isEmpty());
        assertEquals("Trattoria Lumen", names(list).get(0));
        // The false default makes the assertion fail when the preference was never written.
        assertTrue(server.prefs().getBoolean("SORT_BY_PRIORITY", false));
    }
}
