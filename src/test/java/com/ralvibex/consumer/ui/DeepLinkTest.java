package com.ralvibex.consumer.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.data.model.PromoGroup;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.promo.PromoActivity;
import com.ralvibex.consumer.ui.restaurant.InfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Links eat://restaurants/ID and eat://collections/ID, opened through the manifest's VIEW filter. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Every controller made through open(), in creation order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens, as a new process would start without them: their presenters stay on the process-wide RxBus. */
    @After
    public void closeScreens() {
        opened.forEach(ActivityController::close);
    }

    /** Resolves the link as the system would, opens the launcher with it, and returns the main screen it leads to. */
    private Activity openLink(String link) {
        // Marks onboarding as seen, so StartActivity routes to the main screen rather than to
        // onboarding.
        server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY returns only activities whose filter also has the DEFAULT category,
        // so this also checks that a browser-style launch of the link would reach StartActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(StartActivity.class.getName(), target.activityInfo.name);
        // Sets the resolved activity as the explicit target, keeping the link's data URI on the
        // intent that StartActivity receives.
        view.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));

        StartActivity start = open(Robolectric.buildActivity(StartActivity.class, view)).get();
        Activity main = open(Robolectric.buildActivity(MainActivity.class, Steps.next(start))).get();
        // MainActivity may start the linked screen only after its own work runs, so this idles
        // until a started intent appears. peek leaves that intent queued for the test to take.
        Rx.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return main;
    }

    private <A extends Activity> ActivityController<A> open(ActivityController<A> controller) {
        // Recorded before setup(), so closeScreens still closes the screen if setup() throws part
        // way.
        opened.add(controller);
        return controller.setup();
    }

    @Test
    public void restaurantLinkOpensThatRestaurant() {
        // getNextStartedActivity takes the intent that openLink only peeked at.
        Intent info = shadowOf(openLink("eat://restaurants/103")).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        Restaurant restaurant = Parcels.unwrap(info.getParcelableExtra("restaurant"));
        assertEquals("103", restaurant.id());
        InfoActivity profile = open(Robolectric.buildActivity(InfoActivity.class, info)).get();
        // Waits until a shown TextView anywhere under R.id.container holds exactly this
        // description.
        Rx.idleUntil(() -> shows(profile.findViewById(R.id.container), "Mezze, grills and fresh bread from the oven."));
    }

    /**
     * Depth-first search for a shown TextView with exactly this text. The loop condition ends at
     * once for views that are not ViewGroups, and a view that is not shown never matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void collectionLinkOpensTheCollectionsTabOnThatGroup() {
        Activity main = openLink("eat://collections/42");
        // Index 1 of the main ViewPager is the tab the collection link must select.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        Intent promo = shadowOf(main).getNextStartedActivity();
        assertEquals(PromoActivity.class.getName(), promo.getComponent().getClassName());
        PromoGroup group = Parcels.unwrap(promo.getParcelableExtra("promoGroup"));
        assertEquals("42", group.id());
    }
}
