package com.ralvibex.consumer.ui.main.promo;

import android.content.Context;

import ui.base.BaseActivity;

import contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.promo.PromoActivityComponent;

import hiltinternal.GeneratedComponentManager;
import hiltinternal.UnsafeCasts;

/**
 * Hilt base for PromoActivity: it makes the activity component once and injects the activity once,
 * as soon as a context exists.
 */
public abstract class HiltPromoActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltPromoActivity() {
        // Registered in the constructor so injection runs before onCreate code that uses injected
        // fields.
        registerInjector();
    }

    private void registerInjector() {
        C0(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                HiltPromoActivity.this.injectActivity();
            }
        });
    }

    @Override // hiltinternal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field plus the lock make sure only one manager is
     * created even if threads race.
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
        // The flag keeps a second context callback from injecting again.
        if (!injected) {
            injected = true;
            ((PromoActivityComponent) generatedComponent()).inject((PromoActivity) UnsafeCasts.a(this));
        }
    }
}
