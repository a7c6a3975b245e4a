/*
 * Follows the map button from the main screen into RestaurantsMapActivity and checks the data the
 * map fragment would draw, since the map itself is never drawn here. The test builds the map
 * screen by hand from the intent that the main screen started for a result, then pauses and stops
 * the main screen under it. It refuses the screen's location request and reads the fragment's
 * private viewEntities list by reflection. It then calls the carousel's open callback directly on
 * one entity and checks that the filter button starts FilterActivity. The helpers drain
 * Robolectric's queue of started activities and select dialogs by the activity that owns them.
 */
package com.ralvibex.consumer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.map.MapViewEntity;
import com.ralvibex.consumer.ui.map.multi.RestaurantMapFragment;
import com.ralvibex.consumer.ui.map.multi.RestaurantsMapActivity;
import com.ralvibex.consumer.ui.restaurant.InfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.parceler.Parcels;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Restaurants tab's map button and RestaurantsMapActivity. Google's map never becomes ready under
 * Robolectric, so this checks what the screen builds its markers and carousel cards from.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsMapTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void everyRestaurantOfTheRegionBecomesAMarkerEntityAndACardOpensIt() {
        ActivityController<MainActivity> main = Steps.launchMain(server);
        main.get().findViewById(R.id.mapViewButton).performClick();
        // The map button starts its screen for a result, so the intent sits in the for-result
        // queue and not in the one that getNextStartedActivity reads.
        IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(RestaurantsMapActivity.class.getName(), started.intent.getComponent().getClassName());
        RestaurantsMapActivity activity = Robolectric.buildActivity(RestaurantsMapActivity.class, started.intent).setup().get();
        // The main screen is paused and stopped as it would be once another screen covers it,
        // leaving the map screen as the only resumed one.
        main.pause().stop();
        denyLocation(activity);
        RestaurantMapFragment map = (RestaurantMapFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RestaurantMapFragment.Companion.getTAG());
        // The entity list is read only once the field is no longer null.
        Rx.idleUntil(() -> entities(map) != null);

        List<String> shown = new ArrayList<>();
        for (MapViewEntity entity : entities(map)) {
            // Each entry reads "index name @latitude | cuisine". The latitude is cast to float so
            // it prints in the short form the expected strings use, for example 26.2121.
            shown.add(entity.index() + " " + entity.name() + " @" + (float) entity.latLng().latitude + " | " + entity.cuisine());
        }
        // There are six entities while the list's page holds five, so the map covers the sixth
        // restaurant, Adliya Burger Co., as well. Indexes run from 0 in the same order as the
        // list.
        assertEquals(Arrays.asList("0 Trattoria Lumen @26.2121 | Italian", "1 Sakura Garden @26.2341 | Japanese",
                "2 Cedar House @26.2119 | Lebanese", "3 Pearl Fish Market @26.2385 | Seafood",
                "4 Spice Route @26.2155 | Indian", "5 Adliya Burger Co. @26.2105 | American"), shown);
        // No dialog that belongs to the map screen is showing, even after location was refused.
        assertEquals(new ArrayList<Dialog>(), dialogsOf(activity));

        // What a carousel card's tap calls (the carousel fills from the drawn map's markers only): one profile opens.
        started(activity);
        // Entity 3 is Pearl Fish Market, and the started intent must carry restaurant id 104.
        map.onRestaurantOpen(entities(map).get(3));
        // The start may happen after the call returns, so the test only peeks until an intent is
        // queued.
        Rx.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList(".ui.restaurant.InfoActivity 104"), started(activity));

        activity.findViewById(R.id.filterButton).performClick();
        assertEquals(FilterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The activities started since the last call (Robolectric keeps one list for the whole app), with the restaurant they open. */
    private static List<String> started(RestaurantsMapActivity activity) {
        List<String> started = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent, so the loop ends on null with the
        // queue empty and the next call sees only newer starts.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // When the intent has no restaurant extra and unwrap gives null, only the class name
            // is listed.
            Restaurant restaurant = Parcels.unwrap(intent.getParcelableExtra("restaurant"));
            // Implicit intents have no component and are listed by their action. getShortClassName
            // drops the package, giving ".ui.restaurant.InfoActivity".
            started.add(intent.getComponent() == null ? intent.getAction()
                    : intent.getComponent().getShortClassName() + (restaurant == null ? "" : " " + restaurant.id()));
        }
        return started;
    }

    /** The dialogs shown over the given screen (the main screen under it stays alive in the test). */
    private static List<Dialog> dialogsOf(Activity activity) {
        List<Dialog> dialogs = new ArrayList<>();
        // Only dialogs whose context unwraps to this activity are kept, which leaves out dialogs
        // of screens from earlier in the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != activity) context = ((ContextWrapper) context).getBaseContext();
            if (context == activity) dialogs.add(dialog);
        }
        return dialogs;
    }

    /** Answers the screen's location request as a user who refuses it. */
    private static void denyLocation(RestaurantsMapActivity activity) {
        // The screen asks for the permission by itself, so the test must see that request before
        // it can answer it.
        Rx.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The result array must be as long as the requested permissions, one PERMISSION_DENIED for
        // each, and is handed straight to the callback.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
    }

    private static List<MapViewEntity> entities(RestaurantMapFragment map) {
        // The field is found by the name "viewEntities", so renaming it in RestaurantMapFragment
        // makes this helper fail.
        return ReflectionHelpers.getField(map, "viewEntities");
    }
}
