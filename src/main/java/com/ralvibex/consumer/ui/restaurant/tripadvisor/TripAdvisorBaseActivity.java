/*
 * Base activity that sets up Hilt injection for TripAdvisorActivity: it creates one
 * ActivityComponentManager on demand and, once the activity's context is available, injects the
 * activity through the generated component at most once.
 */
package com.ralvibex.consumer.ui.restaurant.tripadvisor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralvibex.consumer.ui.base.EatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TripAdvisorBaseActivity
extends EatActivity
implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    TripAdvisorBaseActivity() {
        this.registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TripAdvisorBaseActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Checks, locks on componentLock, then checks again, so concurrent first calls create only one
     * manager and later calls skip the lock.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag keeps a repeated callback from injecting twice; the cast assumes this object is
        // a TripAdvisorActivity.
        if (!this.injected) {
            this.injected = true;
            ((TripAdvisorActivity_GeneratedInjector)this.generatedComponent()).injectTripAdvisorActivity((TripAdvisorActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
