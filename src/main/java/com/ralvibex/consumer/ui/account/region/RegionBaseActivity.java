/*
 * Sets up dependency injection for RegionActivity. The constructor registers a listener, and the
 * listener injects the activity through the generated component when a context becomes available.
 * The component manager is built lazily, and only once, behind a lock.
 */
package com.ralvibex.consumer.ui.account.region;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralvibex.consumer.ui.base.EatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


public abstract class RegionBaseActivity extends EatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Volatile, so readers outside the lock see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards inject so that it injects at most once.
     */
    private boolean injected = false;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking. The outer check skips the lock once the manager exists, and the
     * inner check stops two threads from both creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Package-private constructor; it only registers injection, which runs when the context
     * becomes available.
     */
    RegionBaseActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                RegionBaseActivity.this.inject();
            }
        });
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RegionActivity_GeneratedInjector) generatedComponent()).injectRegionActivity((RegionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager if it is not there yet.
        return getComponentManager().generatedComponent();
    }
}
