/*
 * Shows the parameter-filter fragment as the activity's whole content and sends the outcome back
 * to the fragment that launched it. The launch helper, the one-time fragment transaction and the
 * back handler are its only parts; Hilt_FilterActivity supplies the injection.
 */
package com.ralvibex.consumer.ui.main.filter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Filter screen: hosts FilterByParamsFragment in the window's content area. It is started for a
 * result; the fragment sets RESULT_OK when a filter is applied and RESULT_CANCELED otherwise.
 */
@AndroidEntryPoint
public final class FilterActivity extends Hilt_FilterActivity {

    /**
     * Uses requireContext, so the calling fragment must be attached; the result later reaches that
     * fragment's onActivityResult with the same requestCode.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), FilterActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FilterByParamsFragment())
                    .commit();
        }
        // Back goes through the fragment, which closes the screen with a cancelled result.
        setBackPressHandler(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // Yields false when the content holds some other fragment or the filter fragment
            // declines the press.
            return fragment instanceof FilterByParamsFragment && ((FilterByParamsFragment) fragment).onBackPressed();
        });
    }
}
