/*
 * Checks the More tab's rows and the About screen they lead to. moreTab opens the main screen,
 * taps the More navigation item and runs the main looper so the tab is in place.
 * clickAndGetStarted and viewed tap one row and take the intent it started, removing it, so each
 * call sees only its own start. In About, share must start a chooser that wraps an ACTION_SEND
 * carrying AboutFragment.SHARE_TEXT. Rate, the social links, the story and the blog must each
 * start ACTION_VIEW with a fixed address.
 */
package com.ralvibex.consumer.ui.main.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Steps;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.about.AboutActivity;
import com.ralvibex.consumer.ui.account.AccountSelectorActivity;
import com.ralvibex.consumer.ui.account.region.RegionActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The More tab of the main screen and the About screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Rule
    public TestServer server = new TestServer();

    /** The main screen as the launcher opens it once onboarding was seen, on its More tab. */
    private MainActivity moreTab() {
        MainActivity main = Steps.openMain(server);
        main.findViewById(R.id.navigation_more).performClick();
        // Running the looper's queued tasks lets the tab switch finish before rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String clickAndGetStarted(MainActivity main, int row) {
        main.findViewById(row).performClick();
        // If the row started nothing, getNextStartedActivity gives null and the test ends with a
        // NullPointerException.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void moreRowsOpenAboutProfileAndRegion() {
        MainActivity main = moreTab();
        assertEquals(RegionActivity.class.getName(), clickAndGetStarted(main, R.id.btnRegion));
        // The profile row leads to AccountSelectorActivity.
        assertEquals(AccountSelectorActivity.class.getName(), clickAndGetStarted(main, R.id.btnProfile));
        main.findViewById(R.id.btnAbout).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // The started intent is built into a real AboutActivity so that its views exist.
        AboutActivity shown = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // Only the view's presence is checked, not the version text in it.
        assertNotNull(shown.findViewById(R.id.versionName));
    }

    @Test
    public void aboutRowsSendShareRateSocialSiteAndBlogIntents() {
        MainActivity main = moreTab();
        main.findViewById(R.id.btnAbout).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();

        about.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(com.ralvibex.consumer.ui.about.AboutFragment.SHARE_TEXT,
                share.getStringExtra(Intent.EXTRA_TEXT).toString());

        // Rate opens the store page through the market scheme with the app's package name.
        assertEquals("market://details?id=com.ralvibex.consumer", viewed(about, R.id.btnRate));
        assertEquals("https://www.facebook.com/sampleco.page", viewed(about, R.id.btnFacebook));
        assertEquals("https://www.instagram.com/sampleco/", viewed(about, R.id.btnInstagram));
        assertEquals("https://sampleco.example/about_us", viewed(about, R.id.btnStory));
        assertEquals("http://blog.sampleco.example/", viewed(about, R.id.btnBlog));
    }

    private static String viewed(AboutActivity about, int row) {
        about.findViewById(row).performClick();
        // The tapped row's intent is removed from the queue, so the next call of viewed sees only
        // its own.
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // A view intent without data would make toString throw, so every row checked here must
        // send a URI.
        Uri data = intent.getData();
        return data.toString();
    }
}
