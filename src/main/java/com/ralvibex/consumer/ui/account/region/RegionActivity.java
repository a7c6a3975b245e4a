/*
 * Hosts the region screen. onCreate inflates a view binding, uses its toolbar as the action bar
 * and routes the toolbar's back button to onBackPressed. It adds a RegionFragment only on a fresh
 * create. getToolbar exposes that toolbar to other code. Launcher.start opens the screen with a
 * plain startActivity, so no result is returned.
 */
package com.ralvibex.consumer.ui.account.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.databinding.ActivityRegionBinding;
import com.ralvibex.consumer.ui.toolbars.ActionToolbar;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegionActivity extends RegionBaseActivity {
    public static final Launcher Companion = new Launcher(null);
    /**
     * Set once in onCreate; getBinding throws if it is read before that.
     */
    public ActivityRegionBinding binding;

    /**
     * Target of the toolbar back-button lambda; it behaves the same as the system back.
     */
    private static final void handleBackClick(RegionActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityRegionBinding inflate = ActivityRegionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // The binding must be set before this line, because getBinding throws while binding is
        // still unset.
        setSupportActionBar(getBinding().toolbarContainer.toolbar);
        getBinding().toolbarContainer.toolbar.getBtnBack().setOnClickListener(view -> handleBackClick(this, view));
        // On recreation the fragment manager restores the existing RegionFragment, so adding
        // it again would stack a second one.
        if (bundle == null) {
            // RegionFragment gets a null argument here.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, RegionFragment.getInstance(null)).commit();
        }
    }

    public final ActivityRegionBinding getBinding() {
        ActivityRegionBinding regionActivityBinding = this.binding;
        if (regionActivityBinding != null) {
            return regionActivityBinding;
        }
        // Throws, so the return below it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivityRegionBinding regionActivityBinding) {
        Intrinsics.checkNotNullParameter(regionActivityBinding, "<set-?>");
        this.binding = regionActivityBinding;
    }

    /**
     * Only valid after onCreate has set the binding.
     */
    public final ActionToolbar getToolbar() {
        ActionToolbar actionToolbar = getBinding().toolbarContainer.toolbar;
        Intrinsics.checkNotNullExpressionValue(actionToolbar, "binding.toolbarContainer.toolbar");
        return actionToolbar;
    }

    public static final void startActivity(Activity activity) {
        Companion.start(activity);
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        private Launcher() {
        }

        /**
         * The activity itself is the Intent context, and no request code is used.
         */
        public final void start(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "context");
            activity.startActivity(new Intent(activity, RegionActivity.class));
        }
    }
}
