/*
 * Provides Hilt injection for MapsActivity. The constructor registers a context-available listener
 * that calls inject, and inject takes the generated component from an ActivityComponentManager and
 * injects this activity through it. The manager is built lazily and at most once per instance.
 */
package com.ralvibex.consumer.ui.map.single;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.ralvibex.consumer.ui.base.EatActivity;

public abstract class BaseSingleMapActivity extends EatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * The volatile field and the second null check inside the synchronized block make concurrent
     * callers share one manager and never see a half-built one.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    /**
     * Package-private, so subclasses must be in this package.
     */
    BaseSingleMapActivity() {
        registerInjector();
    }

    // Injects dependencies as soon as a context is available
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseSingleMapActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * A hook a subclass can override; getComponentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag makes every call after the first do nothing. The cast to MapsActivity throws
     * ClassCastException for any other subclass.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MapsActivity_GeneratedInjector) generatedComponent()).injectMapsActivity(
            (MapsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
