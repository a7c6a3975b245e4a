/*
 * Opened through startForResult so that its result returns to the calling fragment. On creation it
 * tints the status bar, sets the map layout and places the map fragment.
 */
package com.ralvibex.consumer.ui.map.multi;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralvibex.consumer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen map screen that hosts a single RestaurantMapFragment in the container view; dependency
 * injection comes from BaseMapActivity.
 */
public final class RestaurantsMapActivity extends BaseMapActivity {
    public static void startForResult(Fragment fragment, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intent intent = new Intent(fragment.getContext(), RestaurantsMapActivity.class);
        // Started from the fragment rather than from its activity, so the fragment's own
        // onActivityResult receives the request code.
        fragment.startActivityForResult(intent, requestCode);
    }

    private final void showMapFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, RestaurantMapFragment.Companion.create(), RestaurantMapFragment.Companion.getTAG()).commit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor(ContextCompat.getColor(this, R.color.toolbar_transparent_dark));
        setContentView(R.layout.activity_map);
        // Must follow setContentView because the transaction targets the container view in that
        // layout. It runs on every onCreate, including one with a saved bundle, and replaces any
        // fragment already in that container.
        showMapFragment();
    }
}
