/*
 * Shows a country picker screen and returns its outcome to the fragment that opened it. On create,
 * the layout is set and a new CountrySelectorFragment is put into its content container. Callers
 * open the screen with startForResult or Launcher.start; both use startActivityForResult on the
 * fragment. The base class handles injection.
 */
package com.ralvibex.consumer.ui.account.country;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralvibex.consumer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountrySelectorActivity extends CountrySelectorBaseActivity {
    public static final Launcher Companion = new Launcher(null);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_country);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new CountrySelectorFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the toolbar's home/up item is handled here, and it acts as back; every other item
        // goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Static entry point that hands off to the shared Launcher instance.
     */
    public static final void startForResult(Fragment fragment, int requestCode) {
        Companion.start(fragment, requestCode);
    }

    public static final class Launcher {
        /**
         * The marker argument is ignored; this only reaches the private constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        private Launcher() {
        }

        /**
         * The request code comes back in the caller's onActivityResult, so callers must pick one
         * they can tell apart from their other requests.
         */
        public final void start(Fragment fragment, int requestCode) {
            Intrinsics.checkNotNullParameter(fragment, "from");
            // The fragment's context builds the Intent, so the fragment must be attached when this
            // runs, or getContext() returns null.
            fragment.startActivityForResult(new Intent(fragment.getContext(), CountrySelectorActivity.class), requestCode);
        }
    }
}
