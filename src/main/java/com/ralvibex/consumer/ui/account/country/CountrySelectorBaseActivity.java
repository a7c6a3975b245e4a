/*
 * Sets up dependency injection for CountrySelectorActivity. The constructor registers a listener,
 * and the listener injects the activity through the generated component once a context is
 * available. The component manager is created lazily, and only once, behind a lock.
 */
package com.ralvibex.consumer.ui.account.country;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralvibex.consumer.ui.base.EatActivity;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CountrySelectorBaseActivity extends EatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Volatile, so a thread that skips the lock still sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards inject so that a second call does nothing.
     */
    private boolean injected = false;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking. The unlocked check avoids the lock once the manager exists, and the
     * locked check stops two threads from each creating one.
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
     * Package-private, so only classes in this package can subclass it. Injection is only
     * registered here; it runs later, when the context becomes available.
     */
    CountrySelectorBaseActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CountrySelectorBaseActivity.this.inject();
            }
        });
    }

    protected void inject() {
        if (!this.injected) {
            // The cast succeeds only when this instance is a CountrySelectorActivity.
            this.injected = true;
            ((CountrySelectorActivity_GeneratedInjector) generatedComponent()).injectCountrySelectorActivity((CountrySelectorActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager if it does not exist yet.
        return getComponentManager().generatedComponent();
    }
}
