/*
 * Shows an about screen built from AboutBinding and turns its six buttons into outgoing intents.
 * onViewCreated fills in the version text and gives each button a click listener that calls a
 * static helper, which in turn calls one private action method on the fragment. An action opens a
 * link as a VIEW intent through openUrl, starts an app-specific intent that falls back to a link,
 * or launches a plain-text share chooser. Every action calls requireContext or requireActivity
 * when clicked, so the fragment must still be attached.
 */
package app.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.core.app.ShareCompat;

import app.databinding.AboutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.analytics.FacebookLinkBuilder;
import app.analytics.InstagramIntentBuilder;

public final class DetailListener extends BindingHiltFragment<AboutBinding> {
    /**
     * Single instance, created when the class loads; Companion itself holds no members.
     */
    public static final Companion companion = new Companion(null);

    /**
     * The click helpers take the fragment as an explicit argument so onViewCreated can register
     * them as lambdas; each ignores the clicked view.
     */
    private static final void onShareClick(DetailListener l, View it2) {
        l.shareApp();
    }

    private static final void onRateClick(DetailListener l, View it2) {
        l.openPlayStore();
    }

    private static final void onFeedbackClick(DetailListener l, View it2) {
        l.sendFeedbackEmail();
    }

    private static final void onWebsiteClick(DetailListener l, View it2) {
        l.openAboutUs();
    }

    private static final void onBlogClick(DetailListener l, View it2) {
        l.openBlog();
    }

    private static final void onInstagramClick(DetailListener l, View it2) {
        l.openInstagram();
    }

    private final void openAboutUs() {
        openUrl("https://dinewell.example/about_us");
    }

    private final void openBlog() {
        openUrl("http://blog.dinewell.example/");
    }

    private final void sendFeedbackEmail() {
        // The facebook button lands here, not in an email client: FacebookLinkBuilder builds a
        // page link from the context and a page name, and openUrl opens it like any other link.
        FacebookLinkBuilder facebookLinkBuilder = FacebookLinkBuilder.instance;
        Context requireContext = requireContext();
        openUrl(facebookLinkBuilder.buildPageUrl(requireContext, "dinewell.restaurant.reservations"));
    }

    private final void openInstagram() {
        try {
            Context requireContext = requireContext();
            InstagramIntentBuilder instagramIntentBuilder = InstagramIntentBuilder.instance;
            // The builder receives the package manager together with the profile link, and the
            // intent it returns is started directly.
            PackageManager packageManager = requireContext().getPackageManager();
            requireContext.startActivity(instagramIntentBuilder.buildIntent(packageManager, "https://www.instagram.com/dinewell/"));
        } catch (ActivityNotFoundException unused) {
            // Nothing handles the built intent, so open the profile as a plain link.
            requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/dinewell/")));
        }
    }

    private final void openPlayStore() {
        // openUrl has no fallback, so with no app for market links, the tap does nothing.
        try {
            openUrl("market://details?id=com.dinewell.consumer");
        } catch (ActivityNotFoundException unused) {
        }
    }

    private final void shareApp() {
        // The chooser is launched from the host activity and lets the user pick a target for the
        // fixed plain-text message.
        ShareCompat.IntentBuilder.from(requireActivity()).setText("Have you checked out Dinewell yet? It's an app to discover and reserve at the best restaurants. Download here: dinewell.example/get").setType("text/plain").setChooserTitle("Share with:").startChooser();
    }

    /**
     * There is no catch here, so an ActivityNotFoundException from startActivity reaches the
     * caller; openPlayStore wraps its call to swallow it.
     */
    private final void openUrl(String url) {
        requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected AboutBinding createBinding() {
        // The base class calls this hook to obtain the binding; it inflates the about layout with
        // the fragment's own inflater and no parent.
        AboutBinding inflate = AboutBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds no items and only defers to the base; it is reached because onViewCreated turns the
        // options menu on.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this flag the fragment's options-menu callback is not invoked.
        setHasOptionsMenu(true);
        AboutBinding aboutBinding = (AboutBinding) getBinding();
        // The version label is a fixed string, not read from the installed package at run time.
        aboutBinding.versionName.setText("Version 5.8.2 (5442)");
        AboutBinding aboutBinding2 = (AboutBinding) getBinding();
        aboutBinding2.shareButton.setOnClickListener(v -> onShareClick(this, v));
        AboutBinding aboutBinding3 = (AboutBinding) getBinding();
        aboutBinding3.rateButton.setOnClickListener(v -> onRateClick(this, v));
        AboutBinding aboutBinding4 = (AboutBinding) getBinding();
        // Button names and actions differ: the facebook button runs sendFeedbackEmail, and the
        // story button below opens the about-us page.
        aboutBinding4.facebookButton.setOnClickListener(v -> onFeedbackClick(this, v));
        AboutBinding aboutBinding5 = (AboutBinding) getBinding();
        aboutBinding5.storyButton.setOnClickListener(v -> onWebsiteClick(this, v));
        AboutBinding aboutBinding6 = (AboutBinding) getBinding();
        aboutBinding6.blogButton.setOnClickListener(v -> onBlogClick(this, v));
        AboutBinding aboutBinding7 = (AboutBinding) getBinding();
        aboutBinding7.instagramButton.setOnClickListener(v -> onInstagramClick(this, v));
    }
}
