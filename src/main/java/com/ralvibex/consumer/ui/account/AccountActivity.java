/*
 * Picks the account screen from the EXTRA_SCREEN int on the launching intent. The static start
 * methods build that intent through intent and choose whether to start for a result. onCreate maps
 * the value to a fragment through screen and places it in the container. Fragments reach the
 * shared ActionToolbar through getToolbar.
 */
package com.ralvibex.consumer.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.create.CreateAccountFragment;
import com.ralvibex.consumer.ui.account.create.EditAccountFragment;
import com.ralvibex.consumer.ui.account.login.LoginFragment;
import com.ralvibex.consumer.ui.account.region.RegionFragment;
import com.ralvibex.consumer.ui.toolbars.ActionToolbar;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hosts the account screens (sign in, create account, edit account, region selection) under an
 * action toolbar that each fragment sets up. Sign in, create account and region selection are
 * started for a result: RESULT_OK comes back once the user is signed in or has picked a region.
 */
@AndroidEntryPoint
public final class AccountActivity extends Hilt_AccountActivity {
    private static final String EXTRA_SCREEN = "screen";
    /**
     * The SCREEN values only need to differ from one another; screen sends an unknown or absent
     * value to login.
     */
    private static final int SCREEN_LOGIN = 1;
    private static final int SCREEN_CREATE = 2;
    private static final int SCREEN_EDIT = 3;
    private static final int SCREEN_REGION = 4;

    /**
     * REQUEST_CREATE equals SCREEN_REGION (4), but they are never compared: one is a request code
     * seen in onActivityResult, the other an intent extra.
     */
    public static final int REQUEST_CREATE = 4;
    public static final int REQUEST_REGION_SELECTION = 5;

    private ActionToolbar toolbar;

    /**
     * The caller picks the request code, unlike startCreate and startRegionSelection, which use
     * this class's constants.
     */
    public static void startLogin(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity, SCREEN_LOGIN), requestCode);
    }

    public static void startCreate(Activity activity) {
        activity.startActivityForResult(intent(activity, SCREEN_CREATE), REQUEST_CREATE);
    }

    public static void startEdit(Activity activity) {
        // Started without a result, so the caller gets no onActivityResult callback when editing
        // ends.
        activity.startActivity(intent(activity, SCREEN_EDIT));
    }

    public static void startRegionSelection(Activity activity) {
        activity.startActivityForResult(intent(activity, SCREEN_REGION), REQUEST_REGION_SELECTION);
    }

    private static Intent intent(Activity activity, int screen) {
        return new Intent(activity, AccountActivity.class).putExtra(EXTRA_SCREEN, screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        toolbar = findViewById(R.id.toolbar_container);
        setSupportActionBar(toolbar);
        // The toolbar's back button behaves as the system back.
        toolbar.getBtnBack().setOnClickListener(v -> onBackPressed());
        // On recreation the fragment manager restores the current screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, screen(getIntent().getIntExtra(EXTRA_SCREEN, SCREEN_LOGIN)))
                    .commit();
        }
    }

    private static Fragment screen(int screen) {
        switch (screen) {
            case SCREEN_CREATE:
                return CreateAccountFragment.newInstance();
            case SCREEN_EDIT:
                return EditAccountFragment.newInstance();
            case SCREEN_REGION:
                return RegionFragment.getInstance(null);
            default:
                // Covers SCREEN_LOGIN and any other value; an intent with no extra gets
                // getIntExtra's default SCREEN_LOGIN (1) and lands here.
                return LoginFragment.newInstance();
        }
    }

    public final ActionToolbar getToolbar() {
        // Null until onCreate has run findViewById.
        return toolbar;
    }
}
