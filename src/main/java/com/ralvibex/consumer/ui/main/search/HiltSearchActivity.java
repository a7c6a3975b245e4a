/*
 * Provides dependency injection for SearchRestaurantsActivity. The constructor registers a
 * context-available listener that calls injectActivity, which casts the generated component and
 * injects the activity. The ActivityComponentManager is built on first use, only once, through
 * double-checked locking on componentLock, and the volatile field makes it visible to other
 * threads. The injected flag ensures injection runs at most once per instance.
 */
package com.ralvibex.consumer.ui.main.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralvibex.consumer.ui.base.EatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSearchActivity extends EatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registration happens before a context exists, so injection comes right after the activity
     * gets its context.
     */
    HiltSearchActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltSearchActivity.this.injectActivity();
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
     * Called at most once, under componentLock; subclasses may override it to supply a different
     * manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((SearchRestaurantsActivity_GeneratedInjector) generatedComponent()).injectSearchRestaurantsActivity((SearchRestaurantsActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
