/*
 * onCreate binds the layout, passes the launch intent's URI to DeepLinkUtils, fills the offline
 * view's address field and starts loadRegions. Retry saves the edited address and loads again.
 * loadRegions shows the online child of the switcher, subscribes on the io scheduler and delivers
 * on the main thread. A result calls route, while an error is logged and swaps in the offline
 * child. route picks the next screen from the on_boarding_opened_once preference and finishes this
 * activity, and onDestroy drops any pending subscription.
 */
package com.ralvibex.consumer.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.databinding.ActivityStartBinding;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.onboarding.OnboardingActivity;
import com.ralvibex.consumer.utils.DeepLinkUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The launcher: keeps a deep link for the screens that read it, loads the regions and settles the
 * current one (so the main screen starts without a region change, whose empty collections list
 * would use up a collection link), and then opens
 * onboarding on a first run or the main screen once onboarding was seen. When the backend can't
 * be reached it shows the offline view, where the server address (the "baselink" preference) can
 * be changed before retrying.
 */
@AndroidEntryPoint
public final class StartActivity extends Hilt_StartActivity {

    @Inject
    MetadataRepository metadataRepository;

    @Inject
    ReservationsRepository reservationsRepository;

    private ActivityStartBinding binding;

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getData is null when the launch carried no URI, and that value is passed on as it is.
        DeepLinkUtils.handleUri(getIntent().getData());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty default leaves the field blank until an address has been saved once.
        binding.offline.baselinkEditText.setText(preferences.getString("baselink", ""));
        binding.offline.btnRetry.setOnClickListener(v -> {
            preferences.edit()
                    .putString("baselink", binding.offline.baselinkEditText.getText().toString())
                    .apply();
            // apply updates the in-memory preferences at once and writes to disk later, so the new
            // address is already readable when loadRegions runs.
            loadRegions();
        });

        loadRegions();
    }

    private void loadRegions() {
        // The online view is shown on every attempt, so a retry from the offline view switches
        // back before the request starts.
        binding.switcher.setDisplayedChild(binding.switcher.indexOfChild(binding.online.getRoot()));
        subscription = metadataRepository.currentRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regions -> route(), throwable -> {
                    Timber.e(throwable, "Loading regions failed");
                    // Only the error path shows the offline view; on success the online view stays
                    // up until route finishes the activity.
                    binding.switcher.setDisplayedChild(binding.switcher.indexOfChild(binding.offline.getRoot()));
                });
    }

    private void route() {
        // OnboardingActivity sets this flag when onboarding ends.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("on_boarding_opened_once", false)) {
            MainActivity.launcher.start(this);
        } else {
            OnboardingActivity.launcher.start(this);
        }
        // finish takes the launcher off the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            // Unsubscribing keeps a late result or error from calling route or touching binding
            // after the activity is gone.
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
