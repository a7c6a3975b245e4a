/*
 * Provides dependency injection for PromoActivity. The constructor registers a context-available
 * listener that calls injectActivity, which asks the generated component to inject the activity as
 * a PromoActivity. The ActivityComponentManager behind that component is built lazily, only once,
 * by double-checked locking on componentLock; the volatile field lets other threads see the
 * finished instance. The injected flag makes injection run at most once per instance, even if the
 * listener fires again.
 */
package com.ralvibex.consumer.ui.main.promo;

import android.content.Context;

import com.ralvibex.consumer.ui.base.EatActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPromoActivity extends EatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registration has to happen here, before the activity receives a context, so that injection
     * runs as soon as one is available.
     */
    HiltPromoActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltPromoActivity.this.injectActivity();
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
     * Called at most once per instance, from getComponentManager under the lock; a subclass may
     * override it to supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The cast to PromoActivity only holds because PromoActivity is the concrete subclass; any
     * other subclass would fail here.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PromoActivity_GeneratedInjector) generatedComponent()).injectPromoActivity((PromoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
