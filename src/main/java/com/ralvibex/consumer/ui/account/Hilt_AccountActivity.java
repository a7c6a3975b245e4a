/*
 * Wires field injection into AccountActivity. The constructor registers a context-available
 * listener. When that listener fires, inject casts the activity component to its injector and
 * injects this instance once. The component comes from an ActivityComponentManager that is created
 * on first request and reused by every later generatedComponent call.
 */
package com.ralvibex.consumer.ui.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralvibex.consumer.ui.base.EatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_AccountActivity extends EatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Volatile so a thread reading it outside the lock sees either null or a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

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

    Hilt_AccountActivity() {
        // Injection is deferred to a listener because the activity has no context while it is
        // being constructed; the callback runs once a context is attached.
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AccountActivity.this.inject();
            }
        });
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated callback returns at once.
            this.injected = true;
            ((AccountActivity_GeneratedInjector) generatedComponent()).injectAccountActivity((AccountActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
