/*
 * Injects BookingActivity. The constructor registers a context-available listener, and the
 * listener runs inject, which uses the generated component once. The component manager is created
 * lazily with double-checked locking, so it is built only once even with concurrent callers.
 */
package com.ralvibex.consumer.ui.booking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralvibex.consumer.ui.base.EatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for BookingActivity; the resourceManager read in onCreate is only set once this
 * injection has run.
 */
public abstract class BookingBaseActivity extends EatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Keeps inject from running a second time if it is called again.
     */
    private boolean injected = false;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists, and the locked check stops
        // two threads from both creating one.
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
     * Package-private; injection is only registered here and runs when the context becomes
     * available.
     */
    BookingBaseActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BookingBaseActivity.this.inject();
            }
        });
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BookingActivity_GeneratedInjector) generatedComponent()).injectBookingActivity((BookingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager if it is missing.
        return getComponentManager().generatedComponent();
    }
}
