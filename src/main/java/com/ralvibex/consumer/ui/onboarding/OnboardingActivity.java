/*
 * Hosts the onboarding fragment directly in the window's content view and closes onboarding once a
 * child activity reports success. A successful result records in the default shared preferences
 * that onboarding was shown, opens the main screen and finishes this activity.
 */
package com.ralvibex.consumer.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.main.main.MainActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingActivity extends BaseOnboardingActivity {
    /**
     * Static entry point; start launches this activity with a plain intent that has no extras.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, OnboardingActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(ContextCompat.getColor(this, R.color.toolbar_transparent_light));
        // Replaces whatever occupies android.R.id.content, so no setContentView call is needed.
        // This runs on every creation, including recreation.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, OnboardingFragment.Companion.newInstance()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the user on onboarding.
        if (resultCode == RESULT_OK) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // apply writes the flag to disk asynchronously, but the in-memory preferences hold
            // true at once.
            preferences.edit().putBoolean("on_boarding_opened_once", true).apply();
            MainActivity.launcher.start(this);
            // Finishing removes onboarding from the back stack, so pressing Back on the main
            // screen does not return here.
            finish();
        }
    }
}
