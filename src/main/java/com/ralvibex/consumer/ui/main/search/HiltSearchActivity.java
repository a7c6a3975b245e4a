package com.ralvibex.consumer.ui.main.search;

import android.content.Context;

import ui.base.BaseActivity;

import contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltinternal.GeneratedComponentManager;
import hiltinternal.UnsafeCasts;

/**
 * Hilt base for SearchRestaurantsActivity: it makes the activity component once and injects the
 * activity once.
 */
public abstract class HiltSearchActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltSearchActivity() {
        // Registered in the constructor so injection runs as soon as a context exists and before
        // onCreate.
        registerInjector();
    }

    private void registerInjector() {
        C0(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                HiltSearchActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking with a volatile field gives a single manager across threads.
     */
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag keeps a repeated context callback from injecting twice.
        if (!injected) {
            injected = true;
            ((SearchActivityComponent) generatedComponent()).inject((SearchRestaurantsActivity)UnsafeCasts.a(this));
        }
    }
}
