/*
 * Shows AccountSelectorFragment under the shared ActionToolbar. onCreate reuses the account
 * layout, titles the toolbar with the profile string, hides its action button and wires back to
 * onBackPressed. It then adds the fragment on first creation only, and fragments reach the toolbar
 * through getToolbar.
 */
package com.ralvibex.consumer.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.toolbars.ActionToolbar;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The profile hub opened from More: the sign-in / create-account choice, which turns into the
 * account info screen once the user is signed in.
 */
@AndroidEntryPoint
public final class AccountSelectorActivity extends Hilt_AccountSelectorActivity {
    private ActionToolbar toolbar;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AccountSelectorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        toolbar = findViewById(R.id.toolbar_container);
        setSupportActionBar(toolbar);
        toolbar.getTitleLabel().setText(R.string.more_profile);
        // GONE rather than INVISIBLE, so the button also gives up its space in the toolbar.
        toolbar.getBtnAction().setVisibility(View.GONE);
        toolbar.getBtnBack().setOnClickListener(v -> onBackPressed());
        // Skipped on recreation, when the fragment manager already restores the fragment under
        // AccountSelectorFragment.TAG.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, AccountSelectorFragment.newInstance(R.string.more_profile, false), AccountSelectorFragment.TAG)
                    .commit();
        }
    }

    public final ActionToolbar getToolbar() {
        // Null until onCreate has run findViewById.
        return toolbar;
    }
}
